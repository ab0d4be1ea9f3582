/*
 * Abstract binding base that exposes a FragmentContainerView and a CoordinatorLayout given by the
 * subclass constructor. It keeps a DiffuseViewModel in a protected field that subclasses fill
 * through the abstract setMainViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public final CoordinatorLayout rootLayout;

    protected DiffuseViewModel mainViewModel;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }

    public abstract void setMainViewModel(DiffuseViewModel mainViewModel);
}
