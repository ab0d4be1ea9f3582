// Stand-in for the unserved androidx.slice library (androidx.slice:slice-core).
package androidx.slice;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * One piece of a slice. The format (android.app.slice.SliceItem's FORMAT_ names) says what it
 * holds: text, an image, a slice, or an action, which is a PendingIntent with the slice it shows.
 */
public final class SliceItem {

    private final Object mObj;
    private final String mFormat;
    private final List<String> mHints;

    public SliceItem(Object obj, String format, String[] hints) {
        mObj = obj;
        mFormat = format;
        mHints = Arrays.asList(hints);
    }

    public String getFormat() {
        return mFormat;
    }

    public List<String> getHints() {
        return mHints;
    }

    public boolean hasHint(String hint) {
        return mHints.contains(hint);
    }

    public CharSequence getText() {
        return (CharSequence) mObj;
    }

    public IconCompat getIcon() {
        return (IconCompat) mObj;
    }

    @SuppressWarnings("unchecked")
    public PendingIntent getAction() {
        return ((Pair<PendingIntent, Slice>) mObj).first;
    }

    /**
     * The slice of a slice item, or the content an action shows.
     */
    @SuppressWarnings("unchecked")
    public Slice getSlice() {
        if (android.app.slice.SliceItem.FORMAT_ACTION.equals(mFormat)) {
            return ((Pair<PendingIntent, Slice>) mObj).second;
        }
        return (Slice) mObj;
    }
}
