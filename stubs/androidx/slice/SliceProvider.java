// Stand-in for the unserved androidx.slice library (androidx.slice:slice-core).
package androidx.slice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content provider that hands out slices: subclasses build them in onBindSlice. As a plain
 * content provider it holds no rows.
 */
public abstract class SliceProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return onCreateSliceProvider();
    }

    public abstract boolean onCreateSliceProvider();

    /**
     * This stub has no call override, so a host's bind request gets null from ContentProvider.call
     * and never reaches onBindSlice. The library's provider answers that request with the bound
     * slice.
     */
    public abstract Slice onBindSlice(Uri sliceUri);

    /**
     * A provider that serves slices for intents maps them to a slice uri here.
     */
    public Uri onMapIntentToUri(Intent intent) {
        throw new UnsupportedOperationException("This provider maps no intents to slices");
    }

    public void onSlicePinned(Uri sliceUri) {
    }

    public void onSliceUnpinned(Uri sliceUri) {
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return android.app.slice.SliceProvider.SLICE_TYPE;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
