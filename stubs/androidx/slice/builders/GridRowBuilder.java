// Stand-in for the unserved androidx.slice library (androidx.slice:slice-builders).
package androidx.slice.builders;

import static android.app.slice.Slice.HINT_HORIZONTAL;
import static android.app.slice.SliceItem.FORMAT_ACTION;
import static android.app.slice.SliceItem.FORMAT_IMAGE;
import static android.app.slice.SliceItem.FORMAT_SLICE;

import android.app.PendingIntent;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.util.Pair;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of cells, then its primary action when set.
 */
public class GridRowBuilder {

    private final List<CellBuilder> mCells = new ArrayList<>();
    private SliceAction mPrimaryAction;

    public GridRowBuilder addCell(CellBuilder builder) {
        mCells.add(builder);
        return this;
    }

    public GridRowBuilder setPrimaryAction(SliceAction action) {
        mPrimaryAction = action;
        return this;
    }

    Slice build(Uri uri) {
        List<SliceItem> items = new ArrayList<>();
        for (CellBuilder cell : mCells) {
            items.add(cell.build(uri));
        }
        if (mPrimaryAction != null) {
            items.add(mPrimaryAction.build(uri));
        }
        return new Slice(items, new String[] {HINT_HORIZONTAL}, uri);
    }

    /**
     * A cell of images. With a content intent the cell becomes an action whose content is the
     * cell, so a tap anywhere on it sends the intent.
     */
    public static class CellBuilder {

        private final List<SliceItem> mItems = new ArrayList<>();
        private PendingIntent mContentIntent;

        public CellBuilder addImage(IconCompat image, int imageMode) {
            mItems.add(new SliceItem(image, FORMAT_IMAGE, ListBuilder.imageHints(imageMode)));
            return this;
        }

        public CellBuilder setContentIntent(PendingIntent intent) {
            mContentIntent = intent;
            return this;
        }

        SliceItem build(Uri uri) {
            Slice cell = new Slice(mItems, new String[0], uri);
            if (mContentIntent == null) {
                return new SliceItem(cell, FORMAT_SLICE, new String[0]);
            }
            return new SliceItem(new Pair<>(mContentIntent, cell), FORMAT_ACTION, new String[0]);
        }
    }
}
