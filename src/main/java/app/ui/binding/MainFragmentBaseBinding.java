/*
 * Abstract binding base keeping a view model and a fragment. Subclasses store them through the two
 * setters and can read them when rebinding or handling events. The class declares no views of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentBaseBinding extends ViewDataBinding {
     protected com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel mViewModel;
     protected com.zenvonix.lwp.diffuse.fragment.MainFragment mFragment;

    protected MainFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel ViewModel);
    public abstract void setFragment(com.zenvonix.lwp.diffuse.fragment.MainFragment Fragment);
}
