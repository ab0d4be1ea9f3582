/*
 * Keeps the set-up card's visibilities in step with four LiveData flags of the list view model,
 * and turns button clicks into fragment calls. Setters and LiveData changes set dirty bits under
 * the object's lock and ask for a rebind. executeBindings takes and clears those bits,
 * re-registers each flag in its slot, sets the visibilities, and sets the click listeners only on
 * a full rebind. Clicks come back through ClickHandler into onClick, which reads the fragment at
 * that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.ClickHandler;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The set-up card: shown while a step is pending, with one button per pending step. Slot 0 observes
 * setupPanelVisible, 1 wallpaperButtonVisible, 2 notificationButtonVisible and 3
 * audioPermissionNeeded, all from the list view model. Click id 1 opens the live wallpaper picker,
 * 2 the notification access settings and 3 asks for the audio permission.
 */
public class MainFragRequirementsBinding extends MainFragmentBinding2 implements ClickHandler.BindingClickCallback {

    /**
     * No included layouts and no extra id lookups are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView card;
    private final LinearLayoutCompat container;
    private final MaterialButton wallpaperButton;
    private final MaterialButton notificationButton;
    private final MaterialButton audioButton;
    private final View.OnClickListener wallpaperListener;
    private final View.OnClickListener notificationListener;
    private final View.OnClickListener audioListener;
    // dirty bits: 0xf the observed fields, 0x10 the list view model, 0x20 a full rebind
    private long dirtyFlags = -1L;

    public MainFragRequirementsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 5 bound views of the layout, in the order the constructor reads them from
        // bindings[0] to bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainFragRequirementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field slots, one for each observed LiveData flag; these are the slots visibility
        // registers in.
        super(bindingComponent, root, 4);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.container = (LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        this.wallpaperButton = (MaterialButton) bindings[2];
        this.wallpaperButton.setTag(null);
        this.notificationButton = (MaterialButton) bindings[3];
        this.notificationButton.setTag(null);
        this.audioButton = (MaterialButton) bindings[4];
        this.audioButton.setTag(null);
        // Tags the root view so this binding can be found again from it.
        setRootTag(root);
        this.wallpaperListener = new ClickHandler(this, 1);
        this.notificationListener = new ClickHandler(this, 2);
        this.audioListener = new ClickHandler(this, 3);
        // Sets the full-rebind bit, so the first executeBindings sets the visibilities and the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 on its own already makes executeBindings do
            // everything.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids map variables to setters. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (2 == variableId) {
            setFragment((MainFragment) variable);
        } else if (5 == variableId) {
            setListViewModel((PlayerViewModel) variable);
        } else if (6 == variableId) {
            setViewModel((DiffuseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(MainFragment fragment) {
        // Read at click time, so no rebind is needed.
        this.fragment = fragment;
    }

    @Override
    public void setListViewModel(PlayerViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // The 0x10 bit marks the view model change, so the next pass re-registers the four flags
        // of the new model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DiffuseViewModel viewModel) {
        // Nothing on this card reads the main view model.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes to a whole observed value (fieldId 0) in slots 0 to 3 count; anything else
        // is reported as not handled.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n; for example, a change in slot 2 (notificationButtonVisible)
            // sets 0x4.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Observes the flag in the given slot and turns its value into a visibility: GONE for false or
     * missing.
     */
    private int visibility(int localFieldId, LiveData<Boolean> flag) {
        // Re-registering on every pass moves the observation to the current view model's LiveData.
        // A null flag leaves the slot with nothing to observe.
        updateLiveDataRegistration(localFieldId, flag);
        // safeUnbox turns a null Boolean into false, so a flag with no value yet hides its view.
        return ViewDataBinding.safeUnbox(flag != null ? flag.getValue() : null) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel listViewModel = this.listViewModel;
        // Any of the six bits refreshes all four visibilities, not only the one whose flag
        // changed.
        if ((dirtyFlags & 0x3fL) != 0L) {
            this.card.setVisibility(visibility(0, listViewModel != null ? listViewModel.setupPanelVisible : null));
            this.wallpaperButton.setVisibility(visibility(1, listViewModel != null ? listViewModel.wallpaperButtonVisible : null));
            this.notificationButton.setVisibility(visibility(2, listViewModel != null ? listViewModel.notificationButtonVisible : null));
            this.audioButton.setVisibility(visibility(3, listViewModel != null ? listViewModel.audioPermissionNeeded : null));
        }
        // The listeners are final objects, so they are set again only when a full rebind was asked
        // for.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.wallpaperButton.setOnClickListener(this.wallpaperListener);
            this.notificationButton.setOnClickListener(this.notificationListener);
            this.audioButton.setOnClickListener(this.audioListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A click before the fragment is set is ignored.
        MainFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        // Source ids match those given to the ClickHandlers in the constructor. The audio action
        // does not take the view.
        if (sourceId == 1) {
            fragment.openLiveWallpaperPicker(view);
        } else if (sourceId == 2) {
            fragment.openNotificationAccessSettings(view);
        } else if (sourceId == 3) {
            fragment.requestAudioPermissions();
        }
    }
}
