/*
 * Abstract data-binding base that declares setters for a MainFragment and a DiffuseViewModel, and
 * keeps both in protected fields that concrete bindings assign and then read when they bind views
 * or handle clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

public abstract class FragmentBaseBinding extends ViewDataBinding  {

    protected FragmentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
	public abstract void setFragment(@Nullable MainFragment Fragment);
	public abstract void setViewModel(@Nullable DiffuseViewModel ViewModel);

	protected MainFragment fragment;
	protected DiffuseViewModel viewModel;

}
