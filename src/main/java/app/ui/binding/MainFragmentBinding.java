/*
 * Abstract binding base that holds a MainFragment, a DiffuseViewModel and a PlayerViewModel for
 * subclasses. Only the fragment and the main view model get abstract setters here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {

    protected MainFragment fragment;

    protected DiffuseViewModel mainViewModel;

    protected PlayerViewModel sliderViewModel;

    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(MainFragment fragment);

    public abstract void setMainViewModel(DiffuseViewModel mainViewModel);
}
