/*
 * Binds a card with a single button to a MainFragment and a DiffuseViewModel. The button is shown
 * only when the view model's playing and engineOnlineFlag LiveData are both true,
 * DeviceUtils.isSupported() holds and the SDK is at least Q; otherwise it is GONE. The two
 * LiveData are registered in local slots 0 and 1, and their changes set dirty bits that make
 * executeBindings recompute the visibility. A click forwards the clicked view to the fragment's
 * showRecordAudioSourceDialog; the list view model is stored but not bound.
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
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import util.DeviceUtils;

public class MainFragmentCardBinding extends MainFragmentCardBaseBinding implements ClickHandler.BindingClickCallback {

    public MainFragmentCardBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so all three views (slots 0 to 2) are found through their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldCount 2 reserves the two LiveData slots: 0 for engineOnlineFlag and 1 for playing.
     */
    private MainFragmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[1];
        this.containerLayout.setTag(null);
        this.button = (MaterialButton) bindings[2];
        this.button.setTag(null);

        setRootTag(root);
        // listeners
        mClickHandler0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate-all bit is enough, because 0x20 is inside the 0x33
                // mask that recomputes visibility and is also the bit that attaches the click
                // listener.
                mDirtyFlags = 0x20L;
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
        // Variable id 2 is the fragment, 5 the list view model and 6 the main view model; other
        // ids are rejected with false.
        if (2 == variableId) {
            setFragment((MainFragment) variable);
        }
        else if (5 == variableId) {
            setListViewModel((PlayerViewModel) variable);
        }
        else if (6 == variableId) {
            setMainViewModel((DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(MainFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is outside the 0x33 mask, so a new fragment does not recompute visibility;
            // the fragment is read only when the button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(DiffuseViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the 0x33 mask, so a new view model makes executeBindings re-read
            // playing and recompute the visibility.
            mDirtyFlags |= 0x10L;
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
        java.lang.Boolean mainViewModelEngineOnlineFlagGetValue = null;
        java.lang.Boolean mainViewModelPlayingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelPlaying = null;
        boolean mainViewModelEngineOnlineFlagGetValueBoolean = false;
        int buttonVISIBLEJavaLangBooleanTrueVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelEngineOnlineFlag = null;
        com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel mainViewModel = this.mainViewModel;
        boolean mainViewModelPlayingGetValueBoolean = false;
        boolean buttonVisible = false;
        boolean androidJavaLangBooleanFalse_mainViewModelEngineOnlineGetValueBoolean = false;

        // Mask 0x33 covers engineOnlineFlag (0x1), playing (0x2), mainViewModel (0x10) and
        // invalidate all (0x20); fragment (0x4) is left out because it does not affect visibility.
        if ((dirtyFlags & 0x33L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.playing
                    mainViewModelPlaying = mainViewModel.playing;
                }
                // Slot 1 is set to whatever playing LiveData the current view model holds, null
                // included, so later changes to it arrive through onChangeSecondLiveData.
                updateLiveDataRegistration(1, mainViewModelPlaying);


                if (mainViewModelPlaying != null) {
                    // read mainViewModel.playing.getValue()
                    mainViewModelPlayingGetValue = mainViewModelPlaying.getValue();
                }


                // read ViewDataBinding.safeUnbox(mainViewModel.playing.getValue())
                mainViewModelPlayingGetValueBoolean = ViewDataBinding.safeUnbox(mainViewModelPlayingGetValue);
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData counts as not playing; the branch bit set here decides whether
            // engineOnlineFlag is read below.
            if((dirtyFlags & 0x33L) != 0) {
                if(mainViewModelPlayingGetValueBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // engineOnlineFlag is read and registered in slot 0 only when playing is true; otherwise
        // its value stays false, which the ternary below would discard anyway.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.engineOnlineFlag
                    mainViewModelEngineOnlineFlag = mainViewModel.engineOnlineFlag;
                }
                updateLiveDataRegistration(0, mainViewModelEngineOnlineFlag);


                if (mainViewModelEngineOnlineFlag != null) {
                    // read mainViewModel.engineOnlineFlag.getValue()
                    mainViewModelEngineOnlineFlagGetValue = mainViewModelEngineOnlineFlag.getValue();
                }


                // read ViewDataBinding.safeUnbox(mainViewModel.engineOnlineFlag.getValue())
                mainViewModelEngineOnlineFlagGetValueBoolean = ViewDataBinding.safeUnbox(mainViewModelEngineOnlineFlagGetValue);
        }

        if ((dirtyFlags & 0x33L) != 0) {

                // read (mainViewModel.playing) ? (mainViewModel.engineOnlineFlag) : (false)
                androidJavaLangBooleanFalse_mainViewModelEngineOnlineGetValueBoolean = (mainViewModelPlayingGetValueBoolean) ? (mainViewModelEngineOnlineFlagGetValueBoolean) : (false);
            // Example: playing true and engineOnlineFlag false give false here, and the two checks
            // below then short-circuit without calling DeviceUtils, ending in GONE.
            if((dirtyFlags & 0x33L) != 0) {
                if(androidJavaLangBooleanFalse_mainViewModelEngineOnlineGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // DeviceUtils.isSupported() is called only when both LiveData values are true.
                buttonVisible = (androidJavaLangBooleanFalse_mainViewModelEngineOnlineGetValueBoolean) ? (DeviceUtils.isSupported()) : (false);
            if((dirtyFlags & 0x33L) != 0) {
                if(buttonVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: playing true, engineOnlineFlag true and isSupported true on SDK 28 give
                // false here, because 28 is below Q (29), so the button is GONE.
                buttonVisible = (buttonVisible) ? (DeviceUtils.isSdkAtLeast(android.os.Build.VERSION_CODES.Q)) : (false);
            if((dirtyFlags & 0x33L) != 0) {
                if(buttonVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                buttonVISIBLEJavaLangBooleanTrueVISIBLEGONE = (buttonVisible) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Visibility is written on every change in the 0x33 mask, while the listener below is
            // attached only on invalidate all.
            this.button.setVisibility(buttonVISIBLEJavaLangBooleanTrueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mClickHandler0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int id0, View callbackArg_00) {
            // MainFragment.showRecordAudioSourceDialog((View)callbackArg_0)
            com.zenvonix.lwp.diffuse.fragment.MainFragment fragment = this.fragment;
            // null != MainFragment.showRecordAudioSourceDialog((View)callbackArg_0)
            boolean MainFragmentJavaLangObjectNull1 = (fragment) != (null);
            // id0 is ignored because mClickHandler0 is the only handler; the click does nothing
            // while the fragment is null.
            if (MainFragmentJavaLangObjectNull1) {
                fragment.showRecordAudioSourceDialog(callbackArg_00);
            }
    }
    /**
     * Called through onFieldChange for slot 0 (engineOnlineFlag); only fieldId 0, a change of the
     * LiveData value, sets bit 0x1, and returning true makes the binding schedule a rebind.
     */
    private boolean onChangeFirstLiveData(androidx.lifecycle.MutableLiveData LiveDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for slot 1 (playing), setting bit 0x2.
     */
    private boolean onChangeSecondLiveData(androidx.lifecycle.MutableLiveData LiveDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.engineOnlineFlag
        flag 1 (0x2L): mainViewModel.playing
        flag 2 (0x4L): fragment
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isPlay and engineOnline: false
        flag 7 (0x80L): isPlay and engineOnline: true
        flag 8 (0x100L): DeviceUtils.isSdkAtLeast(29): false
        flag 9 (0x200L): DeviceUtils.isSdkAtLeast(29): true
        flag 10 (0x400L): DeviceUtils.isSupported(): false
        flag 11 (0x800L): DeviceUtils.isSupported(): true
        flag 12 (0x1000L): mainViewModel.playing: false
        flag 13 (0x2000L): mainViewModel.playing: true
      flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 1 :
                return onChangeSecondLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 0 :
                return onChangeFirstLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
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
    private final MaterialButton button;
    // listeners
    private final View.OnClickListener mClickHandler0;
    /** Associate a new value for the "listViewModel" variable ({@code com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel}). */
    public void setListViewModel(PlayerViewModel listViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.listViewModel = listViewModel;
    }
}
