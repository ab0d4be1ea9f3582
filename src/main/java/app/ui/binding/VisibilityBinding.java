/*
 * Shows or hides a FrameLayout root from a nullable Boolean: true gives VISIBLE, while false or
 * null gives GONE. setValue stores the value and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings recomputes and applies the visibility whenever either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends BooleanValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mRootLayout;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root FrameLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so only setValue or invalidateAll can change the
        // visibility.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        // Id 7 is the value; any other id returns false.
        if (7 == variableId) {
            setValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(java.lang.Boolean Value) {
        // Each call schedules a pass, even when the value is unchanged.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        java.lang.Boolean value = mValue;
        int rootLayoutViewVISIBLEViewGONE = 0;
        boolean valueJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox yields false for a null Boolean instead of throwing, while
            // setValue(Boolean.TRUE) yields true and so VISIBLE (0).
            valueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(value);
            if((dirtyFlags & 0x3L) != 0) {
                if(valueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // visible when value is true, gone otherwise
            rootLayoutViewVISIBLEViewGONE = ((valueJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is written on every pass with either bit set, including the first pass
            // with a null value, so the root starts out GONE until true is set.
            this.mRootLayout.setVisibility(rootLayoutViewVISIBLEViewGONE);
        }
    }
}
