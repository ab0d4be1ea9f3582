/*
 * Extends Robolectric's MediaCodec shadow so that a codec fed through an input surface can still
 * end its stream: signalEndOfInputStream queues an empty input buffer flagged as end of stream.
 * CopyCodec echoes each input and keeps the configured MediaFormat, so tests can read back what
 * the recorder asked for.
 */
package recorder;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Robolectric's codec lacks the input surface's end of stream; this queues it as an empty last
 * input buffer, which its codec passes on as the last output buffer.
 */
@Implements(MediaCodec.class)
public class ShadowSurfaceInputCodec extends ShadowMediaCodec {

    @RealObject
    private MediaCodec codec;

    @Implementation
    protected void signalEndOfInputStream() {
        // A timeout of -1 waits without limit for a free input buffer; the empty buffer is queued
        // with presentation time 0.
        codec.queueInputBuffer(codec.dequeueInputBuffer(-1), 0, 0, 0,
                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** Robolectric's default codec: each output buffer is a copy of its input buffer. */
    public static class CopyCodec implements ShadowMediaCodec.CodecConfig.Codec {

        /**
         * Null until configure is called; ScreenRecorderTest reads width, height and bit rate from
         * it.
         */
        public MediaFormat format;

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            // ByteBuffer.put throws BufferOverflowException if out has less room than in has bytes
            // left; the tests give input and output buffers the same size.
            out.put(in);
        }

        @Override
        public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto,
                                 int flags) {
            this.format = format;
        }
    }
}
