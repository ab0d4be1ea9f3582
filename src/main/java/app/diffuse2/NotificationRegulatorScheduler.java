/*
 * Enqueues NotificationRegulatorWorker as periodic WorkManager work every 10 minutes, tagged so
 * the next call can find and cancel it.
 */
package app.diffuse2;

import android.content.Context;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.zenvonix.lwp.diffuse.work.NotificationRegulatorWorker;

import androidx.work.BackoffPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public enum NotificationRegulatorScheduler {
    INSTANCE;

    public static NotificationRegulatorScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule() {

        // Cancel existing jobs
        Context appContext = DiffuseApplication.getAppContext();
        // Cancelling by tag first keeps repeated schedule calls from stacking copies of the
        // periodic job.
        WorkManager.getInstance(appContext).cancelAllWorkByTag("NotificationRegulator");

        // With linear backoff, each retry waits 5 minutes times the attempt count: 5, 10, then 15
        // minutes.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationRegulatorWorker.class, 10L, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
                .addTag("NotificationRegulator")
                .build();

        WorkManager.getInstance(appContext).enqueue(request);
    }
}
