/*
 * Binds the navigation host layout: a CoordinatorLayout root holding a LinearLayoutCompat and a
 * FragmentContainerView. The root's background follows the view model's sideBarVisible LiveData,
 * semiTransparent when true and lessSemiTransparent otherwise, and system window insets are
 * applied to it on full invalidation. The root and the fragment container are handed to the
 * superclass constructor, while the linear layout is held here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import app.ui.util.LayoutUtils;

public class NavHostBinding extends FragmentContainerBinding {

    public NavHostBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: the fragment container at slot 2 is found by its id through sViewsWithIds,
        // and the other two through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the sideBarVisible LiveData.
        super(bindingComponent, root, 1
            , (FragmentContainerView)bindings[2]
            , (CoordinatorLayout) bindings[0]
            );
        this.containerLayout = (LinearLayoutCompat) bindings[1];

        // Only the tagged views have their tags cleared; the fragment container, found by id, is
        // left as it is.
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 drives both the background recompute under mask 0x7 and the inset call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the main view model, is accepted.
        if (6 == variableId) {
            setMainViewModel((DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(DiffuseViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new view model re-reads sideBarVisible and updates
            // the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelSideBarVisible = null;
        com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel mainViewModel = this.mainViewModel;
        java.lang.Boolean mainViewModelSideBarVisibleGetValue = null;
        boolean mainViewModelSideBarVisibleGetValueBoolean = false;

        // Mask 0x7 covers sideBarVisible (0x1), mainViewModel (0x2) and invalidate all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.sideBarVisible
                    mainViewModelSideBarVisible = mainViewModel.sideBarVisible;
                }
                // Slot 0 follows the current view model's sideBarVisible, null included, so its
                // later changes reach onChangeMainViewModelSideBarVisible.
                updateLiveDataRegistration(0, mainViewModelSideBarVisible);


                if (mainViewModelSideBarVisible != null) {
                    // read mainViewModel.sideBarVisible.getValue()
                    mainViewModelSideBarVisibleGetValue = mainViewModelSideBarVisible.getValue();
                }


                // read ViewDataBinding.safeUnbox(mainViewModel.sideBarVisible.getValue())
                mainViewModelSideBarVisibleGetValueBoolean = ViewDataBinding.safeUnbox(mainViewModelSideBarVisibleGetValue);
            // safeUnbox maps a null value to false, so a null view model or an unset LiveData
            // gives the lessSemiTransparent background.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainViewModelSideBarVisibleGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // background color depends on whether the side bar is visible
                rootLayoutColor = mainViewModelSideBarVisibleGetValueBoolean ? ViewDataBinding.getColorFromResource(rootLayout, R.color.semiTransparent) : ViewDataBinding.getColorFromResource(rootLayout, R.color.lessSemiTransparent);
        }
        if ((dirtyFlags & 0x7L) != 0)
        {
            // The color is converted to a drawable and set as the background each time the mask
            // matches.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when the invalidate-all bit is set, so insets are applied at construction
            // and on later invalidateAll calls, not on LiveData changes.
            LayoutUtils.applySystemWindowInsets(this.rootLayout, true, true, true, false);
        }
    }
    private boolean onChangeMainViewModelSideBarVisible(androidx.lifecycle.MutableLiveData MainViewModelSideBarVisible, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets bit 0x1; returning true makes the
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.sideBarVisible
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): mainViewModel.sideBarVisible: false
        flag 4 (0x10L): mainViewModel.sideBarVisible: true
      flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelSideBarVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view Ids with ids
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps nav_host_fragment to bindings slot 2, the FragmentContainerView passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    // views
    private final LinearLayoutCompat containerLayout;
}
