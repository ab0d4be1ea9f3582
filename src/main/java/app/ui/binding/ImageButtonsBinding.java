/*
 * Forwards clicks on two image buttons to the ControlsHandler held by ControlsBinding, passing
 * false for the first button and true for the second. It observes no LiveData, so the only dirty
 * bits are 1 for a new handler and 2 for a full rebind. executeBindings does work only on the full
 * rebind, when it attaches the two ClickHandler listeners. A handler swapped in later needs no
 * rebind because onClick reads the field at each click; with no handler set, clicks are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import widget.ControlsHandler;

public class ImageButtonsBinding extends ControlsBinding implements ClickHandler.BindingClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout container;
    private final AppCompatImageButton firstButton;
    private final View.OnClickListener firstListener;
    private final AppCompatImageButton secondButton;
    private final View.OnClickListener secondListener;
    /**
     * Starts at -1 until invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ImageButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = (CoordinatorLayout)bindings[0];
        this.container.setTag(null);
        this.firstButton = (AppCompatImageButton)bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatImageButton)bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values checked in onClick.
        this.secondListener = new ClickHandler(this, 2);
        this.firstListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the controls variable; any other id is rejected with false.
        if (3 == variableId) {
            this.setControls((ControlsHandler)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setControls(ControlsHandler controls) {
        this.controls = controls;
        synchronized(this) {
            // executeBindings does not test bit 1, so setting a handler runs a pass that changes
            // no view.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll, attaches the listeners.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstButton.setOnClickListener(this.firstListener);
            this.secondButton.setOnClickListener(this.secondListener);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ControlsHandler controls;
        // Ids other than 1 and 2 do nothing, and a null handler drops the click.
        if (sourceId == 1) {
            controls = this.controls;
            if (controls != null) {
                controls.onButtonClick(callbackArg_0, false);
            }
        } else if (sourceId == 2) {
            controls = this.controls;
            if (controls != null) {
                controls.onButtonClick(callbackArg_0, true);
            }
        }

    }
}
