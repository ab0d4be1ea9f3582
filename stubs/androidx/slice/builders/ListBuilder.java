// Stand-in for the unserved androidx.slice library (androidx.slice:slice-builders).
package androidx.slice.builders;

import static android.app.slice.Slice.HINT_LARGE;
import static android.app.slice.Slice.HINT_LIST;
import static android.app.slice.Slice.HINT_NO_TINT;
import static android.app.slice.Slice.HINT_TITLE;
import static android.app.slice.SliceItem.FORMAT_SLICE;
import static android.app.slice.SliceItem.FORMAT_TEXT;

import android.content.Context;
import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list slice for one uri: an item per row, in the order the rows were added, each
 * holding the row's own slice.
 */
public class ListBuilder {

    public static final long INFINITY = -1;

    public static final int ICON_IMAGE = 0;
    public static final int SMALL_IMAGE = 1;
    public static final int LARGE_IMAGE = 2;

    private final Uri mUri;
    private final List<SliceItem> mRows = new ArrayList<>();

    /**
     * The context and the time to live are not kept: nothing here reads them.
     */
    public ListBuilder(Context context, Uri uri, long ttl) {
        mUri = uri;
    }

    public ListBuilder addRow(RowBuilder builder) {
        mRows.add(new SliceItem(builder.build(mUri), FORMAT_SLICE, new String[0]));
        return this;
    }

    public ListBuilder addGridRow(GridRowBuilder builder) {
        mRows.add(new SliceItem(builder.build(mUri), FORMAT_SLICE, new String[0]));
        return this;
    }

    public Slice build() {
        return new Slice(mRows, new String[] {HINT_LIST}, mUri);
    }

    /**
     * An icon is tinted; small and large images keep their colours, and a large one asks for room.
     */
    static String[] imageHints(int imageMode) {
        if (imageMode == LARGE_IMAGE) {
            return new String[] {HINT_NO_TINT, HINT_LARGE};
        }
        return imageMode == SMALL_IMAGE ? new String[] {HINT_NO_TINT} : new String[0];
    }

    /**
     * A row: its title, its subtitle and its primary action, each only when set.
     */
    public static class RowBuilder {

        private CharSequence mTitle;
        private CharSequence mSubtitle;
        private SliceAction mPrimaryAction;

        public RowBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public RowBuilder setSubtitle(CharSequence subtitle) {
            mSubtitle = subtitle;
            return this;
        }

        public RowBuilder setPrimaryAction(SliceAction action) {
            mPrimaryAction = action;
            return this;
        }

        Slice build(Uri uri) {
            List<SliceItem> items = new ArrayList<>();
            if (mTitle != null) {
                items.add(new SliceItem(mTitle, FORMAT_TEXT, new String[] {HINT_TITLE}));
            }
            if (mSubtitle != null) {
                items.add(new SliceItem(mSubtitle, FORMAT_TEXT, new String[0]));
            }
            if (mPrimaryAction != null) {
                items.add(mPrimaryAction.build(uri));
            }
            return new Slice(items, new String[0], uri);
        }
    }
}
