package com.zenvonix.lwp.diffuse.service;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.wallpaper.WallpaperService;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.r_2;

import com.badlogic.gdx.graphics.Color;
import com.zenvonix.lwp.diffuse.viewModel.ServiceLifecycleHelper;

import java.util.concurrent.TimeUnit;

import k6.b_2;

import config.WallpaperConfig;

import app.diffuse2.PlayerController;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

import s1.q_2;

/**
 * Live wallpaper service with its own lifecycle that reports wallpaper colors
 * computed from the shared wallpaper bitmap.
 */
public class LiveWallpaperService extends q_2 implements LifecycleOwner {
    /**
     * Drives this service's Lifecycle; getLifecycle returns it so the service can act as a
     * LifecycleOwner.
     */
    private final ServiceLifecycleHelper viewModel = new ServiceLifecycleHelper(this);
    private b_2 updateSubscription;
    @Override
    public WallpaperService.Engine onCreateEngine() {
        AppLog.logInfo("onCreateEngine");
        return new WallpaperEngine();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lifecycle is moved to created before `this` is passed as the owner of the bitmap
        // stream below.
        viewModel.dispatchCreate();
        // Errors from the bitmap stream are logged and never rethrown.
        updateSubscription = j6.a_2.e(r_2.a(
                this,
                ViewModelHolder.INSTANCE.getViewModel().wallpaperBitmap))
                .c(1L, TimeUnit.SECONDS)
                .f(
                        input -> notifyColorsIfReady((Bitmap) input),
                        throwable -> AppLog.logException((Throwable) throwable)
                );
    }

    @Override
    public void onDestroy() {
        // Lifecycle destroy is dispatched before the subscription is disposed and before
        // super.onDestroy. The j() check avoids disposing an already disposed subscription.
        viewModel.dispatchDestroy();
        if (updateSubscription != null && !updateSubscription.j())
            updateSubscription.a();
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return viewModel.getLifecycle();
    }

    /**
     * Needs API 27 or later, both view-model flags true and a non-null l. In any other case only a
     * warning is logged. The bitmap argument only appears in the log message.
     */
    private void notifyColorsIfReady(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ViewModelHolder holder = ViewModelHolder.INSTANCE;
            Boolean notify =
                    (Boolean) AppLog.valueOr(holder.getViewModel().notifyColors, false);
            Boolean compute =
                    (Boolean) AppLog.valueOr(holder.getViewModel().computeColors, false);
            if (notify && compute && l != null) {
                AppLog.logInfo("notifyColorsChanged " + bitmap + " from engine " + this);
                l.v(Color.g, Color.g, Color.g);
                return;
            }
        }
        // Also reached on devices below API 27.
        AppLog.logWarning("notifyColorsChanged requirements not meet, do not call app.notifyColorsChanged");
    }

    // Hands the player and its configuration to the wallpaper backend
    @Override
    public void f() {
        super.f();
        e(PlayerController.INSTANCE.getPlayer(), WallpaperConfig.create());
    }

    public class WallpaperEngine extends q_2.a_2 {
        @Override
        public void notifyColorsChanged() {
            super.notifyColorsChanged();
            AppLog.logInfo("notifyColorsChanged");
        }

        @Override
        public WallpaperColors onComputeColors() {
            // WallpaperColors.fromBitmap needs API 27. Colors are derived only when both flags are
            // set and a wallpaper bitmap exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ViewModelHolder holder = ViewModelHolder.INSTANCE;
                Boolean compute =
                        (Boolean) AppLog.valueOr(holder.getViewModel().computeColors, false);
                Boolean notify =
                        (Boolean) AppLog.valueOr(holder.getViewModel().notifyColors, false);
                if (compute && notify) {
                    Bitmap bitmap =
                            (Bitmap) AppLog.valueOr(holder.getViewModel().wallpaperBitmap, null);
                    WallpaperColors colors = null;
                    if (bitmap != null)
                        colors = WallpaperColors.fromBitmap(bitmap);
                    if (colors != null) {
                        AppLog.logInfo("onComputeColors " + colors);
                        return colors;
                    }
                }
            }

            // Falls back to the engine's default colors whenever a requirement fails.
            return super.onComputeColors();
        }
    }
}
