/*
 * Reports device capabilities from the platform: the running API level, and whether any regular
 * codec is an H.264 encoder.
 */
package util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import java.util.Arrays;

/**
 * What the device offers for screen recording.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * On a device at API 33, isSdkAtLeast(29) is true and isSdkAtLeast(34) is false.
     */
    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * True when the device has an H.264 encoder, which the screen recorder writes with.
     */
    public static boolean isSupported() {
        // Stops at the first encoder that lists video/avc; decoders are skipped even when they
        // list it.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                return true;
            }
        }
        return false;
    }
}
