/*
 * Binds a card layout with two buttons to a MainFragment, routing the first button's click to
 * restartNotificationListener and the second's to openTroubleshoot. The constructor looks up the
 * views, creates two click handlers and calls invalidateAll, so the first executeBindings attaches
 * the listeners. The fragment is read only at click time, so replacing it needs no rebind; the
 * view model is stored but no view is bound to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MainFragmentButtonsBinding extends FragmentBaseBinding implements ClickHandler.BindingClickCallback {

    public MainFragmentButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Four views, all found through binding tags because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 3 follow the order in which mapBindings filled the array; each tag is cleared
     * once its view is held in a field, and localFieldCount 0 means nothing observable is
     * registered.
     */
    private MainFragmentButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[1];
        this.containerLayout.setTag(null);
        this.firstButton = (MaterialButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[3];
        this.secondButton.setTag(null);

        setRootTag(root);
        // listeners
        mClickHandler1 = new ClickHandler(this, 2);
        // Handler id 1 matches the restartNotificationListener branch of onClick and is attached
        // to firstButton; id 2 matches openTroubleshoot and goes to secondButton.
        mClickHandler0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than OR-ing into them, with the invalidate-all bit,
                // which is the only bit executeBindings acts on.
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
        // Variable id 2 is the fragment and 6 the view model; any other id returns false so the
        // caller knows it was not accepted.
        if (2 == variableId) {
            setFragment((MainFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DiffuseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter running during binding marks
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mClickHandler0);
            this.secondButton.setOnClickListener(mClickHandler1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int id0, View callbackArg_00) {
        // Each branch reads the fragment field at click time and does nothing when it is null, so
        // clicks before setFragment are ignored.
        if (id0 == 2) {
            // MainFragment.openTroubleshoot()
            com.zenvonix.lwp.diffuse.fragment.MainFragment fragment = this.fragment;
            // null != MainFragment.openTroubleshoot()
            boolean MainFragmentJavaLangObjectNull2 = (fragment) != (null);
            if (MainFragmentJavaLangObjectNull2) {
                fragment.openTroubleshoot();
            }
        }
        if (id0 == 1) {
            // MainFragment.restartNotificationListener()
            com.zenvonix.lwp.diffuse.fragment.MainFragment fragment1 = this.fragment;
            // null != MainFragment.restartNotificationListener()
            boolean MainFragmentJavaLangObjectNull = (fragment1) != (null);
            if (MainFragmentJavaLangObjectNull) {
                fragment1.restartNotificationListener();
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): invalidate all
      flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so there is never a field change
        // to react to.
        return false;
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view Ids with ids
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final MaterialCardView cardView;
    private final LinearLayoutCompat containerLayout;
    private final MaterialButton firstButton;
    private final MaterialButton secondButton;
    // listeners
    private final View.OnClickListener mClickHandler1;
    private final View.OnClickListener mClickHandler0;
    @Override
    public void setFragment(MainFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings never checks it; the new fragment takes
            // effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
