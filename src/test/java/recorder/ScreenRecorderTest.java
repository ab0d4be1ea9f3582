/*
 * Drives ScreenRecorder against Robolectric's MediaCodec, with ShadowSurfaceInputCodec supplying
 * the input surface's end of stream and CopyCodec encoders echoing their input. Each test starts
 * the recorder in the service's order, feeds PCM through writeAudio, and idles the main looper
 * until the one RecordCallback result arrives. The first test compares the output file with the
 * audio bytes fed in and checks the derived video format and time. The second checks that a
 * configure failure and an encoder failure each end in onRecordError, with no further callback
 * from a later stop.
 */
package recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.opengl.EGL14;
import android.os.Looper;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import recorder.ShadowSurfaceInputCodec.CopyCodec;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceInputCodec.class)
public class ScreenRecorderTest {

    /**
     * Keeps the last callback's values; calls counts success and error alike, so a second callback
     * of either kind can be detected.
     */
    private static class Result implements RecordCallback {

        int calls;

        String videoFilePath;

        Throwable error;

        long recordTimeMS;

        @Override
        public void onRecordSuccess(String videoFilePath, String coverFilePath, long recordTimeMS) {
            calls++;
            this.videoFilePath = videoFilePath;
            this.recordTimeMS = recordTimeMS;
        }

        @Override
        public void onRecordError(Throwable t, long recordTimeMS) {
            calls++;
            error = t;
        }

        @Override
        public void onProgress(long recordTimeMS) {
        }

        /** The result is posted to the main thread once the recorder thread is done. */
        void await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time
            // so a posted callback runs. If none comes it returns quietly and the caller's asserts
            // fail.
            for (int i = 0; i < 500 && calls == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private final File output =
            new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.mp4");

    /**
     * Collects each surface handed to the callback set by setSurfaceCallback.
     */
    private final List<Surface> surfaces = new ArrayList<>();

    /** Starts a recorder in the service's order of calls. */
    private ScreenRecorder start(Result result) {
        // setSurfaceCallback comes after start, yet callers expect the surface to reach surfaces
        // when the recording started.
        ScreenRecorder recorder = new ScreenRecorder();
        recorder.setRecordCallback(result);
        // As the service gives it: 1000x1000 with cutRect {100, 50, 900, 950}.
        recorder.start(new ScreenRecorder.Config(output, 1000, 1000, 0.05f, 0.05f, 0.1f, 0.1f,
                1000 * 1000 * 5, EGL14.eglGetCurrentContext()));
        recorder.setSurfaceCallback(surfaces::add);
        return recorder;
    }

    @Test
    public void recordsTheCutOutAndAudioIntoTheMp4() throws Exception {
        CopyCodec video = new CopyCodec();
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, video));
        // Input buffers of 512 bytes: each read of 2048 bytes takes four.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(512, 512, new CopyCodec()));
        Result result = new Result();
        ScreenRecorder recorder = start(result);
        assertTrue(recorder.isRecording());
        assertNotNull(surfaces.get(0));
        // The encoder gets the cut-out's size, not the full 1000x1000: 900 - 100 = 800 wide and
        // 950 - 50 = 900 high. The bit rate is 1000 * 1000 * 5 = 5000000 as passed in Config.
        assertEquals(800, video.format.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(900, video.format.getInteger(MediaFormat.KEY_HEIGHT));
        assertEquals(5000000, video.format.getInteger(MediaFormat.KEY_BIT_RATE));

        // Two reads of 1024 samples; the buffer is reused as the service does.
        byte[] pcm = new byte[2048];
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (int read = 0; read < 2; read++) {
            // Each read is filled with its own value, 1 then 2, in the one reused array. If the
            // recorder kept the array instead of its bytes, the file would hold the second read
            // twice and the comparison below would fail.
            Arrays.fill(pcm, (byte) (read + 1));
            expected.write(pcm);
            recorder.writeAudio(ByteBuffer.wrap(pcm), pcm.length, false);
        }
        // stop only ends the recording; the callback is posted later, hence await.
        recorder.stop();
        assertFalse(recorder.isRecording());

        result.await();
        assertNull(result.error);
        assertEquals(output.getPath(), result.videoFilePath);
        // The last buffer starts at sample 1792 of 48000 a second.
        assertEquals(37, result.recordTimeMS);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(output.toPath()));
    }

    @Test
    public void failuresEndTheRecordingWithOnRecordError() throws Exception {
        // The video encoder cannot be configured: start reports it and does not record.
        IllegalStateException refused = new IllegalStateException("configure refused");
        // This encoder throws from configure, so start must report the exception itself through
        // onRecordError and hand out no surface.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, new CopyCodec() {
                    @Override
                    public void onConfigured(MediaFormat format, Surface surface,
                                             android.media.MediaCrypto crypto, int flags) {
                        throw refused;
                    }
                }));
        Result result = new Result();
        ScreenRecorder recorder = start(result);
        assertFalse(recorder.isRecording());
        assertTrue(surfaces.isEmpty());
        result.await();
        assertEquals(refused, result.error);

        // The audio encoder fails while recording: the recording ends with that error, and the
        // service's later stop adds nothing.
        ShadowMediaCodec.clearCodecs();
        IllegalStateException broken = new IllegalStateException("encoder broke");
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> {
                    throw broken;
                }));
        result = new Result();
        recorder = start(result);
        assertTrue(recorder.isRecording());
        recorder.writeAudio(ByteBuffer.wrap(new byte[2048]), 2048, false);
        result.await();
        assertEquals(broken, result.error);
        assertFalse(recorder.isRecording());
        recorder.stop();
        // Gives the recorder's thread time to post a second callback, if it would, before the
        // looper is idled and calls is checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.calls);
    }
}
