/*
 * Binds a four-view item layout to an ItemViewModel and turns clicks on its title and action
 * button into calls on that model. The constructor maps the views, builds two click listeners
 * tagged 1 and 2, and marks the binding dirty. executeBindings later attaches those listeners.
 * Clicks read the current item only when they happen, so replacing the item needs no reattaching
 * of listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.click.ClickHandler;
import widget.ItemViewModel;

/**
 * Both click listeners route through onClick, with an id that selects the action.
 */
public class ItemBindingImpl extends SingleItemBindingBase implements ClickHandler.BindingClickCallback {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final MaterialTextView titleView;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final LinearLayoutCompat headerLayout;
    // click handlers
    @NonNull
    private final View.OnClickListener handlerClickListener;
    @NonNull
    private final View.OnClickListener itemClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, the only
     * bit executeBindings acts on, and setItem adds 0x1.
     */
    private long dirtyFlags = -1;

    public ItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns four views, indices 0 to 3, in the order the private constructor
        // casts them; there are no includes and no extra id lookups.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Drops the layout tag used to find this view during mapping, so the view keeps no binding
        // tag afterwards.
        coordinatorLayout.setTag(null);
        headerLayout = (LinearLayoutCompat) bindings[1];
        headerLayout.setTag(null);
        titleView = (MaterialTextView) bindings[2];
        titleView.setTag(null);
        actionButton = (MaterialButton) bindings[3];
        actionButton.setTag(null);

        setRootTag(root);

        // click listeners
        handlerClickListener = new ClickHandler(this, 2);
        // Id 1 goes on the title and id 2 on the action button in executeBindings, and onClick
        // switches on these same numbers, so changing one means changing both.
        itemClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int var, @Nullable Object val) {
        boolean result = true;

        // Only variable id 3 is accepted, the same id setItem reports; any other id returns false
        // so the caller knows it was not handled.
        if (3 == var) {
            setItem((ItemViewModel) val);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable ItemViewModel item) {
        this.item = item;

        synchronized (this) {
            // Bit 0x1 makes hasPendingBindings true and triggers a rebind, but executeBindings has
            // no work for it, because the listeners fetch the item at click time.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // click handler
    @Override
    public final void onClick(int id, View view) {
        // For id 1 a null item ignores the click. For id 2 both the item and its actionCallback
        // must be non-null. Any other id has no effect.
        switch (id) {
            case 1:
                if (item != null) {
                    item.performAction();
                }

                break;
            case 2:
                if (item != null) {
                    ItemViewModel.ActionCallback callback = item.actionCallback;

                    if (callback != null) {
                        callback.onAction();
                    }
                }

                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // item binding
        if ((dirtyFlags & 0x2L) != 0) {
            titleView.setOnClickListener(this.itemClickListener);
            actionButton.setOnClickListener(this.handlerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }
}
