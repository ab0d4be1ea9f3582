/*
 * Feeds settings and audio into the player through the shared view model and the AudioVisualizer
 * singleton, then reads the player's private fields by reflection. Each test first starts the
 * wallpaper engine, so the backend exists to take queued work. A view model change or a capture
 * only queues a runnable, so runQueuedWork must run after each change and before the player is
 * read.
 */
package app.diffuse2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.audiofx.Visualizer;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;
import com.zenvonix.lwp.diffuse.service.LiveWallpaperService;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Settings and beats reach the player through the wallpaper backend's runnable queue. The host has
 * no GL thread, so the test runs the queue as that thread does before each frame, and reads the
 * player's state, which it shows only in its debug text.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFeedTest {
    private final DiffuseViewModel viewModel = ViewModelHolder.INSTANCE.getViewModel();

    @Test
    public void aWaveformCaptureReachesThePlayerAsBands() {
        AndroidLiveWallpaper app = startEngine();
        // The strength is set before live beats start, so the first capture's border target is
        // already scaled by 0.5.
        viewModel.liveBeatsStrength.setValue(0.5f);
        startLiveBeats();
        runQueuedWork(app);

        // 134 lies 6 above the unsigned centre of 128; the capture only queues work, which the
        // following runQueuedWork delivers.
        capture(134);
        runQueuedWork(app);

        // Every sample 6 above the centre: (6 / 256 * 20)^6 in each band, the first one times the
        // strength for the border.
        double level = Math.pow(6 / 256.0 * 20, 6);
        assertArrayEquals(new double[]{level, level, level, level}, player("spectrum"), 1e-9);
        // The field is a float, so the expected double is compared at float precision.
        assertEquals(level * 0.5, (float) player("targetBorder"), 1e-6);
    }

    @Test
    public void aSettingsChangeReachesThePlayer() {
        AndroidLiveWallpaper app = startEngine();
        viewModel.noiseScale.setValue(0.25f);
        runQueuedWork(app);

        // The noise setting maps 0..1 linearly onto 0.4..1.6; 0.25 gives 0.4 + 0.3 = 0.7.
        assertEquals(0.4f + 1.2f * 0.25f, (float) player("scale"), 1e-6);
    }

    @Test
    public void bandsAreTheClampedSixthPowerOfEachQuartersMeanOffset() {
        AndroidLiveWallpaper app = startEngine();
        // Four quarters of 8 samples: loud, silent, 6 below and 6 above the centre; the two
        // trailing samples do not fill a band and are left out.
        byte[] waveform = new byte[34];
        // 200 is 72 above the centre: 72 / 256 * 20 = 5.625, whose sixth power is far above 1, so
        // the first band is clamped to 1.0.
        Arrays.fill(waveform, 0, 8, (byte) 200);
        Arrays.fill(waveform, 8, 16, (byte) 128);
        // 122 is 6 below the centre; the even power drops the sign, so it gives the same level as
        // 134.
        Arrays.fill(waveform, 16, 24, (byte) 122);
        Arrays.fill(waveform, 24, 32, (byte) 134);
        Arrays.fill(waveform, 32, 34, (byte) 0);
        // The listener is called directly with a null visualizer and a rate of 0, so no shadow
        // capture is involved.
        AudioVisualizer.INSTANCE.capture.onWaveFormDataCapture(null, waveform, 0);
        runQueuedWork(app);

        double level = Math.pow(6 / 256.0 * 20, 6);
        assertArrayEquals(new double[]{1.0, 0.0, level, level}, player("spectrum"), 1e-9);
    }

    @Test
    public void noCaptureWhileLiveBeatsAreOff() {
        AndroidLiveWallpaper app = startEngine();
        startLiveBeats();
        // The 140 capture and the switch-off are queued together; the snapshot taken after the
        // queue runs holds what that capture left.
        capture(140);
        viewModel.enableLiveBeats.setValue(false);
        runQueuedWork(app);
        double[] before = PlayerFeedTest.<double[]>player("spectrum").clone();

        capture(200);
        runQueuedWork(app);

        // Switching live beats off stops the visualizer's capture.
        assertFalse(AudioVisualizer.INSTANCE.createVisualizer().getEnabled());
        // An exact match shows the 200 capture queued nothing that changes the bands.
        assertArrayEquals(before, player("spectrum"), 0);
    }

    @Test
    public void theBrightnessOffsetIsZeroWhileTheColourApiIsOn() {
        AndroidLiveWallpaper app = startEngine();
        viewModel.enableWallpaperColorApi.setValue(false);
        viewModel.brightnessOffset.setValue(1f);
        runQueuedWork(app);
        // With the colour API off, a setting of 1 reaches the player as 0.05, so the setting is
        // scaled, not passed through.
        assertEquals(0.05f, (float) player("brightnessOffset"), 1e-6);

        viewModel.enableWallpaperColorApi.setValue(true);
        runQueuedWork(app);
        // Turning the API on forces the offset to 0 even though the setting is still 1.
        assertEquals(0f, (float) player("brightnessOffset"), 0);
    }

    /**
     * The wallpaper service starts the backend, which hands Gdx.app its application.
     */
    private static AndroidLiveWallpaper startEngine() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // Creating the surface starts the backend; until then there is no application to queue
        // work on.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        return service.getLiveWallpaper();
    }

    /**
     * What the backend's GL thread does with the queue before it renders a frame.
     */
    private static void runQueuedWork(AndroidLiveWallpaper app) {
        for (Runnable runnable : app.getRunnables()) {
            runnable.run();
        }
        // The list is cleared after the loop, so the same runnables do not run again on the next
        // call.
        app.getRunnables().clear();
    }

    /**
     * Live beats on with the audio permission granted. Robolectric reports no capture size range,
     * so the visualizer is given the size a device picks, while capture is stopped.
     */
    private void startLiveBeats() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The capture size can be set only while capture is stopped, so live beats are turned off
        // first and on again afterwards to restart capture at 128 samples.
        viewModel.enableLiveBeats.setValue(false);
        AudioVisualizer.INSTANCE.createVisualizer().setCaptureSize(128);
        viewModel.enableLiveBeats.setValue(true);
    }

    /**
     * One waveform capture of the app's visualizer, every sample at the given unsigned value.
     */
    private static void capture(int sample) {
        Visualizer visualizer = AudioVisualizer.INSTANCE.createVisualizer();
        ShadowVisualizer shadow = Shadow.extract(visualizer);
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // The int is cast to byte, so 134 is stored as -122 but reads back unsigned as
                // 134.
                Arrays.fill(waveform, (byte) sample);
                return Visualizer.SUCCESS;
            }
        });
        // Triggering the capture pulls one waveform from the source set above and hands it to the
        // app's capture listener.
        shadow.triggerDataCapture();
    }

    @SuppressWarnings("unchecked")
    private static <T> T player(String field) {
        // Fields are looked up by name at run time, so renaming a player field breaks these tests
        // only when they run; the unchecked cast fails only where the caller uses the value as the
        // wrong type.
        return (T) ReflectionHelpers.getField(PlayerController.INSTANCE.getPlayer(), field);
    }
}
