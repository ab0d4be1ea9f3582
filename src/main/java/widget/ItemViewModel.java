/*
 * Inflates the acknowledgement dialog layout into this frame and binds itself as the item
 * variable. The layout can then call performAction, which runs the given callback.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvonix.lwp.diffuse.R;

import app.ui.binding.SingleItemBindingBase;

/**
 * A dialog's content with one action: its text and its button both run the action.
 */
public class ItemViewModel extends FrameLayout {

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Set once, in the constructor, and readable from outside the class.
     */
    public final ActionCallback actionCallback;

    public ItemViewModel(Context context, ActionCallback actionCallback) {
        super(context);
        this.actionCallback = actionCallback;
        SingleItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_acknowledgement_dialog_content_view, this, true);
        binding.setItem(this);
    }

    public void performAction() {
        // There is no null check, so a null callback throws NullPointerException here rather than
        // at construction.
        actionCallback.onAction();
    }
}
