// Stand-in for the unserved androidx data binding runtime (androidx.databinding:databinding-adapters).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Text bound to a TextView. */
public class TextViewBindingAdapter {

    /**
     * Sets text unless the view already shows the same characters (null counts as empty), so a
     * rebind does not reset the view's text, selection or layout for nothing.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Compares characters only. The library compares Spanned text with equals, so there, new
        // spans on the same characters are still applied.
        if (TextUtils.equals(oldText, text) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
