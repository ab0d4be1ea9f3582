/*
 * Turns the device's playback audio into bandCount levels for the player. init must run first,
 * because it allocates bandLevels and observes enableLiveBeats, whose changes start or stop
 * capture. startCapture and stopCapture both go through createVisualizer. That method builds the
 * single Visualizer lazily and only when audio permission is granted, so without permission both
 * do nothing. The waveform listener averages slices of each capture into bandLevels and hands that
 * array to PlayerController.
 */
package app.diffuse2;

import android.media.audiofx.Visualizer;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import java.util.Arrays;
import java.util.Locale;

import app.util.AppLog;

public enum AudioVisualizer {
    INSTANCE;

    /**
     * bandLevels is sized from this in init, and the capture loop indexes it up to this count, so
     * the value must not change after init.
     */
    public static int bandCount = 4;
    private static int captureSize = 128;
    /**
     * 10e3 is 10000 milliHertz, which is 10 captures per second. createVisualizer lowers it to
     * half the platform maximum when that is smaller: a maximum of 10000 gives 5000.
     */
    private static int captureRate = (int) 10e3;
    private Visualizer visualizer;
    private double[] bandLevels;

    public void init() {

        bandLevels = new double[bandCount];

        // Set up beat listener
        ViewModelHolder.INSTANCE.getViewModel().enableLiveBeats.observeForever(
                enabled -> onLiveBeatsToggled(enabled)
        );
    }

    public void startCapture(boolean enableCapture) {

        AppLog.logInfo("begin, enableListener = " + enableCapture);

        Visualizer visualizer = createVisualizer();

        if (visualizer != null) {

            // Configuration happens only while disabled, so a repeated call during capture changes
            // nothing.
            if (!visualizer.getEnabled()) {

                if (enableCapture) {

                    AppLog.logInfo("setDataCaptureListener " + capture + " rate " + captureRate);

                    // Waveform on and FFT off, so only onWaveFormDataCapture receives data.
                    visualizer.setDataCaptureListener(capture, captureRate, true, false);

                } else {

                    visualizer.setDataCaptureListener(null, 1, false, false);
                }

                visualizer.setEnabled(true);

                AppLog.logInfo("setEnabled true");
            }
        }
    }

    /**
     * Returns the existing visualizer or a new one. It returns null without permission or when
     * construction throws; a throw after construction keeps the partly set-up instance.
     */
    public Visualizer createVisualizer() {

        boolean permissionGranted = AppLog.hasAudioPermission(DiffuseApplication.getAppContext());

        boolean visualizerExist = visualizer != null;

        AppLog.putInfo("audio.permission.allowed", permissionGranted ? "true" : "false");

        AppLog.putInfo("audio.visualizer.exist", visualizerExist ? "true" : "false");

        if (!visualizerExist && permissionGranted) {

            try {

                int maxCaptureRate = Visualizer.getMaxCaptureRate();
                if (captureRate > maxCaptureRate / 2) {
                    captureRate = maxCaptureRate / 2;
                }

                AppLog.putInfo("audio.sample.rate", String.format("%s", captureRate));

                // Let's use playback audio
                visualizer = new Visualizer(0);

                // Capture size can only be changed while the visualizer is disabled.
                visualizer.setEnabled(false);

                visualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_PEAK_RMS);

                int[] captureSizeRange = Visualizer.getCaptureSizeRange();

                AppLog.putInfo("audio.sample.range",
                        String.format(Locale.US, "%d", captureSizeRange.length));

                if (captureSizeRange.length > 0) {

                    int min = captureSizeRange[0];
                    int max = captureSizeRange[1];
                    // A size strictly inside the range is kept; anything else, the bounds
                    // included, becomes min. With range [128, 1024] and 128, the result is 128.
                    if (captureSize >= max || captureSize <= min) {
                        captureSize = min;
                    }

                    AppLog.putInfo("audio.sample.count", String.format("%s", captureSize));

                    visualizer.setCaptureSize(captureSize);

                } else {

                    AppLog.logException(new Exception("captureSizeRange.length <= 0"));
                }

                String message = String.format("getVisualizer maxCaptureRate %s (set %s)\nsizeRange %s (set %s)\n",
                        maxCaptureRate,
                        captureRate,
                        Arrays.toString(captureSizeRange),
                        captureSize);
                AppLog.logInfo(message);

            } catch (Exception ex) {

                AppLog.logException(ex);
            }
        }

        // Overwrites the key set above with the state after creation.
        AppLog.putInfo("audio.visualizer.exist", visualizer != null ? "1" : "0");

        return visualizer;
    }

    public void stopCapture() {

        // Goes through createVisualizer, so it can create a visualizer only to find it disabled.
        Visualizer visualizer = createVisualizer();
        if (visualizer != null) {

            if (visualizer.getEnabled()) {

                visualizer.setEnabled(false);

                visualizer.setDataCaptureListener(null, 1, false, false);

                AppLog.logInfo("stop, setEnabled false");
            }
        }
    }

    Visualizer.OnDataCaptureListener capture = new Visualizer.OnDataCaptureListener() {

        @Override
        public void onWaveFormDataCapture(Visualizer visualizer,
                                          byte[] bytes, int samplingRate) {

            for (int i = 0; i < AudioVisualizer.bandCount; i++) {
                // The buffer is split into equal contiguous slices by integer division, and
                // leftover bytes are skipped. 128 bytes and 4 bands give [0,32), [32,64), [64,96),
                // [96,128).
                int a = bytes.length / AudioVisualizer.bandCount * i;
                int b = bytes.length / AudioVisualizer.bandCount * (i + 1);

                double v = 0.0;
                for (int j = a; j < b; j++) v += (bytes[j] & 0xFF) / 256.0 - 0.5;
                // Samples are unsigned bytes centred near 128. The slice mean is multiplied by 20,
                // raised to the sixth power and clamped to 1: a mean of 0.04 gives 0.8^6 ≈ 0.26,
                // and a mean of -0.03 gives about 0.05. A buffer shorter than bandCount yields
                // empty slices and NaN.
                bandLevels[i] = Math.max(Math.min(Math.pow(v / (b - a) * 20.0, 6.0), 1.0), -1.0);
            }

            // The same array object is posted each time, so the player reads whatever values it
            // holds when the runnable runs.
            PlayerController.INSTANCE.setWaveform(bandLevels);
        }

        @Override
        public void onFftDataCapture(Visualizer visualizer,
                                     byte[] bytes, int samplingRate) {

        }
    };

    private void onLiveBeatsToggled(Boolean value) {

        boolean enabled = value;

        if (enabled) {

            AppLog.logInfo("enableLiveBeats -> true");

            startCapture(true);

        } else {

            AppLog.logInfo("enableLiveBeats -> false");

            stopCapture();
        }

        PlayerController.INSTANCE.setWaveform(bandLevels);
    }
}
