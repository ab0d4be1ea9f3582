/*
 * Abstract binding base that only records the RecyclerView a subclass passes in, as a public final
 * field; the observed-field count goes straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaletteRecyclerBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;

    protected PaletteRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
    }
}
