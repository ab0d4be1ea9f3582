// Stand-in for the unserved androidx.slice library (androidx.slice:slice-builders).
package androidx.slice.builders;

import static android.app.slice.Slice.HINT_TITLE;
import static android.app.slice.SliceItem.FORMAT_ACTION;
import static android.app.slice.SliceItem.FORMAT_IMAGE;
import static android.app.slice.SliceItem.FORMAT_TEXT;

import android.app.PendingIntent;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.util.Pair;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.Arrays;

/**
 * A tap target: the PendingIntent it sends, shown as its icon and title.
 */
public class SliceAction {

    private final PendingIntent mAction;
    private final IconCompat mIcon;
    private final int mImageMode;
    private final CharSequence mTitle;

    private SliceAction(PendingIntent action, IconCompat icon, int imageMode, CharSequence title) {
        mAction = action;
        mIcon = icon;
        mImageMode = imageMode;
        mTitle = title;
    }

    public static SliceAction create(PendingIntent action, IconCompat actionIcon, int imageMode,
            CharSequence actionTitle) {
        return new SliceAction(action, actionIcon, imageMode, actionTitle);
    }

    /**
     * Here the icon and title items are always added, even when they are null, whereas the
     * library's slice action leaves out whichever one is null.
     */
    SliceItem build(Uri uri) {
        Slice content = new Slice(Arrays.asList(
                new SliceItem(mIcon, FORMAT_IMAGE, ListBuilder.imageHints(mImageMode)),
                new SliceItem(mTitle, FORMAT_TEXT, new String[] {HINT_TITLE})), new String[0], uri);
        return new SliceItem(new Pair<>(mAction, content), FORMAT_ACTION, new String[0]);
    }
}
