/*
 * Tracks four dirty bits: 0x1 for a new playing value, 0x2 for the handler, 0x4 for the view model
 * and 0x8 for a full rebind. executeBindings recomputes button visibility when any of 0x1, 0x4 or
 * 0x8 is set, and attaches the three click listeners only on 0x8. Observing playing works through
 * slot 0: each pass registers the current LiveData there, and a value change returns through
 * onFieldChange to set 0x1 and schedule another pass. Clicks arrive through ClickHandler with
 * source ids 1 to 3 and read the handler at the moment of the tap.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diffuse2.IntentLauncher;
import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.R;

/**
 * Binds the palette fragment. The open-playlist and save-art buttons toggle with
 * viewModel.playing. Three buttons route clicks to the playlist, handler.applyCurrentBitmap and
 * handler.pickImage.
 */
public class PaletteFragmentBinding extends PaletteFragmentBaseBinding implements ClickHandler.BindingClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; it lands in slot 4, after the root and the three
        // buttons.
        sViewsWithIds.put(R.id.palette_recycle_view, 4);
    }

    // listeners
    private final android.view.View.OnClickListener mApplyCallback;
    // listeners
    private final android.view.View.OnClickListener mPickCallback;
    // listeners
    private final android.view.View.OnClickListener mPlaylistCallback;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    private final com.google.android.material.button.MaterialButton mOpenPlaylistButton;
    private final com.google.android.material.button.MaterialButton mSaveArtButton;
    private final com.google.android.material.button.MaterialButton mPickImageButton;

    public PaletteFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0, the three buttons at 1 to 3, and the RecyclerView at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaletteFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed-field slot, which holds the playing LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mOpenPlaylistButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mOpenPlaylistButton.setTag(null);
        this.mSaveArtButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mSaveArtButton.setTag(null);
        this.mPickImageButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mPickImageButton.setTag(null);
        setRootTag(root);
        // listeners
        mPickCallback = new ClickHandler(this, 3);
        mPlaylistCallback = new ClickHandler(this, 1);
        mApplyCallback = new ClickHandler(this, 2);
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
                // Resets the flags to 0x8 alone, which executeBindings treats as both a visibility
                // pass and a listener pass, since the 0xd mask includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler and id 6 the view model; any other id returns false.
        if (2 == variableId) {
            setHandler((app.palette.SavedPaletteFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read playing from the new view model and move the slot 0
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setHandler(app.palette.SavedPaletteFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside the 0xd mask, so a new handler on its own changes no view;
            // clicks read mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData ViewModelPlaying, int fieldId) {
        // Field id 0 means the LiveData value itself changed, and returning true tells the base
        // class a rebind is needed; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, and updateLiveDataRegistration registers it in
            // executeBindings.
            case 0 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        app.palette.SavedPaletteFragment handler = mHandler;


        // With a null handler, taps on the save-art and pick buttons do nothing; the playlist
        // button does not depend on the handler.
        handlerJavaLangObjectNull = (handler) != (null);
        switch(sourceId) {
            case 1: {
                IntentLauncher.getInstance();
                // Opens the playlist only when getInstance returns non-null.
                if (IntentLauncher.getInstance() != null) {
                        IntentLauncher.getInstance().openPlaylist();
                }
                break;
            }
            case 2: {
                if(handlerJavaLangObjectNull) {
                    handler.applyCurrentBitmap(callbackArg_0);
                }
                break;
            }
            case 3: {
                if(handlerJavaLangObjectNull) {
                    handler.pickImage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock; the bits set further down only touch
            // this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.Boolean viewModelPlayingGetValue = null;
        com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel viewModel = mViewModel;
        int viewModelPlayingVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue = false;
        int viewModelPlayingVISIBLEViewGONE1 = 0;
        boolean viewModelPlayingJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaying = null;

        // Example: setHandler alone leaves 0x2, and 0x2 & 0xd is 0, so both this block and the
        // visibility update are skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.playing
                    viewModelPlaying = viewModel.playing;
                }
                // Runs even when viewModelPlaying is null, and passing null removes the observer
                // on slot 0, so a previous view model stops being watched.
                updateLiveDataRegistration(0, viewModelPlaying);


                // A null view model, LiveData or value all unbox to false, so the open-playlist
                // button is VISIBLE (0) and the save-art button is GONE (8).
                if (viewModelPlaying != null) {
                    // read viewModel.playing.getValue()
                    viewModelPlayingGetValue = viewModelPlaying.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playing.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playing.getValue())
                viewModelPlayingJavaLangBooleanFalse = !androidDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue;
                // the save-art button is visible while playing
                viewModelPlayingVISIBLEViewGONE1 = ((androidDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPlayingJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // the open-playlist button is visible while not playing
                viewModelPlayingVISIBLEViewGONE = ((viewModelPlayingJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: playing holds true, so safeUnbox gives true, the open-playlist button gets
            // GONE (8) and the save-art button gets VISIBLE (0); the pick button keeps its layout
            // visibility.
            this.mOpenPlaylistButton.setVisibility(viewModelPlayingVISIBLEViewGONE);
            this.mSaveArtButton.setVisibility(viewModelPlayingVISIBLEViewGONE1);
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll, and
        // the same listener objects are reused each time.
        if ((dirtyFlags & 0x8L) != 0) {

            // The buttons open the playlist, save the current art and pick an image.
            this.mOpenPlaylistButton.setOnClickListener(mPlaylistCallback);
            this.mSaveArtButton.setOnClickListener(mApplyCallback);
            this.mPickImageButton.setOnClickListener(mPickCallback);
        }
    }
}
