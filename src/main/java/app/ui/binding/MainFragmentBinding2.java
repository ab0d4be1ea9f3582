/*
 * Abstract data binding contract for the main fragment layout: it keeps a fragment and two view
 * models in nullable protected fields, and leaves each setter's behaviour to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

public abstract class MainFragmentBinding2 extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected MainFragment fragment;
    @androidx.annotation.Nullable
    protected PlayerViewModel listViewModel;
    @androidx.annotation.Nullable
    protected DiffuseViewModel viewModel;
    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed slots
     * from it, so slot ids run from 0 to localFieldCount - 1.
     */
    protected MainFragmentBinding2(final Object bindingComponent, @androidx.annotation.NonNull final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFragment(@androidx.annotation.Nullable final MainFragment fragment);
    public abstract void setListViewModel(@androidx.annotation.Nullable final PlayerViewModel listViewModel);
    public abstract void setViewModel(@androidx.annotation.Nullable final DiffuseViewModel viewModel);
}
