/*
 * Shows a card only while the main view model's enableDebugMode LiveData is true, and forwards
 * clicks on its send-logs button to the fragment's sendLogsByEmail. The debug flag is observed in
 * local slot 0. A change to it, a new main view model or a full rebind marks the card's visibility
 * dirty, and executeBindings then re-registers the observer, unboxes the value and sets the card
 * VISIBLE or GONE. Setting the fragment only records it for onClick, and setSliderViewModel stores
 * its model without marking anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ToggleCardBinding extends ViewModelFragmentBinding implements ClickHandler.BindingClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView card;
    private final LinearLayoutCompat container;
    private final View.OnClickListener clickListener;
    private final MaterialButton sendLogsButton;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    private long dirtyFlags = -1L;

    public ToggleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holding enableDebugMode.
        super(bindingComponent, root, 1);
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag(null);
        this.container = (LinearLayoutCompat)bindings[1];
        this.container.setTag(null);
        this.sendLogsButton = (MaterialButton)bindings[2];
        this.sendLogsButton.setTag(null);
        setRootTag(root);
        // This is the only click id, and onClick does not check it.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is in both masks 25 and 16, so the first pass sets the card's visibility and
            // attaches the button listener.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; in the helper, a fieldId of 0 means the Boolean value
        // changed.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeDebugModeLiveData((MutableLiveData) object, fieldId);
        }
    }

    private boolean onChangeDebugModeLiveData(MutableLiveData debugModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 5 and 6 are the fragment, the slider view model and the main view model; any
        // other id returns false.
        if (2 == variableId) {
            this.setFragment((MainFragment)variable);
        } else if (5 == variableId) {
            this.setSliderViewModel((PlayerViewModel)variable);
        } else {
            if (6 != variableId) {
                return false;
            }

            this.setMainViewModel((DiffuseViewModel)variable);
        }

        return true;
    }

    @Override
    public void setFragment(MainFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 2 is in neither mask 25 nor mask 16, so a new fragment changes no view; onClick
            // reads it at each click.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(DiffuseViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            // Bit 8 is in mask 25, so on the next pass the observer moves to the new model's
            // enableDebugMode.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSliderViewModel(PlayerViewModel sliderViewModel) {
        // Only stored: no dirty bit, notification or rebind follows, and executeBindings does not
        // read this field.
        this.sliderViewModel = sliderViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DiffuseViewModel mainViewModel = this.mainViewModel;
        // 25 is bits 1, 8 and 16: the debug value changed, a new main view model was set, or a
        // full rebind is pending.
        long visibilityDirty = dirtyFlags & 25L;
        // It becomes View.GONE below when debug mode is off.
        int visibilityTernary = View.VISIBLE;
        if (visibilityDirty != 0L) {
            LiveData<Boolean> enableDebugMode = null;
            if (mainViewModel != null) {
                enableDebugMode = mainViewModel.enableDebugMode;
            }

            this.updateLiveDataRegistration(0, enableDebugMode);
            // safeUnbox turns a null LiveData or a null value into false, so with no view model
            // the card ends up GONE.
            boolean enableDebugModeAndroidDataBindingLibraryDynamicUnwrapLiveDataEnableDebugMode = ViewDataBinding.safeUnbox(enableDebugMode != null ? enableDebugMode.getValue() : null);
            if (visibilityDirty != 0L) {
                if (enableDebugModeAndroidDataBindingLibraryDynamicUnwrapLiveDataEnableDebugMode) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // The card is hidden (GONE) while debug mode is off
            if (!enableDebugModeAndroidDataBindingLibraryDynamicUnwrapLiveDataEnableDebugMode) {
                visibilityTernary = View.GONE;
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Visibility is written only when bit 1, 8 or 16 is set, because otherwise
            // visibilityTernary keeps its VISIBLE default without the flag having been read.
            this.card.setVisibility(visibilityTernary);
        }

        if ((dirtyFlags & 16L) != 0L) {
            this.sendLogsButton.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click that comes before setFragment, or while the fragment is null, is dropped.
        MainFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.sendLogsByEmail(callbackArg_0);
        }

    }
}
