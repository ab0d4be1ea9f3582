/*
 * Forwards every click to one callback together with the fixed source id it was built with. This
 * lets one callback serve several views and tell them apart, as MainFragRequirementsBinding does
 * with ids 1 to 3.
 */
package app.ui.click;

import android.view.View;

/**
 * The click listener the bindings hand their views: it reports its source id and the clicked view
 * to the binding, which decides what the click does.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface BindingClickCallback {
        void onClick(int sourceId, View view);
    }

    private final BindingClickCallback callback;
    private final int sourceId;

    public ClickHandler(BindingClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
