/*
 * Robolectric tests that drive ScreenRecordActivity from the record button through the capture
 * consent, the foreground recording service and the timed stop to a share chooser for the recorded
 * MP4. SystemProjection supplies the system's side of the capture, a shadowed AudioManager accepts
 * the playback-capture policy, and CopyCodec instances are registered as the AVC and AAC encoders.
 * Every AudioRecord is fed by a source that blocks 21 ms per read while counting reads and reads
 * that end after stop. Helpers answer the capture request, poll the shared counters to wait on the
 * recorder's threads, and move the main looper's clock past the 8 s limit, in that order.
 */
package com.zenvonix.lwp.diffuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.common.util.concurrent.Uninterruptibles;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.service.ScreenRecordForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import recorder.ShadowSurfaceInputCodec;
import recorder.ShadowSurfaceInputCodec.CopyCodec;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSurfaceInputCodec.class, ShadowCaptureAudioManager.class})
public class ScreenRecordActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final SystemProjection projection = new SystemProjection();

    // The video encoder is kept in a field so tests can read the format the recorder configured it
    // with.
    private final CopyCodec video = new CopyCodec();

    /** The AudioRecords the service reads, and how many reads they have answered. */
    private final Set<AudioRecord> audioRecords = new CopyOnWriteArraySet<>();

    private final AtomicInteger reads = new AtomicInteger();

    /** Reads that ended after their AudioRecord had stopped. */
    private final AtomicInteger readsPastStop = new AtomicInteger();

    @Before
    public void setUp() {
        // bindService creates the service and calls onBind with the intent, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        // FileProvider keeps each authority's roots in a static cache; emptying it makes the share
        // Uri resolve against this test's cache folder rather than an earlier test's.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Both encoders accept up to 4096 in each dimension; the video one is the shared field,
        // the audio one a fresh codec that no test inspects.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, video));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, new CopyCodec()));
        // A source that gives its samples in real time, 2048 bytes each 21 ms, as a device does:
        // an interrupt does not cut a read short.
        ShadowAudioRecord.setSourceProvider(record -> {
            // A concurrent set, since records can be added from the recorder's side while the test
            // thread polls and iterates it.
            audioRecords.add(record);
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    Uninterruptibles.sleepUninterruptibly(21, TimeUnit.MILLISECONDS);
                    // Checked after the sleep, so a read counts as past stop when the record was
                    // stopped while that read was still waiting for its samples.
                    if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        readsPastStop.incrementAndGet();
                    }
                    reads.incrementAndGet();
                    // Claims the whole requested size every time and leaves the buffer's contents
                    // as they were.
                    return size;
                }
            };
        });
    }

    @After
    public void tearDown() {
        // Clearing the property and the source keeps later tests in the same JVM from binding real
        // services or reading this source.
        System.clearProperty("robolectric.bindRealServices");
        ShadowAudioRecord.clearSource();
    }

    /** Answers the screen-capture request the activity made in onCreate. */
    private static void answerCapture(Activity activity, int resultCode, Intent data) {
        // The activity asked for capture by starting the consent intent; filterEquals compares
        // action, data, type, class, package and categories but ignores extras.
        Intent request = shadowOf(activity).getNextStartedActivity();
        Intent capture = activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        assertTrue(capture.filterEquals(request));
        shadowOf(activity).receiveResult(request, resultCode, data);
        // Idling lets the activity finish handling the result on the main thread before the caller
        // checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** The activity as the record button starts it, recording once the capture is allowed. */
    private ScreenRecordActivity recording(boolean useMic) {
        Intent intent = new Intent(app, ScreenRecordActivity.class).putExtra("useMic", useMic);
        ScreenRecordActivity activity = Robolectric.buildActivity(ScreenRecordActivity.class, intent).setup().get();
        answerCapture(activity, Activity.RESULT_OK, projection.consent());
        return activity;
    }

    /**
     * Runs the 8 s to the timed stop once the recorder has some audio; the recorder's result then
     * comes from its own thread.
     */
    private Intent recordedAndShared(Activity activity) throws InterruptedException {
        // Waits up to about 5 s, 500 polls of 10 ms, for two reads, so audio has actually flowed
        // through the recorder before it is stopped.
        for (int i = 0; i < 500 && reads.get() < 2; i++) {
            Thread.sleep(10);
        }
        // Moving the main looper's clock on by 8 s fires the recorder's timed stop without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The chooser is started only after the recorder's own thread finishes, so this polls for
        // up to about 5 s, idling the main looper each time so work posted from that thread runs.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The AudioRecord the service reads, once its audio thread has asked for samples. */
    private AudioRecord audioRead() throws InterruptedException {
        // The AudioRecord is made on the recorder's side after the capture is allowed, so this
        // polls for up to about 5 s before asserting.
        for (int i = 0; i < 500 && audioRecords.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, audioRecords.size());
        return audioRecords.iterator().next();
    }

    private void assertVideoIsTheHoleLessItsEdges(Activity activity) {
        View hole = activity.findViewById(R.id.transparent_hole);
        // The recorder trims 8 px from each edge of the hole: a hole 300 px wide gives a video 284
        // px wide.
        assertEquals(hole.getWidth() - 2 * 8, video.format.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(hole.getHeight() - 2 * 8, video.format.getInteger(MediaFormat.KEY_HEIGHT));
    }

    @Test
    public void recordButtonEndsInAShareChooserForTheMp4() throws Exception {
        LiveWallpaperActivity main = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MainFragment fragment = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The positive answer in the source dialog is the device-audio choice; the intent it
        // starts is replayed below to build the activity exactly as the button would.
        fragment.showRecordAudioSourceDialog(main.getWindow().getDecorView());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent button = shadowOf(main).getNextStartedActivity();

        ScreenRecordActivity activity = Robolectric.buildActivity(ScreenRecordActivity.class, button).setup().get();
        // What shows through the hole, and is recorded, is the live wallpaper.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        answerCapture(activity, Activity.RESULT_OK, projection.consent());

        // The only active notification is the foreground service's, and it must use the "misc"
        // channel the application creates at start.
        Notification notification = app.getSystemService(NotificationManager.class)
                .getActiveNotifications()[0].getNotification();
        assertEquals("misc", notification.getChannelId());
        assertNotNull(notification.getSmallIcon());
        // The screen counts the recording's time up to its 8 s.
        TextView time = (TextView) ((ViewGroup) activity.findViewById(R.id.recording_info)).getChildAt(2);
        // Before any time passes the text shows 0 of the 8000 total.
        assertEquals("0 / 8000", time.getText().toString());
        assertVideoIsTheHoleLessItsEdges(activity);
        // Device audio is the playback the projection captures.
        assertEquals(MediaRecorder.AudioSource.REMOTE_SUBMIX, audioRead().getAudioSource());

        Intent chooser = recordedAndShared(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.label_share_from_diffuse),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        // The expected share Uri is the FileProvider form of cache/export.mp4 under the app's
        // provider authority.
        Uri mp4 = new Uri.Builder().scheme("content").authority("com.zenvonix.lwp.diffuse.fileprovider")
                .path("cache/export.mp4").build();
        assertEquals(mp4, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty file shows the recorder wrote data, not only that a share was offered.
        assertTrue(new File(activity.getCacheDir(), "export.mp4").length() > 0);
        // The stop waits for the last read, the end of stream, before it stops the AudioRecord.
        assertEquals(0, readsPastStop.get());
    }

    @Test
    public void refusedCaptureEndsTheActivityWithoutRecording() {
        Intent intent = new Intent(app, ScreenRecordActivity.class).putExtra("useMic", true);
        ScreenRecordActivity activity = Robolectric.buildActivity(ScreenRecordActivity.class, intent).setup().get();
        answerCapture(activity, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
        // No service connection remains and no notification was posted, so refusing the capture
        // never started the recording service.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(0, app.getSystemService(NotificationManager.class).getActiveNotifications().length);
    }

    @Test
    public void micChoiceRecordsTheMicrophone() throws Exception {
        ScreenRecordActivity activity = recording(true);
        assertEquals(MediaRecorder.AudioSource.MIC, audioRead().getAudioSource());
        assertNotNull(recordedAndShared(activity));
    }

    @Test
    @Config(shadows = RefusedMicrophone.class)
    public void refusedMicrophoneStillRecordsTheScreen() throws Exception {
        ScreenRecordActivity activity = recording(true);
        // Even when the AudioRecord cannot be set up, the recording still reaches the share step.
        assertNotNull(recordedAndShared(activity));
    }

    /** The audio system refusing the microphone, as without the audio permission. */
    @Implements(AudioRecord.class)
    public static class RefusedMicrophone {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            // A positive minimum buffer size, so a size query succeeds and the failure comes from
            // setup alone.
            return 3840;
        }

        @Implementation
        protected int native_setup(Object audioRecord, Object attributes, int[] sampleRate, int channelMask,
                int channelIndexMask, int audioFormat, int bufferSize, int[] session, Parcel attributionSource,
                long nativeRecord, int maxSharedAudioHistoryMs, int halInputFlags) {
            // Returning ERROR from native setup leaves the AudioRecord in its uninitialized state.
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void recorderCutsTheHoleOutOfTheWholeMirroredScreen() throws Exception {
        ScreenRecordActivity activity = recording(false);

        // The mirror is as big as the whole screen, and the insets are fractions of that size.
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        DisplayManager displays = activity.getSystemService(DisplayManager.class);
        // The projection's virtual display is listed last, after the default display.
        Display mirror = displays.getDisplays()[displays.getDisplays().length - 1];
        assertEquals("LiveScreen", mirror.getName());
        Point size = new Point();
        mirror.getRealSize(size);
        // The mirror matches the full real screen in pixels, 1280 by 720 here, not the hole or the
        // app window.
        assertEquals(new Point(screen.widthPixels, screen.heightPixels), size);
        // The 8 px taken off each edge are pixels, not dp.
        assertVideoIsTheHoleLessItsEdges(activity);

        // The stop releases the mirror and ends the projection.
        assertNotNull(recordedAndShared(activity));
        // Only the default display remains once the recorder releases its virtual display.
        assertEquals(1, displays.getDisplays().length);
        assertTrue(projection.stopped);
    }

    @Test
    public void serviceBoundWithoutAnIntentStopsItself() {
        // Built and created only, so no start command runs before onBind is called directly with
        // null.
        ScreenRecordForegroundService service =
                Robolectric.buildService(ScreenRecordForegroundService.class).create().get();
        assertNull(service.onBind(null));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
