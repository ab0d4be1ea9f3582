/*
 * start creates the encoders, the muxer and an EGL context on a new HandlerThread, and blocks
 * until that set-up has finished. From then on each frame drawn into surface triggers drawFrame,
 * writeAudio hands copies of the PCM to the thread, and stop posts finish. finish drains both
 * encoders to end of stream, stops the muxer, releases everything and reports on the main thread.
 * stop and writeAudio post to the handler that start creates, so they need start to have been
 * called first.
 */
package recorder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Records the frames drawn into its surface, with the Config's insets cut off, as H.264 video and
 * the PCM given to writeAudio as AAC audio, into an mp4 file.
 *
 * After start everything runs on one recorder thread: each frame is drawn with OpenGL into the
 * video encoder's input surface, the audio is encoded, and both encoders' output goes to the
 * muxer. The record callback is called on the main thread.
 */
public class ScreenRecorder {

    /**
     * Indexes into codecs, formats, tracks and ended: slot 0 holds the video encoder's entries,
     * slot 1 the audio encoder's.
     */
    private static final int VIDEO = 0, AUDIO = 1;

    /**
     * writeAudio gets 48 kHz mono 16-bit PCM, as the service reads it.
     */
    private static final int SAMPLE_RATE = 48000;

    /**
     * Waits up to 10 ms for a codec buffer, when queuing audio and when draining at finish.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Passes the quad's positions through unchanged, and maps texture coordinates through the
     * SurfaceTexture's transform matrix.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n" +
            "}\n";

    /**
     * Frames from a SurfaceTexture are external OES textures, so they are sampled with
     * samplerExternalOES.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n";

    /**
     * The output file, the size of the frames drawn into the surface, the insets to cut off as
     * fractions of that size, the video bitrate, and the EGL context to share objects with.
     */
    public static class Config {

        final File output;

        final int width, height;

        /**
         * Each inset is a fraction of the frame size; for example, top 0.1 on a 2000-pixel-high
         * frame cuts off 200 rows.
         */
        final float top, bottom, left, right;

        final int bitrate;

        /**
         * Given to eglCreateContext as the context to share objects with.
         */
        final EGLContext sharedContext;

        public Config(File output, int width, int height, float top, float bottom, float left,
                      float right, int bitrate, EGLContext sharedContext) {
            this.output = output;
            this.width = width;
            this.height = height;
            this.top = top;
            this.bottom = bottom;
            this.left = left;
            this.right = right;
            this.bitrate = bitrate;
            this.sharedContext = sharedContext;
        }
    }

    public interface SurfaceCallback {
        void onSurfaceReady(Surface surface);
    }

    /**
     * Progress and the final result are posted through this handler to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read on the main thread when progress and the result are delivered, so it has to be set
     * before frames arrive or the recording ends.
     */
    private RecordCallback recordCallback;

    /**
     * volatile because finish writes it on the recorder thread while isRecording reads it from the
     * caller's thread.
     */
    private volatile boolean recording;

    // ------- one recording; after start only the recorder thread uses these -----------

    private Config config;

    /**
     * Frame timestamps have this value subtracted, so the video's presentation times start near
     * zero.
     */
    private long startNanos;

    private HandlerThread thread;

    private Handler handler;

    /**
     * finished makes guard drop every later step. muxerStarted chooses between writing a sample
     * and buffering it. audioEnded stops any audio input after the end of stream has been queued.
     */
    private boolean finished, muxerStarted, audioEnded;

    private MediaMuxer muxer;

    private MediaCodec[] codecs;

    private MediaFormat[] formats;

    private int[] tracks;

    /**
     * Set for an encoder once its end-of-stream output buffer has been seen; drain then stops
     * reading that encoder.
     */
    private boolean[] ended;

    /**
     * Writes held back until both tracks are known and the muxer has started.
     */
    private List<Runnable> pending;

    /**
     * audioSamples counts the mono samples queued so far and gives each audio buffer its time.
     * lastPtsUs is the latest time written and becomes recordTimeMS.
     */
    private long audioSamples, lastPtsUs;

    /**
     * inputSurface is the video encoder's input, which EGL draws into. surface wraps
     * surfaceTexture and is what the caller draws frames into.
     */
    private Surface inputSurface, surface;

    private SurfaceTexture surfaceTexture;

    private EGLDisplay eglDisplay;

    private EGLContext eglContext;

    private EGLSurface eglSurface;

    private FloatBuffer quad;

    private int texMatrixLocation;

