/*
 * Keeps a card's version label in step with the view model's appVersionName LiveData and forwards
 * clicks on the label and three buttons to the fragment. Setters and LiveData callbacks OR bits
 * into dirtyFlags and request a rebind. executeBindings takes and clears those flags under the
 * lock, re-registers the observer, reads the value and writes only the views whose bits are set.
 * Click listeners are attached on the full-rebind pass, each ClickHandler built with this binding
 * and a fixed id matching a case in onClick. With a null fragment, clicks do nothing; with a null
 * view model, the label text is null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a card made of a version label and three buttons. All four clicks are routed by id through
 * onClick to the fragment. The dirty bits are 1 for the appVersionName value, 2
 * for the fragment, 4 for the view model and 8 for a full rebind.
 */
public class DiffuseCardBinding extends MainFragmentBaseBinding implements ClickHandler.BindingClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings returns just the six views read
     * by the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView cardView;
    private final LinearLayoutCompat container;
    private final MaterialTextView versionView;
    private final MaterialButton firstButton;
    private final View.OnClickListener firstButtonListener;
    private final MaterialButton secondButton;
    private final View.OnClickListener secondButtonListener;
    private final MaterialButton thirdButton;
    private final View.OnClickListener thirdButtonListener;
    private final View.OnClickListener versionListener;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 8.
     */
    private long dirtyFlags = -1L;

    public DiffuseCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the number of bound views, matching bindings[0] to bindings[5] in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DiffuseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the appVersionName LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayoutCompat)bindings[1];
        this.container.setTag(null);
        this.versionView = (MaterialTextView)bindings[2];
        this.versionView.setTag(null);
        this.firstButton = (MaterialButton)bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton)bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (MaterialButton)bindings[5];
        this.thirdButton.setTag(null);
        // The root is tagged with this binding only after the child views' tags have been cleared.
        setRootTag(root);
        // The ids 1 to 4 passed here are the sourceId values switched on in
        // onClick, so the two must stay in step.
        this.firstButtonListener = new ClickHandler(this, 2);
        this.secondButtonListener = new ClickHandler(this, 3);
        this.versionListener = new ClickHandler(this, 1);
        this.thirdButtonListener = new ClickHandler(this, 4);
        // Sets the flags to 8 so the first executeBindings attaches the listeners and reads the
        // version text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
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
        // Only slot 0 is registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeLiveData((MutableLiveData) object, fieldId);
        }
    }

    private boolean onChangeLiveData(MutableLiveData liveData, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed, which marks the version dirty.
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
        // Ids 2 and 6 are the fragment and the view model; returning false tells the caller this
        // layout does not use the id.
        if (2 == variableId) {
            this.setFragment((MainFragment)variable);
            return true;
        } else if (6 == variableId) {
            this.setViewModel((DiffuseViewModel)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setFragment(MainFragment fragment) {
        // Bit 2 is in neither mask tested by executeBindings, so a new fragment changes no view;
        // onClick reads mFragment again at each click.
        this.mFragment = fragment;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DiffuseViewModel viewModel) {
        // Bit 4 is in mask 13, so the next pass moves the observer to the new view model's
        // appVersionName and refreshes the text.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DiffuseViewModel viewModel = this.mViewModel;
        String versionText = null;
        // 13 is bits 1, 4 and 8: the version value changed, the view model changed, or a full
        // rebind is pending.
        if ((dirtyFlags & 13L) != 0L) {
            LiveData<String> appVersionName = null;
            if (viewModel != null) {
                appVersionName = viewModel.appVersionName;
            }

            // Moves the slot 0 observer to the current view model's LiveData. With no view model
            // the slot holds null and versionText stays null.
            this.updateLiveDataRegistration(0, appVersionName);
            if (appVersionName != null) {
                versionText = appVersionName.getValue();
            }
        }

        // Listeners are attached only on a full rebind. They stay correct when the fragment
        // changes because onClick looks up the fragment at each click.
        if ((dirtyFlags & 8L) != 0L) {
            this.versionView.setOnClickListener(this.versionListener);
            this.firstButton.setOnClickListener(this.firstButtonListener);
            this.secondButton.setOnClickListener(this.secondButtonListener);
            this.thirdButton.setOnClickListener(this.thirdButtonListener);
        }

        // For example, flags of 1 (a new version value) skip the listener step and rewrite only
        // the text.
        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, versionText);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MainFragment fragment;
        // An unknown sourceId matches no case and does nothing. Case 3 is the only one that does
        // not pass the clicked view.
        switch(sourceId) {
            case 1:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragment.recordClick(callbackArg_0);
                }
                break;
            case 2:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openFeedback(callbackArg_0);
                }
                break;
            case 3:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openAuthorStore();
                }
                break;
            case 4:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openTranslations(callbackArg_0);
                }
        }

    }
}
