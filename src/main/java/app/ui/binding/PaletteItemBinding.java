/*
 * Abstract binding for one palette entry, holding a bindable BackgroundSelection item and
 * declaring no view fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wallpaper.model.BackgroundSelection;

public abstract class PaletteItemBinding extends ViewDataBinding {
	@Bindable
	protected BackgroundSelection item;

	protected PaletteItemBinding(Object bindingComponent, View root, int localFieldCount
	) {
		super(bindingComponent, root, localFieldCount);
	}
}