    /**
     * Refilled from the SurfaceTexture for every frame.
     */
    private final float[] texMatrix = new float[16];

    /**
     * Returns once the encoders and the surface are ready; a failure goes to onRecordError.
     */
    public void start(Config config) {
        this.config = config;
        startNanos = System.nanoTime();
        // Every per-recording field is reset, so a new start does not carry over state from the
        // previous recording.
        finished = muxerStarted = audioEnded = false;
        codecs = new MediaCodec[2];
        formats = new MediaFormat[2];
        tracks = new int[2];
        ended = new boolean[2];
        pending = new ArrayList<>();
        audioSamples = lastPtsUs = 0;
        muxer = null;
        inputSurface = surface = null;
        surfaceTexture = null;
        eglDisplay = null;
        eglContext = null;
        eglSurface = null;

        // Each recording gets its own thread; finish quits it.
        thread = new HandlerThread("ScreenRecorder");
        thread.start();
        handler = new Handler(thread.getLooper());

        // prepare has to run on the recorder thread: the EGL context becomes current on the thread
        // that calls eglMakeCurrent, and drawFrame later uses that context on the same thread.
        FutureTask<Void> setUp = new FutureTask<>(() -> {
            prepare();
            return null;
        });
        handler.post(setUp);
        try {
            // Blocks the caller until prepare returns. An exception thrown in prepare comes back
            // wrapped in an ExecutionException.
            setUp.get();
            recording = true;
        } catch (InterruptedException | ExecutionException e) {
            // Unwraps prepare's own exception; an interruption of the waiting caller is reported
            // as it is.
            Throwable error = e instanceof ExecutionException ? e.getCause() : e;
            // finish releases whatever prepare had already created and reports the error.
            // recording stays false.
            handler.post(() -> guard(() -> finish(error)));
        }
    }

