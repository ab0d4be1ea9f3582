/*
 * Records the screen, and optionally audio, to a file in the cache directory through a bound
 * foreground service. onBind reads the size, crop, duration and microphone choice from the binding
 * intent, goes foreground and gets a MediaProjection from the passed result code and data; the
 * client then reaches the service through ScreenRecordBinder. startTimedRecording creates an
 * auto-mirroring virtual display, starts ScreenRecorder, which supplies the display's surface
 * through a callback, starts audio capture on a reader thread, and after recordSeconds stops
 * everything, including the service. The recording and projectionActive flags guard stopRecording
 * and releaseProjection against repeated teardown.
 */
package com.zenvonix.lwp.diffuse.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Surface;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

import recorder.RecordCallback;
import recorder.ScreenRecorder;

import app.util.AppLog;

public class ScreenRecordForegroundService extends Service {

    /**
     * Returned from onBind so the client can call the public methods through getService.
     */
    private final IBinder binder = new ScreenRecordBinder();

    // -------- params from client --------

    private int resultCode;

    private Intent projectionData;

    private int width;

    private int height;

    private int density;

    // Crop rect, pixel convention: {left, top, right, bottom}
    private int[] cutRect;

    private int recordSeconds;

    private boolean useMicrophone;

    // ------- recording state -----------

    private AudioRecord audioRecord;

    private Thread audioThread;

    /**
     * recording is set by startRecording and projectionActive by createVirtualDisplay;
     * stopRecording does nothing unless both are true.
     */
    private boolean recording, projectionActive;

    // Written by stopRecording and read by the audio thread's loop.
    private volatile boolean stopRequested;

    /**
     * One recorder per service instance; setRecordCallback forwards to it.
     */
    private ScreenRecorder recorder = new ScreenRecorder();

    private MediaProjection mediaProjection;

