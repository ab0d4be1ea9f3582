/*
 * Makes a view grow its padding by the system window insets on the chosen sides each time insets
 * are dispatched, starting from the padding it had when applySystemWindowInsets was called.
 */
package app.ui.util;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Lets a view drawn behind the system bars keep its content clear of them.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /**
     * Adds the system window insets of the chosen sides to the view's own padding.
     */
    public static void applySystemWindowInsets(View view, boolean left, boolean top, boolean right, boolean bottom) {
        // Padding is captured once here, so each inset pass adds to the original padding instead
        // of to padding an earlier pass already enlarged.
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(paddingLeft + (left ? insets.getSystemWindowInsetLeft() : 0),
                    paddingTop + (top ? insets.getSystemWindowInsetTop() : 0),
                    paddingRight + (right ? insets.getSystemWindowInsetRight() : 0),
                    paddingBottom + (bottom ? insets.getSystemWindowInsetBottom() : 0));
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for a dispatch now, so the padding is applied even if the insets were dispatched
        // before the listener was set.
        ViewCompat.requestApplyInsets(view);
    }
}
