/*
 * Robolectric tests of the application's startup and of the notification regulator worker. The
 * first test checks what starting the application did: the "misc" channel exists, the device info
 * carries the version, exactly one unfinished NotificationRegulator job remains even after another
 * schedule call, and a player exists. The second test runs the worker directly and checks that it
 * asks the notification listener to rebind.
 */
package com.zenvonix.lwp.diffuse.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.zenvonix.lwp.diffuse.work.NotificationRegulatorWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.Collections;
import java.util.UUID;

import app.diffuse2.NotificationRegulatorScheduler;
import app.diffuse2.PlayerController;
import app.util.AppLog;

@RunWith(RobolectricTestRunner.class)
public class DiffuseApplicationTest {

    @Test
    public void startSchedulesTheRegulatorAndCreatesTheChannel() throws Exception {
        // Robolectric has already created and started this application before the test runs, so
        // its startup work is done.
        DiffuseApplication app = (DiffuseApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("misc"));
        assertTrue(AppLog.getDeviceInfo(app).contains("BuildConfig.VERSION_NAME: 1.0.0.0 (3298)-PUB"));

        // The scheduler cancels before it enqueues, so each start leaves one live job.
        assertEquals(1, liveRegulators(app));
        NotificationRegulatorScheduler.getInstance().schedule();
        assertEquals(1, liveRegulators(app));
        assertNotNull(PlayerController.INSTANCE.getPlayer());
    }

    /**
     * Enqueued or, while WorkManager runs a period of it, running.
     */
    private static long liveRegulators(DiffuseApplication app) throws Exception {
        // Counts jobs tagged NotificationRegulator whose state is not finished, that is enqueued,
        // blocked or running.
        return WorkManager.getInstance(app).getWorkInfosByTag("NotificationRegulator").get().stream()
                .filter(info -> !info.getState().isFinished()).count();
    }

    @Test
    public void regulatorWorkerRebindsTheListener() {
        int before = ShadowNotificationListenerService.getRebindRequestCount();
        // Run attempt 1 and a direct executor, Runnable::run; the other dependencies are left
        // null, as doWork is called on the worker directly.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        NotificationRegulatorWorker worker = new NotificationRegulatorWorker(RuntimeEnvironment.getApplication(), params);
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        // WorkManager may run a period of the scheduled job meanwhile, which rebinds too.
        assertTrue(ShadowNotificationListenerService.getRebindRequestCount() > before);
    }
}
