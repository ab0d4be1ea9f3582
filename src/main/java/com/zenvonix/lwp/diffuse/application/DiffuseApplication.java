/*
 * Sets up process-wide state when the app process starts. onCreate keeps the instance in a static
 * field for getAppContext, installs a pretty-format log adapter tagged "Diffuse", starts the
 * player, visualizer, notification scheduler and misc channel singletons, and then records locale,
 * device and build details in AppLog. The class also supplies WorkManager's configuration through
 * Configuration.Provider.
 */
package com.zenvonix.lwp.diffuse.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.diffuse2.AudioVisualizer;
import app.diffuse2.NotificationChannelManager;
import app.diffuse2.NotificationRegulatorScheduler;
import app.diffuse2.PlayerController;

import app.util.AppLog;

public class DiffuseApplication extends Application implements Configuration.Provider {
    /**
     * Set only in onCreate, so it stays null until the system has created the Application.
     */
    private static DiffuseApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the singletons below start, so any code they run that calls
        // getAppContext gets a non-null context.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("Diffuse").methodCount(1).methodOffset(5).build()) {
        });

        PlayerController.INSTANCE.bindPlayer();
        AudioVisualizer.INSTANCE.init();
        NotificationRegulatorScheduler.getInstance().schedule();
        NotificationChannelManager.getInstance().createMiscChannel();

        // toLanguageTags joins the user's locale list with commas, for example "en-US,de-DE".
        AppLog.putInfo("Env.Locale", getResources().getConfiguration().getLocales().toLanguageTags());
        AppLog.putInfo("Build.MANUFACTURER", Build.MANUFACTURER);
        AppLog.putInfo("Build.MODEL", Build.MODEL);
        AppLog.putInfo("Build.BRAND", Build.BRAND);
        AppLog.putInfo("Build.DEVICE", Build.DEVICE);
        AppLog.putInfo("Build.PRODUCT", Build.PRODUCT);
        // These three build values are fixed literals, not read from generated build constants.
        AppLog.putInfo("BuildConfig.FLAVOR", "publish");
        AppLog.putInfo("BuildConfig.VERSION_NAME", "1.0.0.0 (3298)-PUB");
        AppLog.putInfo("BuildConfig.BUILD_TYPE", "release");
        AppLog.putInfo("Build.VERSION.SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * WorkManager's default configuration, so that it can also start on demand where no start-up
     * provider has initialized it.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }
}
