/*
 * Robolectric tests of SaveImageActivity, which is started with a "path" extra naming an image
 * file. The first test writes a 6 by 4 red PNG into the cache folder and hooks an output stream to
 * the media store row the activity will insert. It then runs the activity through setup and checks
 * the inserted display name, the decoded stored bytes, the toast and that the activity finishes.
 * The second test checks that a missing extra and a missing file both finish quietly, with no
 * toast and no insert.
 */
package com.zenvonix.lwp.diffuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.zenvonix.lwp.diffuse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's content resolver; it records every insert and holds the output
     * streams registered for given Uris.
     */
    private final ShadowContentResolver mediaStore = shadowOf(app.getContentResolver());

    /**
     * With a null path the extra is left out altogether, so the activity sees no "path" key at all
     * rather than a null value.
     */
    private static ActivityController<SaveImageActivity> build(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveImageActivity.class);
        if (path != null) {
            intent.putExtra("path", path);
        }
        return Robolectric.buildActivity(SaveImageActivity.class, intent);
    }

    @Test
    public void storesTheImageInTheMediaStoreAndToasts() throws Exception {
        File file = new File(app.getCacheDir(), "shot.png");
        Bitmap shot = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric numbers the first row an activity's resolver inserts 1; its stream is kept
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        mediaStore.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);

        SaveImageActivity activity = build(file.getPath()).setup().get();

        // The first recorded insert is the activity's image row; its values carry the display name
        // the activity chose.
        ContentValues values = mediaStore.getInsertStatements().get(0).getContentValues();
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("diffuse-"));
        // Decoding what the activity wrote to the registered stream back to a 6 by 4 image shows
        // the picture itself was copied, not only a row created.
        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        assertEquals(6, saved.getWidth());
        assertEquals(4, saved.getHeight());
        assertEquals(app.getString(R.string.label_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPathOrFileEndsWithoutToast() {
        SaveImageActivity noPath = build(null).setup().get();
        // This path lies in the cache folder but is never written, so it names a file that does
        // not exist.
        SaveImageActivity noFile = build(new File(app.getCacheDir(), "gone.png").getPath()).setup().get();

        assertTrue(noPath.isFinishing());
        assertTrue(noFile.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(mediaStore.getInsertStatements().isEmpty());
    }
}
