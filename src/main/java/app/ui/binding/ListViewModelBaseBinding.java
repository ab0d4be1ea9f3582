/*
 * Abstract data-binding base that declares setters for three variables, a MainFragment, a
 * DiffuseViewModel and a PlayerViewModel, and keeps each in a protected field that a concrete
 * binding fills through its setter and reads while binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

public abstract class ListViewModelBaseBinding extends ViewDataBinding  {

    protected ListViewModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
	public abstract void setFragment(@Nullable MainFragment Fragment);
	public abstract void setViewModel(@Nullable DiffuseViewModel ViewModel);
	public abstract void setListViewModel(@Nullable PlayerViewModel ListViewModel);

	protected MainFragment fragment;
	protected DiffuseViewModel viewModel;
	protected PlayerViewModel listViewModel;

}
