/*
 * Abstract binding base that exposes a RangeSlider given by the subclass constructor and holds a
 * DiffuseViewModel, a MainFragment and a PlayerViewModel in protected fields. Subclasses implement
 * one abstract setter for each of the three held objects.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;
import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderBinding extends ViewDataBinding {

    public final RangeSlider slider;

    protected DiffuseViewModel mainViewModel;

    protected MainFragment fragment;

    protected PlayerViewModel sliderViewModel;

    protected RangeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RangeSlider slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slider = slider;
    }

    public abstract void setMainViewModel(DiffuseViewModel mainViewModel);

    public abstract void setFragment(MainFragment fragment);

    public abstract void setSliderViewModel(PlayerViewModel sliderViewModel);
}
