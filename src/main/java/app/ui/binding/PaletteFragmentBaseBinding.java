/*
 * Abstract binding base for a layout with a RecyclerView, which it exposes as a public final
 * field. It also keeps a view model and a handler object that subclasses store through
 * setViewModel and setHandler.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaletteFragmentBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

     protected com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel mViewModel;
     /**
      * May be null; subclass click paths check it before use.
      */
     protected app.palette.SavedPaletteFragment mHandler;

    protected PaletteFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
    }

    public abstract void setViewModel(com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel ViewModel);
    public abstract void setHandler(app.palette.SavedPaletteFragment Handler);
}
