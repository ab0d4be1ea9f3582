/*
 * Wraps the NotificationChannel constructor, which exists from API 26 on, so callers check the SDK
 * level first.
 */
package app.diffuse2;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
