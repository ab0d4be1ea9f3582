// Stand-in for the unserved androidx data binding runtime (androidx.databinding:databinding-adapters).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions applied where a bound value's type differs from the attribute's. */
public class Converters {

    /** A colour bound where a Drawable is wanted. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
