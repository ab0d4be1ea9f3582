package app.diffuse2;

import android.content.Context;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.zenvonix.lwp.diffuse.work.NotificationRegulatorWorker;

import f1.a_2;
import f1.m_2;
import f1.s_2;

import java.util.concurrent.TimeUnit;

public enum NotificationRegulatorScheduler {
    INSTANCE;

    public static NotificationRegulatorScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Cancels everything tagged "NotificationRegulator" before enqueuing, so repeated calls leave
     * a single job.
     */
    public void schedule() {

        // Cancel existing jobs
        Context appContext = DiffuseApplication.getAppContext();
        s_2.d(appContext).a("NotificationRegulator");

        // The tag here must match the cancel tag above, or earlier jobs are not cancelled.
        m_2 worker = new m_2.a_2(NotificationRegulatorWorker.class, 10L, TimeUnit.MINUTES)
                .i(a_2.LINEAR, 5L, TimeUnit.MINUTES)
                .a("NotificationRegulator")
                .b();

        s_2.d(appContext).b(worker);
    }
}
