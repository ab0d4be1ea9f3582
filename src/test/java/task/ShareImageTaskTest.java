/*
 * Runs ShareImageTask on a set-up Robolectric activity with a 4x4 blue bitmap and checks what it
 * starts. The chooser must wrap a send intent whose text joins title and artist with " - " and
 * whose stream is the FileProvider URI of the screenshot file. That file must decode back to the
 * same blue.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTaskTest {

    @Test
    public void theAlbumArtIsSharedThroughTheFileProviderInAChooser() throws Exception {
        // FileProvider's static cache may still hold an earlier test's data folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        String screenshot = new File(activity.getFilesDir(), "diffuse_share.png").getAbsolutePath();

        // get() blocks until the task's background work ends; idling the main looper then runs
        // what it posted there, so the started chooser can be read.
        new ShareImageTask(activity).execute(
                new ShareImageTask.ShareParams(screenshot, art, "Title", "Artist", false)).get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Title - Artist", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The authority and the "files" segment must match the provider declared for the app; the
        // last segment is the screenshot's file name.
        assertEquals("content://com.zenvonix.lwp.diffuse.fileprovider/files/diffuse_share.png", uri.toString());
        // A blue pixel read back from the screenshot path shows the bitmap itself was written
        // there as an image.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(screenshot).getPixel(1, 1));
    }
}
