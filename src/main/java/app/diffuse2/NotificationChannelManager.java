/*
 * Registers the notification channel with id "misc" at default importance on API 26 and later; on
 * older devices it does nothing.
 */
package app.diffuse2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

public enum NotificationChannelManager {
    INSTANCE;

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public void createMiscChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // An empty call; the SDK check above is what keeps API 26 classes from being touched
            // on older versions.
            ApiGuard.requireApi26();

            // NotificationChannel only exists on API 26+
            CharSequence name = "Misc";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = NotificationChannelFactory.createChannel("misc", name, importance);

            // Register the channel with the system
            Context appContext = DiffuseApplication.getAppContext();
            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
