/*
 * Abstract data-binding base that holds a ControlsHandler for subclasses such as
 * ImageButtonsBinding, which set it through setControls and send button clicks to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import widget.ControlsHandler;

public abstract class ControlsBinding extends ViewDataBinding {

    protected ControlsHandler controls;

    protected ControlsBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setControls(ControlsHandler controls);
}