    private VirtualDisplay virtualDisplay;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) {
            AppLog.logError("Intent == null");
            stopSelf();
            return null;
        }

        // Defaults when an extra is missing: 1280x1280, density 1, 8 seconds, system audio instead
        // of the microphone. cutRect has no default, and startRecording reads four entries from
        // it.
        width = intent.getIntExtra("width", 1280);
        height = intent.getIntExtra("height", 1280);
        density = intent.getIntExtra("density", 1);
        cutRect = intent.getIntArrayExtra("cutRect");
        recordSeconds = intent.getIntExtra("recordSeconds", 8);
        useMicrophone = intent.getBooleanExtra("useMic", false);

        AppLog.logInfo("onBind, width " + width +
                " height " + height + " density " + density +
                " cut " + Arrays.toString(cutRect) +
                " useMic " + useMicrophone
        );

        resultCode = intent.getIntExtra("resultCode", -1);
        projectionData = intent.getParcelableExtra("data");

        Notification notification =
                new Notification.Builder(this, "misc").setSmallIcon(R.mipmap.album_monochrome)
                        .setContentTitle("Recording").build();

        // The service is put in the foreground before the projection is requested, since the
        // platform expects projection work to run in a foreground service.
        startForeground(1, notification);

        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mediaProjection =
                mediaProjectionManager.getMediaProjection(resultCode, projectionData);

        return binder;
    }

    public class ScreenRecordBinder extends Binder {
        public ScreenRecordForegroundService getService() {
            return ScreenRecordForegroundService.this;
        }
    }

    /**
     * Captures 16-bit PCM at 48000 Hz with a buffer four times the reported minimum, for example
     * 15360 bytes for a minimum of 3840. The microphone path uses the default channel mask, and
     * the playback-capture path records mono audio from other apps playing with media, game or
     * unknown usage through the projection. On a false return audioRecord is null, so readAudio
     * skips reading.
     */
    private boolean startAudioCapture() {
        int minBufferSize =
                AudioRecord.getMinBufferSize(
                        48000,
                        AudioFormat.CHANNEL_IN_DEFAULT,
                        AudioFormat.ENCODING_PCM_16BIT);

        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            AppLog.logError("minBufferSize = AudioRecord.ERROR_BAD_VALUE");
            return false;
        }

        if (useMicrophone) {
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    48000,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize * 4
            );
        }
        else {
            AudioPlaybackCaptureConfiguration config =
                    new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .build();

            audioRecord = new AudioRecord.Builder()
                    .setAudioPlaybackCaptureConfig(config)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(48000)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .build())
                    .setBufferSizeInBytes(minBufferSize * 4)
                    .build();
        }

        // An uninitialized recorder is released and dropped, and capture reports failure without
        // starting.
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return false;
        }

        audioRecord.startRecording();

        return true;
    }

    /**
     * Order matters: recording is stopped before the projection it uses is released, and the
     * foreground notification is removed just before the service stops itself.
     */
    private void stopRecordingAndService() {
        stopRecording();
        releaseProjection();
        stopForeground(true);
        stopSelf();
    }

    /**
     * Each crop value is the fraction cut from that edge, with right and bottom measured from the
     * far edge: for width and height 1280 and cutRect {128, 0, 1152, 720}, left is 0.1, right
     * (1280-1152)/1280 = 0.1, top 0 and bottom (1280-720)/1280 = 0.4375.
     */
    public synchronized boolean startRecording() {
        float recordLeft = ((float) cutRect[0]) / width;
        float recordRight = ((float) (width - cutRect[2])) / width;
        float recordTop = ((float) cutRect[1]) / height;
        float recordBottom = ((float) (height - cutRect[3])) / height;
        AppLog.logInfo(
                "attachRecorder, width " + width + " height " + height +
                        " top " + recordTop + " bottom " + recordBottom + " left " +
                        recordLeft + " right " + recordRight);

        // The calling thread's current EGL context is passed to the recorder; on a thread without
        // one this is EGL_NO_CONTEXT.
        EGLContext eglContext = EGL14.eglGetCurrentContext();
        File outputFile = getOutputFile();

        // The eighth argument is width*height*5, for example 8,192,000 for 1280x1280.
        recorder.start(new ScreenRecorder.Config(
                outputFile,
                width,
                height,
                recordTop,
                recordBottom,
                recordLeft,
                recordRight,
                width * height * 5,
                eglContext)
        );

        // The callback writes into virtualDisplay, so createVirtualDisplay must run before this
        // method, as startTimedRecording does.
        recorder.setSurfaceCallback(
                new ScreenRecorder.SurfaceCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        virtualDisplay.setSurface(surface);
                    }
                }
        );

        startAudioCapture();

        // Cleared before the reader thread starts, so a flag left set by an earlier stop does not
        // end the new loop at once.
        stopRequested = false;

        audioThread = new Thread(new ScreenRecordForegroundService.AudioReadTask());
        audioThread.start();

        // Set last; a stopRecording call before this point returns false.
        recording = true;

        return true;
    }

    public synchronized boolean stopRecording() {
        AppLog.logInfo("detachRecorder");

        if (!projectionActive || !recording)
            return false;

        recording = false;
        // stopRequested is set before the interrupt, so the read loop ends and makes its final
        // end-of-stream read, which the join waits for before the recorders stop.
        stopRequested = true;

        if (audioThread != null) {
            audioThread.interrupt();
            try {
                audioThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioThread = null;
        }

        // The recorder is stopped and released only after the reader thread has joined, so no read
        // runs during the release.
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        // The encoder is stopped after the final audio write, then the display is detached from
        // its surface.
        recorder.stop();
        virtualDisplay.setSurface(null);

        return true;
    }

    public void startTimedRecording() {
        createVirtualDisplay();
        startRecording();
        // The Handler uses the calling thread's looper, so this must be called on a thread that
        // has one; the delay is recordSeconds*1000 ms, for example 8000 for the default 8.
        new Handler(Looper.myLooper())
                .postDelayed(this::stopRecordingAndService, recordSeconds * 1000);
    }

    private class AudioReadTask implements Runnable {

        private byte[] audioBuffer;

        /**
         * The 2048-byte buffer is allocated on the first read and reused for every later read; it
         * is wrapped without copying, and feedAudio gets the count actually read. The two error
         * codes checked here are logged and that read's data is skipped.
         */
        private void readAudio(boolean endOfStream) {
            if (audioBuffer == null)
                audioBuffer = new byte[1024 * 2];

            if (audioRecord == null)
                return;

            int bytesRead = audioRecord.read(audioBuffer, 0, audioBuffer.length);

            if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                AppLog.logError("mAudioRecord.read = AudioRecord.ERROR_INVALID_OPERATION");
            }

            else if (bytesRead == AudioRecord.ERROR_BAD_VALUE) {
                AppLog.logError("mAudioRecord.read = AudioRecord.ERROR_BAD_VALUE");
            }

            else {
                ByteBuffer buffer = ByteBuffer.wrap(audioBuffer);
                feedAudio(buffer, bytesRead, endOfStream);
            }
        }

        @Override
        public void run() {
            // Reads until stopRecording sets the flag, then makes one last read marked as end of
            // stream.
            while (!stopRequested)
                readAudio(false);
            readAudio(true);
        }
    }

    public void feedAudio(ByteBuffer buffer, int size, boolean eos) {
        // Audio is dropped unless the recorder reports that it is recording.
        if (recorder.isRecording())
            recorder.writeAudio(buffer, size, eos);
    }

    public void createVirtualDisplay() {
        // Created with no surface; the recorder's surface callback attaches one when it is ready.
        // AUTO_MIRROR shows the default display's content. From Android 14 a projection makes no
        // display until a callback is registered.
        mediaProjection.registerCallback(new MediaProjection.Callback() {}, null);
        virtualDisplay =
                mediaProjection.createVirtualDisplay(
                "LiveScreen",
                width,
                height,
                density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                null,
                null,
                null);

        // Set after the display exists, so stopRecording and releaseProjection can now proceed.
        projectionActive = true;
    }

    /**
     * Stops any recording first, then releases the display before stopping the projection; it
     * returns false when no display was made.
     */
    public boolean releaseProjection() {
        if (!projectionActive)
            return false;

        if (recording)
            stopRecording();

        projectionActive = false;

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // A projection obtained in onBind that never made a display is stopped here;
        // releaseProjection stops the others.
        if (!projectionActive && mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        super.onDestroy();
    }

    /**
     * Forwards the callback to the single recorder used by startRecording.
     */
    public void setRecordCallback(RecordCallback recordCallback) {
        recorder.setRecordCallback(recordCallback);
    }

    /**
     * The path is the same every time: export.mp4 in the app's cache directory.
     */
    private File getOutputFile() {
        return new File(DiffuseApplication.getAppContext().getCacheDir(), "export.mp4");
    }

}
