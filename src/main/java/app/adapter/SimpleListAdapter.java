/*
 * A RecyclerView adapter for lists whose rows are data-bound layouts. Subclasses supply the diff
 * callback, a layout id per position and the click handlers. The layout id doubles as the view
 * type, so onCreateViewHolder receives it and inflates a binding for each holder. onBindViewHolder
 * sets the item on one binding variable, applies it at once, and installs tap and long-press
 * listeners that report the holder's position at the time of the click.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are data-bound layouts: each item is set on its row's binding variable, a tap
 * on a row calls onItemClick and a long press onItemLongClick.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SimpleListAdapter extends ListAdapter {

    // Keeps the inflated binding, so onBindViewHolder can set variables without looking the
    // binding up again from the view.
    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected SimpleListAdapter(@NonNull DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract int getItemLayoutId(int position);

    /**
     * The binding variable id that receives the item.
     */
    public int getBindingVariable() {
        return 4;
    }

    public int getSpanCount() {
        return 1;
    }

    public void onItemClick(int position, Object item) {
    }

    /**
     * A long press is the item's settings action unless a subclass gives it another meaning.
     */
    public void onItemLongClick(int position, Object item) {
        onSettingsClick(position, item);
    }

    public void onSettingsClick(int position, Object item) {
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type means RecyclerView passes it back as layoutId
        // in onCreateViewHolder, and rows that share a layout reuse each other's holders.
        return getItemLayoutId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        ViewDataBinding binding = ((BindingHolder) holder).binding;
        binding.setVariable(getBindingVariable(), item);
        // Applies the new item now rather than on the next frame, so a recycled row never shows
        // the previous item for a frame.
        binding.executePendingBindings();
        // The position is read when the click happens, not when the row is bound, because later
        // inserts or removals can shift it. For a row that has already been removed it is
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getAdapterPosition(), item));
        holder.itemView.setOnLongClickListener(view -> {
            onItemLongClick(holder.getAdapterPosition(), item);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }
}
