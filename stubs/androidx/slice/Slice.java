// Stand-in for the unserved androidx.slice library (androidx.slice:slice-core).
package androidx.slice;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What a slice provider built: its uri, its hints and its items in the order they were added. A
 * row, a cell or an action keeps its content as an item holding a slice of its own.
 */
public final class Slice {

    private final Uri mUri;
    private final List<String> mHints;
    private final List<SliceItem> mItems;

    public Slice(List<SliceItem> items, String[] hints, Uri uri) {
        mItems = Collections.unmodifiableList(new ArrayList<>(items));
        mHints = Arrays.asList(hints);
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    public List<String> getHints() {
        return mHints;
    }

    public List<SliceItem> getItems() {
        return mItems;
    }
}
