/*
 * Abstract binding base holding a nullable Boolean that subclasses store in setValue and read when
 * they rebind their views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanValueBinding extends ViewDataBinding {
     protected java.lang.Boolean mValue;

    protected BooleanValueBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(java.lang.Boolean Value);
}
