/*
 * Concrete binding for the crop layout. The constructor maps the inflated tree into a two-slot
 * array, takes the ConstraintLayout root from slot 0 and the crop image view from slot 1, then
 * schedules a first rebind. A CropViewModel given through setVariable or setViewModel is kept in
 * the base field, and executeBindings only clears the dirty flags, so no view property is driven
 * from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crop.CropViewModel;
import com.canhub.cropper.CropImageView;
import com.zenvonix.lwp.diffuse.R;

public class CropFragmentBindingImpl extends CropFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The crop view is found by its id and put in slot 1 of the array that mapBindings builds,
		// which the constructor then casts to CropImageView.
		sViewsWithIds.put(R.id.crop_image_view, 1);
	}

	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public CropFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private CropFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (CropImageView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 3 is the view model; any other id returns false so the caller learns this
		// layout has no such variable.
		if (3 == variableId) {
			setViewModel((CropViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable CropViewModel ViewModel) {
		this.viewModel = ViewModel;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
