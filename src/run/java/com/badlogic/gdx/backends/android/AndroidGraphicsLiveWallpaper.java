/*
 * Gives the libGDX Android backend a GL surface view that draws onto the live wallpaper's surface
 * holder. createGLSurfaceView builds the view with getHolder redirected to getSurfaceHolder, then
 * gives it the backend's EGL config chooser and this graphics as renderer. onDestroyGLSurfaceView
 * later ends the view's GL thread.
 */
package com.badlogic.gdx.backends.android;

import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

/**
 * Stand-in for the host only, in place of gdx-backend-android 1.11.0's class of this name: the
 * real one first asks EGL whether OpenGL ES 2.0 is there, and Robolectric has no EGL (its
 * EGLImpl natives are missing), so the wallpaper backend could not start under it. This one
 * builds the same GL surface view on the wallpaper's surface holder without that question; the
 * rest of the backend is the real one. On the host the view's GL thread never draws, since no
 * surface size is ever reported. Only the members the backend calls on the host are here.
 */
public final class AndroidGraphicsLiveWallpaper extends AndroidGraphics {
    public AndroidGraphicsLiveWallpaper(AndroidLiveWallpaper application, AndroidApplicationConfiguration config,
                                        ResolutionStrategy resolutionStrategy) {
        super(application, config, resolutionStrategy, false);
    }

    SurfaceHolder getSurfaceHolder() {
        AndroidLiveWallpaperService service = ((AndroidLiveWallpaper) app).service;
        // The holder is read while the service's sync object is locked, so the read waits for any
        // other code holding that lock.
        synchronized (service.sync) {
            return service.getSurfaceHolder();
        }
    }

    @Override
    protected GLSurfaceView20 createGLSurfaceView(AndroidApplicationBase application, ResolutionStrategy resolutionStrategy) {
        GLSurfaceView20 view = new GLSurfaceView20(application.getContext(), resolutionStrategy) {
            @Override
            public SurfaceHolder getHolder() {
                // Every getHolder call on the view returns the wallpaper service's holder instead
                // of the view's own surface.
                return getSurfaceHolder();
            }
        };
        // The config chooser must be set before setRenderer, which GLSurfaceView requires and
        // which starts the GL thread.
        view.setEGLConfigChooser(getEglConfigChooser());
        view.setRenderer(this);
        return view;
    }

    /**
     * Called by AndroidLiveWallpaper.onDestroy; stops the view's GL thread.
     */
    public void onDestroyGLSurfaceView() {
        view.onDetachedFromWindow();
    }
}
