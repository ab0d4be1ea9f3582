/*
 * Runs under WorkManager. doWork only calls AppLog.restartListener and then reports success, so a
 * run is never retried because of its result. When and how often it runs depends on the work
 * request that schedules it.
 */
package com.zenvonix.lwp.diffuse.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.util.AppLog;

/**
 * Periodic job scheduled by NotificationRegulatorScheduler. It asks the system to rebind the
 * notification listener, so a listener the system has dropped comes back.
 */
public class NotificationRegulatorWorker extends Worker {

    public NotificationRegulatorWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppLog.restartListener();
        return Result.success();
    }
}
