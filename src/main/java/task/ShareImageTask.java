/*
 * Builds a share chooser for a PNG off the main thread and starts it on the main thread.
 * doInBackground may first write the bitmap over the file at path. It then turns that file into a
 * content URI from the app's FileProvider and wraps an ACTION_SEND intent in a chooser.
 * onPostExecute starts the chooser unless the background step returned null. The one context is
 * used on both threads.
 */
package task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.zenvonix.lwp.diffuse.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.AppLog;

/**
 * Shares the wallpaper picture at path (isColor true) or the album art (isColor false) as a PNG
 * through the app's FileProvider, in a chooser, with "title - artist" as the text. The album art
 * is written over the file at path off the main thread; the chooser starts on the main thread.
 */
public class ShareImageTask extends AsyncTask<ShareImageTask.ShareParams, Void, Intent> {
    private final Context context;

    public ShareImageTask(Context context) {
        this.context = context;
    }

    public static class ShareParams {
        final String path;
        final Bitmap bitmap;
        final String title;
        final String artist;
        /**
         * False means bitmap is written to path first; true means the file at path is shared as it
         * is and bitmap is never read.
         */
        final boolean isColor;

        public ShareParams(String path, Bitmap bitmap, String title, String artist, boolean isColor) {
            this.path = path;
            this.bitmap = bitmap;
            this.title = title;
            this.artist = artist;
            this.isColor = isColor;
        }
    }

    /**
     * Returns null, and nothing is shared, when the album art cannot be written.
     */
    @Override
    protected Intent doInBackground(ShareParams... params) {
        ShareParams share = params[0];
        File file = new File(share.path);
        if (!share.isColor) {
            // FileOutputStream creates or truncates the file, and try-with-resources closes it
            // even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                share.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                AppLog.logException(e);
                return null;
            }
        }
        // The file must lie under a path configured for this provider authority, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Lets the app picked in the chooser read the content URI without a permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Empty parts are dropped before joining: title "Song" with artist "Band" gives "Song -
        // Band", and with artist "" gives just "Song".
        intent.putExtra(Intent.EXTRA_TEXT, Stream.of(share.title, share.artist)
                .filter(text -> !text.isEmpty())
                .collect(Collectors.joining(" - ")));
        intent.setDataAndType(uri, "image/png");
        return Intent.createChooser(intent, context.getString(R.string.label_share_from_diffuse));
    }

    @Override
    protected void onPostExecute(Intent chooser) {
        if (chooser != null) {
            context.startActivity(chooser);
        }
    }
}
