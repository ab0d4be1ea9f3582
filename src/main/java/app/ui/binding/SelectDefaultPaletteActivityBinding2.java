/*
 * Binds a six-view layout to a palette-selection activity: tapping the root layout finishes the
 * activity, and window insets are applied to the root and to the card. The constructor hands the
 * guideline, tab layout, pager and sheet layout to the base class and keeps the root and card
 * itself. It then wires a click listener with source id 1 and marks a full rebind. The activity
 * set later is read only when a tap arrives, never during binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.LayoutUtils;
import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.R;

public class SelectDefaultPaletteActivityBinding2 extends SelectDefaultPaletteActivityBinding implements ClickHandler.BindingClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four ids fill slots 2 to 5; slots 0 and 1 are the root and the card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.launch_music_bottom_sheet_top_guideline, 2);
        sViewsWithIds.put(R.id.select_color_palette_bottom_sheet_layout, 3);
        sViewsWithIds.put(R.id.palette_category_tab_layout, 4);
        sViewsWithIds.put(R.id.palette_category_tab_view_pager, 5);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final com.google.android.material.card.MaterialCardView mCardView;

    public SelectDefaultPaletteActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelectDefaultPaletteActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base parameter order: guideline at 2, tab layout at 4, pager
        // at 5 and sheet layout at 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.zenvonix.lwp.diffuse.view.SheetViewPager) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, while 0x1 from setActivity alone causes a pass that
                // changes no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id returns false.
        if (1 == variableId) {
            setActivity((com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity Activity) {
        // Stored in the inherited activity field that onClick reads.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity activity = this.activity;


        // A null activity, before setActivity or after it is cleared, makes the tap do nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setActivity call made during the
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listener and the insets are applied only on a full rebind, so each is set once
            // after construction or invalidateAll.
            this.mRootLayout.setOnClickListener(mCallback);

            // The root and the card receive opposite flag sets: true, true, true, false versus
            // false, false, false, true.
            LayoutUtils.applySystemWindowInsets(this.mRootLayout, true, true, true, false);

            LayoutUtils.applySystemWindowInsets(this.mCardView, false, false, false, true);
        }
    }
}
