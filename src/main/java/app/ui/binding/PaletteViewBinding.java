package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wallpaper.model.BackgroundItem;

/**
 * Base binding holding one BackgroundItem as its bindable item. It declares no view fields.
 */
public abstract class PaletteViewBinding extends ViewDataBinding {
	@Bindable
	protected BackgroundItem item;

	protected PaletteViewBinding(Object bindingComponent, View root, int localFieldCount
	) {
		super(bindingComponent, root, localFieldCount);
	}

}