    /**
     * Ends the recording; the mp4 path then goes to onRecordSuccess.
     */
    public void stop() {
        // Cleared at once, so isRecording is false while the encoders are still draining.
        recording = false;
        // Posted behind any frames and audio already queued, so those are encoded before the end
        // of stream.
        handler.post(() -> guard(() -> finish(null)));
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecordCallback(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    /**
     * The surface to draw into exists once start has returned, so the callback gets it at once;
     * it is set after start, as the service does.
     */
    public void setSurfaceCallback(SurfaceCallback surfaceCallback) {
        // After a failed start recording is false, so the callback is not called.
        if (recording)
            surfaceCallback.onSurfaceReady(surface);
    }

    public void writeAudio(ByteBuffer buffer, int size, boolean eos) {
        // The caller reuses the buffer, so its bytes are copied before the recorder thread takes
        // them. A failed read gives a negative size and no bytes.
        byte[] pcm = new byte[Math.max(size, 0)];
        // Reads pcm.length bytes from the buffer's current position and advances it; for a size of
        // 0 or less nothing is read.
        buffer.get(pcm);
        handler.post(() -> guard(() -> encodeAudio(pcm, eos)));
    }

    private void prepare() throws Exception {
        // The video is as big as the part left inside the insets; encoders want even sizes.
        int width = Math.round(config.width * (1 - config.left - config.right)) & ~1;
        int height = Math.round(config.height * (1 - config.top - config.bottom)) & ~1;

        // A path that cannot be opened throws here, and start turns that into onRecordError.
        muxer = new MediaMuxer(config.output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // COLOR_FormatSurface makes the encoder take its frames from the input surface created
        // below instead of from byte buffers.
        video.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        video.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
        // 30 fps with an I-frame interval of 1 asks for a key frame about every second; the actual
        // frame times come from the presentation times set in drawFrame.
        video.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        video.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codecs[VIDEO] = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codecs[VIDEO].configure(video, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be created after configure and before start.
        inputSurface = codecs[VIDEO].createInputSurface();
        codecs[VIDEO].start();

        // 48 kHz mono, matching the PCM that writeAudio receives.
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
        audio.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audio.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        codecs[AUDIO] = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codecs[AUDIO].configure(audio, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codecs[AUDIO].start();

        // A context of this thread's own, sharing objects with the given one, draws into the
        // encoder's input surface.
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        EGLConfig[] eglConfigs = new EGLConfig[1];
        // EGL_RECORDABLE_ANDROID picks a config that can render into a codec's input surface.
        EGL14.eglChooseConfig(eglDisplay, new int[] {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        }, 0, eglConfigs, 0, 1, new int[1], 0);
        // Client version 2, matching the GLES20 calls and shaders used below.
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfigs[0], config.sharedContext,
                new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE }, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfigs[0], inputSurface,
                new int[] { EGL14.EGL_NONE }, 0);
        // Everything below, and every later drawFrame, relies on this context being current on the
        // recorder thread.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext))
            throw new RuntimeException("eglMakeCurrent failed: " + EGL14.eglGetError());

        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // shader does not check compile status, so a compile error shows up here as a failed link
        // and appears in the program log.
        if (linked[0] != GLES20.GL_TRUE)
            throw new RuntimeException("Shader program failed: " + GLES20.glGetProgramInfoLog(program));
        GLES20.glUseProgram(program);

        // The insets are cut off by drawing only the inner part of each frame over the whole
        // video: texture coordinates run from the left and bottom insets to 1 minus the right and
        // top insets (t grows upwards in the frame's transform).
        float left = config.left, right = 1 - config.right, bottom = config.bottom, top = 1 - config.top;
        // 4 vertices of 4 floats at 4 bytes each. The buffer is direct and in native order, so GL
        // can read it in place.
        quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // For example, left 0.05 and right 0.1 make s run from 0.05 to 0.9 across the whole width
        // of the video.
        quad.put(new float[] {
                -1, -1, left, bottom,
                1, -1, right, bottom,
                -1, 1, left, top,
                1, 1, right, top
        });
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        quad.position(0);
        // The stride is 16 bytes, one whole vertex. Position 0 points at x and y, and position 2
        // at the texture coordinates of the same vertex.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
        // The viewport is the cropped size, so the inner part of the frame fills the whole video
        // without scaling.
        GLES20.glViewport(0, 0, width, height);

        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        surfaceTexture = new SurfaceTexture(texture[0]);
        // Frames arrive at the full, uncropped size; the insets are cut off only when drawing.
        surfaceTexture.setDefaultBufferSize(config.width, config.height);
        // Because the handler is passed, the listener runs on the recorder thread, where the EGL
        // context is current; guard turns a failure into the end of the recording.
        surfaceTexture.setOnFrameAvailableListener(frames -> guard(this::drawFrame), handler);
        surface = new Surface(surfaceTexture);
    }

    /**
     * Compiles the source and returns the shader handle without checking whether compilation
     * succeeded.
     */
    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Runs a step on the recorder thread; once the recording has finished, steps still queued are
     * dropped, and a step that fails ends the recording with its error.
     */
    private void guard(Runnable step) {
        if (finished)
            return;
        try {
            step.run();
        } catch (RuntimeException e) {
            // A non-null error makes finish skip the draining and the muxer stop, and go straight
            // to releasing.
            finish(e);
        }
    }

    private void drawFrame() {
        // Latches the newest frame into the external texture; this needs the context made current
        // in prepare.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Video and audio times both count from start.
        long ptsNanos = surfaceTexture.getTimestamp() - startNanos;
        // Stamps the frame with its time in nanoseconds; for example, a frame 2.5 s after start
        // gets 2500000000.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, ptsNanos);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        // A timeout of 0 takes only the output already ready, without waiting for the encoder.
        drain(VIDEO, 0);
        // Progress is reported in milliseconds; for example, 2500000000 ns gives 2500.
        mainHandler.post(() -> recordCallback.onProgress(ptsNanos / 1000000));
    }

    private void encodeAudio(byte[] pcm, boolean eos) {
        if (audioEnded)
            return;
        MediaCodec codec = codecs[AUDIO];
        int offset = 0;
        // Runs at least once for an end of stream without bytes.
        while (offset < pcm.length || eos && !audioEnded) {
            // If no input buffer frees up within 10 ms, the index is negative; the loop drains
            // output and tries again.
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                // Fills as much as the buffer holds; for example, 10000 bytes into 4096-byte
                // buffers are queued as 4096, 4096 and 1808.
                int length = Math.min(input.remaining(), pcm.length - offset);
                input.put(pcm, offset, length);
                offset += length;
                // Only the buffer that carries the last bytes of an end-of-stream call gets the
                // end-of-stream flag.
                audioEnded = eos && offset == pcm.length;
                // The time comes from the samples queued before this buffer; for example, after
                // 9600 bytes, that is 4800 samples, the next buffer is at 4800 * 1000000 / 48000 =
                // 100000 µs.
                codec.queueInputBuffer(index, 0, length, audioSamples * 1000000 / SAMPLE_RATE,
                        audioEnded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                // 16-bit mono means 2 bytes per sample.
                audioSamples += length / 2;
            }
            // Draining output lets the encoder release input buffers for the next pass.
            drain(AUDIO, 0);
        }
    }

    /**
     * Takes what the encoder has ready, up to its end of stream.
     */
    private void drain(int kind, long timeoutUs) {
        MediaCodec codec = codecs[kind];
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index;
        // Stops when nothing is ready within the timeout or once end of stream has been seen.
        // Other negative codes just loop again.
        while (!ended[kind]
                && (index = codec.dequeueOutputBuffer(info, timeoutUs)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format arrives before the first sample of the encoder and is needed
                // to add the encoder's track.
                formats[kind] = codec.getOutputFormat();
                startMuxer();
            } else if (index >= 0) {
                // The codec config data is in the output format already.
                if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0)
                    writeSample(kind, codec.getOutputBuffer(index), info);
                // The buffer goes back to the codec here, after which its data must not be used,
                // which is why writeSample copies samples it cannot write yet.
                codec.releaseOutputBuffer(index, false);
                ended[kind] = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        }
    }

    /**
     * The muxer starts once both encoders have given their format.
     */
    private void startMuxer() {
        // MediaMuxer needs every track added before it starts, so whichever encoder reports its
        // format first has its samples buffered until the other reports.
        if (formats[VIDEO] == null || formats[AUDIO] == null)
            return;
        tracks[VIDEO] = muxer.addTrack(formats[VIDEO]);
        tracks[AUDIO] = muxer.addTrack(formats[AUDIO]);
        muxer.start();
        muxerStarted = true;
        // Buffered samples are written in the order they arrived, before any new sample is
        // written.
        for (Runnable write : pending)
            write.run();
        pending.clear();
    }

    private void writeSample(int kind, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Counts buffered samples as well, so the reported length includes them.
        lastPtsUs = Math.max(lastPtsUs, info.presentationTimeUs);
        if (muxerStarted) {
            muxer.writeSampleData(tracks[kind], data, info);
            return;
        }
        // Kept until the muxer starts.
        ByteBuffer copy = ByteBuffer.allocate(info.size);
        data.position(info.offset);
        data.limit(info.offset + info.size);
        copy.put(data);
        MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
        // The copy starts at offset 0, unlike the codec buffer, which can start at info.offset.
        copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
        pending.add(() -> muxer.writeSampleData(tracks[kind], copy, copyInfo));
    }

    /**
     * Without an error, both encoders get an end of stream and are drained into the muxer before
     * it stops. Then everything is released and the callback hears the result.
     */
    private void finish(Throwable error) {
        if (error == null) {
            // Makes the video encoder finish the frames it holds and then emit its end-of-stream
            // buffer.
            codecs[VIDEO].signalEndOfInputStream();
            // With no bytes and eos set, an empty end-of-stream buffer is queued, unless audio has
            // already ended.
            encodeAudio(new byte[0], true);
            // Drains with 10 ms waits until each encoder's end-of-stream output has been written.
            while (!ended[VIDEO])
                drain(VIDEO, TIMEOUT_US);
            while (!ended[AUDIO])
                drain(AUDIO, TIMEOUT_US);
            // Stopping the muxer writes out the finished mp4 file.
            muxer.stop();
        }
        // Set before releasing, so any step still queued on the thread is dropped by guard instead
        // of touching released objects.
        finished = true;
        recording = false;
        release();

        String path = config.output.getPath();
        // For example, a last sample at 5250000 µs gives 5250 ms.
        long recordTimeMS = lastPtsUs / 1000;
        mainHandler.post(() -> {
            if (error == null)
                recordCallback.onRecordSuccess(path, null, recordTimeMS);
            else
                recordCallback.onRecordError(error, recordTimeMS);
        });
        // quitSafely lets messages already queued run, and guard returns from them at once, before
        // the thread ends.
        thread.quitSafely();
    }

    private void release() {
        // The context is unbound from this thread before its surface and the context itself are
        // destroyed.
        if (eglDisplay != null)
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT);
        if (eglSurface != null)
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
        if (eglContext != null)
            EGL14.eglDestroyContext(eglDisplay, eglContext);
        if (surface != null)
            surface.release();
        if (surfaceTexture != null)
            surfaceTexture.release();
        if (inputSurface != null)
            inputSurface.release();
        for (MediaCodec codec : codecs)
            if (codec != null)
                codec.release();
        // Last: after a failure, stopping a started muxer may throw, which ends here again.
        if (muxer != null)
            muxer.release();
    }
}
