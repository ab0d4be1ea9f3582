/*
 * Binds one palette card, showing the selection's background drawable and title and swapping the
 * card and label colors when the item is selected. setItem stores the BackgroundSelection and sets
 * dirty bit 1, while invalidateAll sets bit 2. executeBindings reads the item when either bit is
 * set, and bit 2 alone also marks the label as selected.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.wallpaper.model.Background;
import app.wallpaper.model.BackgroundSelection;
import com.zenvonix.lwp.diffuse.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PaletteItemBindingImpl extends PaletteItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private final MaterialCardView cardView;
	private final AppCompatImageView iconView;
	private final MaterialTextView labelView;
	private long dirtyFlags = -1L;

	public PaletteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The three slots are cast in the constructor to the card, the icon and the label.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private PaletteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.iconView = (AppCompatImageView) bindings[1];
		this.iconView.setTag(null);
		this.labelView = (MaterialTextView) bindings[2];
		this.labelView.setTag(null);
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
		if (4 == variableId) {
			setItem((BackgroundSelection) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable BackgroundSelection Item) {
		this.item = Item;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final BackgroundSelection item = this.item;
		// Mask 3 joins bit 1, a new item, and bit 2, a full invalidate.
		final long itemDirtyFlags = dirtyFlags & 3;
		boolean itemSelected = false;
		String itemBackgroundTitle = null;
		Drawable itemBackgroundDrawable = null;
		int cardColor = 0;
		int labelTextColor;

		if (itemDirtyFlags != 0) {
			final Background itemBackground;
			// A null item leaves itemSelected false, so the card is drawn with the unselected
			// colors, a null drawable and a null title.
			if (item != null) {
				// read item.background
				itemBackground = item.background;
				// read item.selected
				itemSelected = item.selected;
			} else {
				itemBackground = null;
			}
			if (itemDirtyFlags != 0) {
				if (itemSelected) {
					dirtyFlags = dirtyFlags | 8 | 32;
				} else {
					dirtyFlags = dirtyFlags | 4 | 16;
				}
			}
			if (itemBackground != null) {
				itemBackgroundTitle = itemBackground.title;
				itemBackgroundDrawable = itemBackground.loadDrawable();
			} else {
				itemBackgroundDrawable = null;
			}
			// a selected item swaps surface and on-surface colors
			labelTextColor = itemSelected
					? ViewDataBinding.getColorFromResource(labelView, R.color.colorSurface)
					: ViewDataBinding.getColorFromResource(labelView, R.color.colorOnSurface);
			// Example: for a selected item the card takes colorOnSurface and the label
			// colorSurface; unselected, the card takes colorSurface and the label colorOnSurface.
			cardColor = itemSelected
					? ViewDataBinding.getColorFromResource(cardView, R.color.colorOnSurface)
					: ViewDataBinding.getColorFromResource(cardView, R.color.colorSurface);
		}
		else {
			// These defaults are never shown, since the block below needs the same bits that were
			// zero here.
			labelTextColor = 0;
			itemBackgroundTitle = null;
		}
		// Example: after setItem the flags are 1, 1 & 3 is 1, so color, drawable, text and text
		// color are all reapplied.
		if ((dirtyFlags & 0b00000000_00000000_00000011) != 0) {
			this.cardView.setCardBackgroundColor(cardColor);
			ImageViewBindingAdapter.setImageDrawable(this.iconView, itemBackgroundDrawable);
			TextViewBindingAdapter.setText(this.labelView, itemBackgroundTitle);
			this.labelView.setTextColor(labelTextColor);
		}
		if ((dirtyFlags & 0b00000000_00000000_00000010) != 0) {
			// Only a full invalidate, such as the one from the constructor, reaches this; setItem
			// sets bit 1 alone and leaves the label's selected state as it was.
			this.labelView.setSelected(true);
		}
	}
}
