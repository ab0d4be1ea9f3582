/*
 * Inflates the share-style dialog layout into this frame and hands itself to the binding as its
 * controls variable. The layout's click handlers can then call onButtonClick, which passes the
 * chosen isColor on to the callback.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvonix.lwp.diffuse.R;

import app.ui.binding.ControlsBinding;

/**
 * The share dialog's content: two buttons, one for each share style.
 */
public class ControlsHandler extends FrameLayout {

    public interface Callback {
        void onStyleChosen(boolean isColor);
    }

    private final Callback callback;

    public ControlsHandler(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // attachToRoot true makes the inflated layout a child of this frame.
        ControlsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_share_style_dialog_content_view, this, true);
        binding.setControls(this);
    }

    /**
     * The clicked view is not used; callback must be non-null by the first click.
     */
    public void onButtonClick(View view, boolean isColor) {
        callback.onStyleChosen(isColor);
    }
}
