/*
 * Abstract binding base that holds a DiffuseViewModel, a MainFragment and a PlayerViewModel, with
 * one abstract setter for each. ToggleCardBinding extends it: it uses the fragment for clicks and
 * the main view model for card visibility, and only stores the PlayerViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

public abstract class ViewModelFragmentBinding extends ViewDataBinding {

    protected DiffuseViewModel mainViewModel;

    protected MainFragment fragment;

    protected PlayerViewModel sliderViewModel;

    protected ViewModelFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMainViewModel(DiffuseViewModel mainViewModel);

    public abstract void setFragment(MainFragment fragment);

    public abstract void setSliderViewModel(PlayerViewModel sliderViewModel);
}
