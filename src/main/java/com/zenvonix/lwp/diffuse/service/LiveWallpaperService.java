/*
 * Runs the libGDX-backed live wallpaper with the player from PlayerController, and acts as its own
 * LifecycleOwner so LiveData in the shared view model can be observed for the service's lifetime.
 * onCreate starts the lifecycle and then subscribes to playerTextureSource through a one-second
 * debounce; each settled bitmap leads to notifyColorsIfReady, which asks the backend app to notify
 * color changes when both view-model flags are true. The engine's onComputeColors derives
 * WallpaperColors from the current playerTextureSource bitmap under the same two flags, and falls
 * back to the default colors otherwise. onDestroy undoes onCreate in reverse order.
 */
package com.zenvonix.lwp.diffuse.service;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.wallpaper.WallpaperService;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.Color;
import com.zenvonix.lwp.diffuse.viewModel.LifecycleDispatcher;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.diffuse2.PlayerController;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

/**
 * Live wallpaper service with its own lifecycle that reports wallpaper colors
 * computed from the shared wallpaper bitmap.
 */
public class LiveWallpaperService extends AndroidLiveWallpaperService implements LifecycleOwner {
    /**
     * Supplies the Lifecycle returned by getLifecycle; it is started in onCreate and stopped in
     * onDestroy, and the LiveData publisher below is bound to it.
     */
    private final LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(this);
    /**
     * Kept so onDestroy can dispose the texture subscription.
     */
    private Disposable updateSubscription;
    @Override
    public WallpaperService.Engine onCreateEngine() {
        AppLog.logInfo("onCreateEngine");
        return new WallpaperEngine();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleDispatcher.start();
        // toPublisher observes on behalf of this owner, so the lifecycle must be started first.
        // The debounce emits only after a full second passes with no new bitmap: bitmaps at 0.0 s,
        // 0.4 s and 0.9 s give one call, at about 1.9 s, with the last bitmap. An error is only
        // logged, and it ends the subscription for the rest of the service's life.
        updateSubscription = Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(
                this,
                ViewModelHolder.INSTANCE.getViewModel().playerTextureSource))
                .debounce(1L, TimeUnit.SECONDS)
                .subscribe(
                        input -> notifyColorsIfReady(input),
                        throwable -> AppLog.logException(throwable)
                );
    }

    @Override
    public void onDestroy() {
        // Lifecycle destroy is dispatched before the subscription is disposed and before
        // super.onDestroy. The isDisposed check avoids disposing an already disposed subscription.
        lifecycleDispatcher.stop();
        if (updateSubscription != null && !updateSubscription.isDisposed())
            updateSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleDispatcher.getLifecycle();
    }

    /**
     * Needs API 27 or later, both view-model flags true and a non-null app. In any other case only
     * a warning is logged. The bitmap argument only appears in the log message.
     */
    private void notifyColorsIfReady(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ViewModelHolder holder = ViewModelHolder.INSTANCE;
            Boolean notify =
                    AppLog.valueOr(holder.getViewModel().enableWallpaperColorApi, false);
            Boolean compute =
                    AppLog.valueOr(holder.getViewModel().supportsAdaptiveIcons, false);
            // The same Color.BLACK is passed for all three arguments whatever the bitmap holds;
            // the bitmap is only used in the log line.
            if (notify && compute && app != null) {
                AppLog.logInfo("notifyColorsChanged " + bitmap + " from engine " + this);
                app.notifyColorsChanged(Color.BLACK, Color.BLACK, Color.BLACK);
                return;
            }
        }
        AppLog.logWarning("notifyColorsChanged requirements not meet, do not call app.notifyColorsChanged");
    }

    // Hands the player and its configuration to the wallpaper backend
    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(PlayerController.INSTANCE.getPlayer(), new AndroidApplicationConfiguration());
    }

    /**
     * Engine that logs each notifyColorsChanged call and computes its colors from the player
     * texture.
     */
    public class WallpaperEngine extends AndroidWallpaperEngine {
        @Override
        public void notifyColorsChanged() {
            super.notifyColorsChanged();
            AppLog.logInfo("notifyColorsChanged");
        }

        @Override
        public WallpaperColors onComputeColors() {
            // Colors come from the texture only on API 27 or later, with both flags true and a
            // bitmap from which WallpaperColors.fromBitmap gives a result; every other case
            // returns the default from super.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ViewModelHolder holder = ViewModelHolder.INSTANCE;
                Boolean compute =
                        AppLog.valueOr(holder.getViewModel().supportsAdaptiveIcons, false);
                Boolean notify =
                        AppLog.valueOr(holder.getViewModel().enableWallpaperColorApi, false);
                if (compute && notify) {
                    Bitmap bitmap =
                            AppLog.valueOr(holder.getViewModel().playerTextureSource, null);
                    WallpaperColors colors = null;
                    if (bitmap != null)
                        colors = WallpaperColors.fromBitmap(bitmap);
                    if (colors != null) {
                        AppLog.logInfo("onComputeColors " + colors);
                        return colors;
                    }
                }
            }

            return super.onComputeColors();
        }
    }
}
