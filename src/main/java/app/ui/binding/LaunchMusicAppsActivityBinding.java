/*
 * Binds a six-view layout to an activity object: a tap on the root layout finishes that activity,
 * and system window insets are applied to the root and to the card. Construction maps the views,
 * wraps this binding in a click listener with source id 1, and marks everything dirty so the first
 * pass attaches the listener and the insets. setActivity only records the activity, and the click
 * path reads it at tap time.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.LayoutUtils;
import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.R;

public class LaunchMusicAppsActivityBinding extends LaunchMusicAppsActivityBaseBinding implements ClickHandler.BindingClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 3, 4 and 5 of the array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.launch_music_bottom_sheet_top_guideline, 3);
        sViewsWithIds.put(R.id.launch_music_bottom_sheet_layout, 4);
        sViewsWithIds.put(R.id.launch_music_bottom_sheet_list_view, 5);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final com.google.android.material.card.MaterialCardView mCardView;
    private final androidx.appcompat.widget.LinearLayoutCompat mListLayout;

    public LaunchMusicAppsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for six slots: 0, 1 and 2 hold the root, card and list layout, and 3, 4
        // and 5 hold the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LaunchMusicAppsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        // Tags only serve to locate views while mapping, so each one is cleared once its view is
        // captured.
        this.mRootLayout.setTag(null);
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mCardView.setTag(null);
        this.mListLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mListLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 start value, so the binding reports pending
            // work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and 0x1 means an activity change; only 0x2 makes
                // executeBindings do any work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id returns false so the caller knows nothing was stored.
        if (1 == variableId) {
            setActivity((com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 alone triggers a pass that changes no view, because the activity is only
            // read in onClick.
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
        // mActivity != null
        boolean activityJavaLangObjectNull = false;
        // mActivity
        com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity activity = mActivity;


        // A tap that arrives before setActivity, or after the activity was set to null, is
        // ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change made during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);

            // The root and the card get opposite flag sets: true, true, true, false on the root
            // and false, false, false, true on the card.
            LayoutUtils.applySystemWindowInsets(this.mRootLayout, true, true, true, false);

            LayoutUtils.applySystemWindowInsets(this.mCardView, false, false, false, true);
        }
    }
}
