/*
 * Abstract binding base that exposes four layout views as public final fields and keeps the
 * activity object that subclasses store through setActivity. The constructor only passes the
 * binding component, root and observed-field count on to ViewDataBinding and records the views it
 * receives. Subclasses decide which mapped view goes into which parameter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LaunchMusicAppsActivityBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;

    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public final androidx.constraintlayout.widget.Guideline mGuideline;

     /**
      * Read by subclasses when a tap arrives, so it may still be null until setActivity runs.
      */
     protected com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity mActivity;

    protected LaunchMusicAppsActivityBaseBinding(Object _bindingComponent, View _root,
       int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
       androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
       androidx.recyclerview.widget.RecyclerView recyclerView,
       androidx.constraintlayout.widget.Guideline guideline) {
          super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mCoordinatorLayout = coordinatorLayout;
        this.mRecyclerView = recyclerView;
        this.mGuideline = guideline;
    }

    public abstract void setActivity(com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity Activity);
}
