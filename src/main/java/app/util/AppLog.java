/*
 * Static helpers with no per-instance state. The only shared state is the info map, which putInfo
 * fills from any thread and getDeviceInfo reads under the same lock. Logging methods pass straight
 * to the Logger class. setValue picks setValue or postValue by the calling thread, so LiveData can
 * be written from anywhere. getStorageDir and restartListener take the context from
 * DiffuseApplication.getAppContext.
 */
package app.util;

import android.Manifest;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.orhanobut.logger.Logger;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.zenvonix.lwp.diffuse.service.NotificationPeekService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The app's shared helper: logging through the logger set up in DiffuseApplication, the
 * diagnostic values that the log e-mail carries, LiveData reads and writes, and small context,
 * bitmap and notification helpers.
 */
public final class AppLog {

    /**
     * Diagnostic key/value pairs, sorted by key, reported by getDeviceInfo.
     */
    private static final Map<String, String> info = new TreeMap<>();

    private AppLog() {
    }

    public static void log(String message) {
        Logger.d(message);
    }

    public static void logInfo(String message) {
        Logger.i(message);
    }

    public static void logWarning(String message) {
        Logger.w(message);
    }

    public static void logError(String message) {
        Logger.e(message);
    }

    public static void logException(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so exceptions without a
        // message are still logged.
        Logger.e(throwable, String.valueOf(throwable.getMessage()));
    }

    /**
     * Records a diagnostic value; a later value for the same key replaces the earlier one.
     */
    public static void putInfo(String key, String value) {
        // putInfo and getDeviceInfo lock the same map, so a report is never read while a value is
        // being put.
        synchronized (info) {
            info.put(key, value);
        }
    }

    /**
     * The diagnostic values and the device's screen, one "key: value" line each.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder text = new StringBuilder();
        synchronized (info) {
            // The TreeMap yields keys in sorted order, so reports always list their values in the
            // same order.
            for (Map.Entry<String, String> entry : info.entrySet()) {
                text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        // Appends a line such as "Screen: 1080x2340 @440dpi" after the recorded values.
        text.append("Screen: ").append(getScreenWidth(context)).append('x').append(getScreenHeight(context))
                .append(" @").append(getScreenDensity(context)).append("dpi\n");
        return text.toString();
    }

    /**
     * The value the LiveData holds, or the default while it holds none.
     */
    public static <T> T valueOr(LiveData<T> data, T defaultValue) {
        T value = data.getValue();
        return value != null ? value : defaultValue;
    }

    /**
     * Sets the value when it differs from the held one, or always when force is true. Set at once
     * on the main thread and posted from any other thread.
     */
    public static <T> void setValue(MutableLiveData<T> data, T value, boolean force) {
        // Objects.equals is null-safe, so setting null on an empty LiveData is skipped unless
        // force is true. force re-notifies observers even for an equal value.
        if (!force && Objects.equals(data.getValue(), value)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            // postValue delivers later on the main thread, so getValue right after this call can
            // still return the old value.
            data.postValue(value);
        }
    }

    /**
     * The millisecond count is boxed into a Long and goes through the same equality check as
     * setValue.
     */
    public static void updateProgress(MutableLiveData<Long> data, long milliseconds, boolean force) {
        setValue(data, milliseconds, force);
    }

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasResource(Context context, int resourceId) {
        try {
            // getResourceName throws for an id that the app's resources do not contain, which is
            // turned into false.
            context.getResources().getResourceName(resourceId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMediaStyle(StatusBarNotification notification) {
        // The template extra holds the class name of the style the notification was built with,
        // compared here against MediaStyle's name.
        String template = notification.getNotification().extras.getString(Notification.EXTRA_TEMPLATE);
        return Notification.MediaStyle.class.getName().equals(template);
    }

    public static boolean hasMediaSession(StatusBarNotification notification) {
        return notification.getNotification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null;
    }

    /**
     * Null when the package is not installed.
     */
    public static ApplicationInfo getApplicationInfo(String packageName, PackageManager pm) {
        try {
            return pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the density relative to 160 dpi; for example, 8 dp at 440 dpi gives 8 * 440 /
        // 160 = 22 px.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Moves a rectangle given in from's coordinates into to's coordinates.
     */
    public static Rect convertRect(Rect rect, View from, View to) {
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        from.getLocationOnScreen(fromLocation);
        to.getLocationOnScreen(toLocation);
        Rect converted = new Rect(rect);
        // Shifts by the difference of the two screen positions; for example, with from at (100,
        // 200) and to at (40, 50), the rectangle moves by (60, 150).
        converted.offset(fromLocation[0] - toLocation[0], fromLocation[1] - toLocation[1]);
        return converted;
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 83000 gives "1:23".
     */
    public static String formatDuration(long milliseconds) {
        // Integer division drops any part-second, and minutes are not wrapped into hours, so
        // 3600000 gives "60:00".
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The app's private files folder.
     */
    public static File getStorageDir() {
        return DiffuseApplication.getAppContext().getFilesDir();
    }

    /**
     * Null when the file is missing or holds no image.
     */
    public static Bitmap loadBitmap(File dir, String name) {
        return BitmapFactory.decodeFile(new File(dir, name).getAbsolutePath());
    }

    public static void saveBitmap(File dir, String name, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Written as JPEG at quality 90, which keeps no transparency. A failure is only
            // logged, and the stream is closed either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            logException(e);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable is returned as is, only when it actually holds a bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap needs positive sizes, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Asks the system to unbind and bind the notification listener again.
     */
    public static void restartListener() {
        Context context = DiffuseApplication.getAppContext();
        // The component names NotificationPeekService in this app's package.
        NotificationListenerService.requestRebind(new ComponentName(context, NotificationPeekService.class));
    }
}
