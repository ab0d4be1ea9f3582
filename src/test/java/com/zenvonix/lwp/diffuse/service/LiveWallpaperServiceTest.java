/*
 * Drives LiveWallpaperService's engine under Robolectric and checks two things. The engine must
 * run the shared player as the libGDX application, and it must report wallpaper colours taken from
 * the current bitmap. The system connection is replaced by a proxy that records each colour report
 * in the reported list. Rx computation timers are moved onto the main looper, so idleFor steps the
 * one-second colour window deterministically. Bitmaps change through the shared view model:
 * setting playing and albumArt makes the art the wallpaper bitmap.
 */
package com.zenvonix.lwp.diffuse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.WallpaperService;
import android.view.Display;

import com.badlogic.gdx.Gdx;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.diffuse2.PlayerController;
import app.diffuse2.ViewModelHolder;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    private final DiffuseViewModel viewModel = ViewModelHolder.INSTANCE.getViewModel();
    /**
     * Filled by ColourRecorder in call order; JUnit builds a new test instance, and so a new list,
     * for every test.
     */
    private final List<WallpaperColors> reported = new ArrayList<>();

    /**
     * The bitmap stream's one-second timer runs on the main looper, whose clock the test moves.
     */
    @Before
    public void timersOnTheMainLooper() {
        // Must be in place before the service is built, and is undone in resetTimers so later
        // tests get the real computation scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }

    @After
    public void resetTimers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void engineRunsThePlayerAndReportsTheBitmapsColours() {
        viewModel.enableWallpaperColorApi.setValue(true);
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = startEngine(service);

        // Both checks tie the engine to globals: the shared player is the application listener,
        // and Gdx.app points at this wallpaper.
        assertSame(PlayerController.INSTANCE.getPlayer(), service.getLiveWallpaper().getApplicationListener());
        assertSame(service.getLiveWallpaper(), Gdx.app);

        showAlbumArt(Color.RED);
        // A full second with no further change lets the single pending report go out.
        idleFor(1000);

        assertEquals(1, reported.size());
        // The bitmap is a solid 8x8 fill, so its primary colour is exactly the fill colour.
        assertEquals(Color.RED, reported.get(0).getPrimaryColor().toArgb());
    }

    @Test
    public void coloursFollowTheLastBitmapOnlyWhileTheColourApiIsOn() {
        viewModel.enableWallpaperColorApi.setValue(false);
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = startEngine(service);

        // With the API off nothing is reported and the engine gives the default colours.
        showAlbumArt(Color.GREEN);
        // Two seconds is past any pending window, so an empty list means no report was made; a
        // null from onComputeColors leaves the system's default colours.
        idleFor(2000);
        assertTrue(reported.isEmpty());
        assertNull(engine.onComputeColors());

        // Changes less than a second apart give one report, of the last bitmap.
        viewModel.enableWallpaperColorApi.setValue(true);
        // Red comes at t=0 and blue at t=500, and each change restarts the window. At t=1499 (999
        // ms after blue) nothing has been reported, and at t=1500 one report of blue arrives; red
        // is never reported.
        showAlbumArt(Color.RED);
        idleFor(500);
        showAlbumArt(Color.BLUE);
        idleFor(999);
        assertTrue(reported.isEmpty());
        idleFor(1);
        assertEquals(1, reported.size());
        assertEquals(Color.BLUE, reported.get(0).getPrimaryColor().toArgb());
    }

    /**
     * Starts the engine as the system does when the wallpaper is shown, and connects it to a
     * recorder of what the system would be told.
     */
    private WallpaperService.Engine startEngine(LiveWallpaperService service) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // Creates the surface as the system does when the wallpaper is shown.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Replaces the engine's private system connection; the delegating proxy forwards
        // onWallpaperColorsChanged to a ColourRecorder.
        ReflectionHelpers.setField(engine, "mConnection",
                ReflectionHelpers.createDelegatingProxy(IWallpaperConnection.class, new ColourRecorder()));
        // Gives the engine the default display, so colour reports have a display to go with them.
        ReflectionHelpers.setField(engine, "mDisplay", RuntimeEnvironment.getApplication()
                .getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        // Runs the work queued during startup, so each test's timing starts from a settled looper.
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }

    /**
     * Inner, not static, so it can add to the test's reported list; its method must keep the
     * interface's name and parameters for the proxy to route calls to it.
     */
    public class ColourRecorder {
        public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
            reported.add(colors);
        }
    }

    /**
     * While playing, the album art is the wallpaper bitmap.
     */
    private void showAlbumArt(int color) {
        // The 8x8 single-colour fill makes the expected primary colour unambiguous.
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        art.eraseColor(color);
        viewModel.playing.setValue(true);
        viewModel.albumArt.setValue(art);
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs every task due within that span,
        // including the redirected Rx timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
