/*
 * Tests DiffuseViewModel's settings persistence in the "v0" shared preferences, its version-code
 * bookkeeping, album art kept in album.jpeg, and two derived values. Each new DiffuseViewModel
 * reads its values back from the preferences when it is built, so a second instance in the same
 * test shows what the first one saved. The tests rely on each Robolectric test starting with empty
 * preferences and files. The derived values are checked only after an empty observer has been
 * attached, because mediator LiveData computes only while it is observed.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiffuseViewModelTest {

    private static SharedPreferences prefs() {
        // The same preferences file the view model writes, so the tests can read keys directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("v0", Context.MODE_PRIVATE);
    }

    @Test
    public void eachKindOfSettingIsSavedAndReadBack() {
        DiffuseViewModel viewModel = new DiffuseViewModel();
        viewModel.enableLiveBeats.setValue(true);
        viewModel.noiseScale.setValue(1.3f);
        viewModel.defaultAlbumArtId.setValue("fire");
        // Covers a boolean, a float, a string and a second float.
        viewModel.brightnessOffset.setValue(0.4f);

        assertTrue(prefs().getBoolean("enableLiveBeats", false));
        assertEquals(1.3f, prefs().getFloat("noiseScale", 0f), 0f);
        // The stored key is spelled "defaultAlbumArtID", unlike the field name defaultAlbumArtId.
        assertEquals("fire", prefs().getString("defaultAlbumArtID", null));

        // Restoring one value must not save the defaults over the values not yet restored.
        DiffuseViewModel fresh = new DiffuseViewModel();
        assertEquals(true, fresh.enableLiveBeats.getValue());
        assertEquals(1.3f, fresh.noiseScale.getValue(), 0f);
        assertEquals("fire", fresh.defaultAlbumArtId.getValue());
        assertEquals(0.4f, fresh.brightnessOffset.getValue(), 0f);
        // Never set, so it restores as false.
        assertEquals(false, fresh.appReviewRequested.getValue());
    }

    @Test
    public void aNewVersionCodeResetsInstallTimeAndReviewFlag() {
        // commit writes synchronously, so the constructor below sees a stored code of 3000, an
        // install time of 1 and a review flag of true.
        prefs().edit().putInt("recordedAppVersionCode", 3000).putLong("recordedAppInstallTimeStamp", 1L)
                .putBoolean("appReviewRequested", true).commit();
        long before = System.currentTimeMillis();

        DiffuseViewModel viewModel = new DiffuseViewModel();

        // 3000 differs from the code the model records, 3298, so the constructor stores 3298, sets
        // the install time to now (at least before) and clears the review flag in both the model
        // and the preferences.
        assertEquals(3298, (int) viewModel.recordedAppVersionCode.getValue());
        assertTrue(viewModel.recordedAppInstallTimeStamp.getValue() >= before);
        assertEquals(false, viewModel.appReviewRequested.getValue());
        assertEquals(3298, prefs().getInt("recordedAppVersionCode", 0));
        assertFalse(prefs().getBoolean("appReviewRequested", true));

        // The same version keeps them.
        viewModel.appReviewRequested.setValue(true);
        DiffuseViewModel again = new DiffuseViewModel();
        // A matching code leaves the review flag and install time as stored.
        assertEquals(true, again.appReviewRequested.getValue());
        assertEquals(viewModel.recordedAppInstallTimeStamp.getValue(), again.recordedAppInstallTimeStamp.getValue());
    }

    @Test
    public void albumArtIsKeptInAlbumJpegWhenAsked() {
        File album = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.jpeg");
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.RED);

        DiffuseViewModel viewModel = new DiffuseViewModel();
        viewModel.albumArt.setValue(art);
        // With preserveStateAfterRestart off, setting the art writes no file.
        assertFalse(album.exists());

        viewModel.preserveStateAfterRestart.setValue(true);
        // The art is set again after turning preservation on, because the write follows an art
        // change and the earlier set did not save.
        viewModel.albumArt.setValue(art);
        assertTrue(album.exists());

        // Restored only once the engine is online.
        DiffuseViewModel fresh = new DiffuseViewModel();
        fresh.engineOnlineFlag.setValue(true);
        // The restore runs through work queued on the main looper once engineOnlineFlag is true,
        // so the looper must be drained first; the result is a bitmap decoded from the file,
        // checked by its width of 8.
        ShadowLooper.idleMainLooper();
        assertNotNull(fresh.albumArt.getValue());
        assertEquals(8, fresh.albumArt.getValue().getWidth());
    }

    @Test
    public void playerTextureFollowsPlayingAndPreservation() {
        DiffuseViewModel viewModel = new DiffuseViewModel();
        // Keeps the derived value computing; without an observer getValue would stay stale.
        viewModel.playerTextureSource.observeForever(bitmap -> { });
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        viewModel.preserveStateAfterPause.setValue(false);
        viewModel.playing.setValue(true);
        viewModel.albumArt.setValue(art);
        // While playing with preservation off, the texture is the art bitmap itself.
        assertSame(art, viewModel.playerTextureSource.getValue());

        // Paused without preservation: the default palette's picture.
        viewModel.playing.setValue(false);
        // Paused without preservation gives a different bitmap.
        Bitmap palette = viewModel.playerTextureSource.getValue();
        assertNotNull(palette);
        assertFalse(art == palette);

        viewModel.preserveStateAfterPause.setValue(true);
        // Turning preservation on while paused brings back the same art bitmap.
        assertSame(art, viewModel.playerTextureSource.getValue());
    }

    @Test
    public void wallpaperColorApiForcesTheAppliedBrightnessToZero() {
        DiffuseViewModel viewModel = new DiffuseViewModel();
        // An observer is needed for appliedBrightnessOffset to follow its sources.
        viewModel.appliedBrightnessOffset.observeForever(value -> { });

        viewModel.enableWallpaperColorApi.setValue(false);
        viewModel.brightnessOffset.setValue(0.3f);
        assertEquals(0.3f, viewModel.appliedBrightnessOffset.getValue(), 0f);

        viewModel.enableWallpaperColorApi.setValue(true);
        // With the colour API on, the applied offset is 0 whatever brightnessOffset holds, here
        // 0.3.
        assertEquals(0f, viewModel.appliedBrightnessOffset.getValue(), 0f);
    }
}
