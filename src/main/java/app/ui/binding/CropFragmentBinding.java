/*
 * Abstract binding for the crop screen. It keeps the crop image view supplied by a subclass and a
 * bindable CropViewModel, and leaves assigning that view model to the subclass through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.crop.CropViewModel;
import com.canhub.cropper.CropImageView;

public abstract class CropFragmentBinding extends ViewDataBinding {

	public final CropImageView cropImageView;
	@Bindable
	protected CropViewModel viewModel;

	protected CropFragmentBinding(
			Object bindingComponent, View root, int localFieldCount,
			CropImageView cropImageView) {
		super(bindingComponent, root, localFieldCount);
		this.cropImageView = cropImageView;
	}

	public abstract void setViewModel(@Nullable CropViewModel viewModel);
}
