/*
 * Binds one list row that shows an image and two text lines from a BackgroundItem. setItem stores
 * the item and sets flag 0x1, and invalidateAll sets 0x2. executeBindings copies the item's
 * thumbnail, author and title into the views when either bit is set. There are no observed fields,
 * so later edits to the item's fields show only after setItem or invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.wallpaper.model.BackgroundItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaletteItemBinding2 extends PaletteViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    private final androidx.appcompat.widget.AppCompatImageView mIconView;
    private final MaterialTextView mTitleView;
    private final MaterialTextView mSubtitleView;

    public PaletteItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout at 0, the image at 1 and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaletteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields and no views handed to the base class; every view is kept in this
        // class's own fields.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (MaterialTextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (MaterialTextView) bindings[3];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the item; any other id returns false.
        if (4 == variableId) {
            setItem((BackgroundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(BackgroundItem Item) {
        // Stored in the inherited item field that executeBindings reads; each call schedules a
        // pass, even when the same item is set again.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.String itemAuthor = null;
        android.graphics.drawable.Drawable itemThumbnail = null;
        java.lang.String itemTitle = null;
        // Read once into a local so the null check and the field reads all use the same item.
        BackgroundItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three values null, and that null is then passed to the image
            // view and both text views.
            if(item != null) {
                // read item.author
                itemAuthor = item.author;
                // read item.thumbnail
                itemThumbnail = item.thumbnail;
                // read item.title
                itemTitle = item.title;
            }
        }
        // Uses the same 0x3 mask as above, so one pass reads and writes together whether a new
        // item or a full rebind triggered it.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mIconView, itemThumbnail);
            // The first text view shows item.author and the second shows item.title.
            TextViewBindingAdapter.setText(this.mTitleView, itemAuthor);
            TextViewBindingAdapter.setText(this.mSubtitleView, itemTitle);
        }
    }
}
