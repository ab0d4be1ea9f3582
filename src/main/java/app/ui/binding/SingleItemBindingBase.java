package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import widget.ItemViewModel;

/**
 * Base data binding class for a layout bound to an {@link ItemViewModel}
 */
public abstract class SingleItemBindingBase extends ViewDataBinding {
    /**
     * Stays null until setItem is called, so click handling has to allow for a missing item.
     */
    protected ItemViewModel item;

    protected SingleItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ItemViewModel item);
}
