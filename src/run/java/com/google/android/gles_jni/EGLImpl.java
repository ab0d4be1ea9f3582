/*
 * Implements every EGL10 call as an EGL with no display. Queries for the current display, surface
 * or context return the EGL_NO_* values. Each operation on a display fails through fail(), and
 * eglGetError reports and clears the error the last failure left. That one error code is the only
 * state, shared by every thread that uses the instance.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the host only, in place of android's EGLImpl of this name: Robolectric loads
 * javax.microedition.khronos.egl outside its sandbox, straight from android-all, where EGLImpl's
 * natives are missing, so the first EGLContext.getEGL() throws UnsatisfiedLinkError (the image
 * cropper asks EGL for the largest texture before it decodes a picture). This one is EGL on a
 * machine without a GPU display: there is no display, so nothing initialises, no config is
 * listed and nothing is created; each failed call leaves EGL_BAD_DISPLAY for eglGetError.
 */
public class EGLImpl implements EGL10 {

    /**
     * Holds the last error until eglGetError reads it; starts as EGL_SUCCESS.
     */
    private int error = EGL_SUCCESS;

    /**
     * Returns false so boolean calls can return it directly; calls with other result types call it
     * for the error and then return their own sentinel.
     */
    private boolean fail() {
        error = EGL_BAD_DISPLAY;
        return false;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return EGL_NO_DISPLAY;
    }

    public boolean eglInitialize(EGLDisplay display, int[] version) {
        return fail();
    }

    public boolean eglTerminate(EGLDisplay display) {
        return fail();
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        // Zero configs are reported whenever a count array is given, so callers that size an array
        // from count[0] get an empty one; a null count is skipped.
        if (count != null) {
            count[0] = 0;
        }
        return fail();
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
        // Same outcome as listing all configs: count 0, false, and EGL_BAD_DISPLAY.
        return eglGetConfigs(display, configs, size, count);
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        return fail();
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) {
        // Callers detect the failure by comparing with EGL_NO_CONTEXT, then read EGL_BAD_DISPLAY
        // from eglGetError.
        fail();
        return EGL_NO_CONTEXT;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) {
        fail();
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) {
        fail();
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) {
        fail();
        return EGL_NO_SURFACE;
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return fail();
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return fail();
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return fail();
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return fail();
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return fail();
    }

    public String eglQueryString(EGLDisplay display, int name) {
        fail();
        // Null, not a string, for any name, e.g. EGL_VENDOR or EGL_EXTENSIONS.
        return null;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return fail();
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return fail();
    }

    public EGLContext eglGetCurrentContext() {
        // The current-object queries leave the stored error untouched.
        return EGL_NO_CONTEXT;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    public EGLSurface eglGetCurrentSurface(int readDraw) {
        return EGL_NO_SURFACE;
    }

    public int eglGetError() {
        // Reading clears it: after a failed eglInitialize, the first eglGetError returns
        // EGL_BAD_DISPLAY and the next returns EGL_SUCCESS.
        int last = error;
        error = EGL_SUCCESS;
        return last;
    }

    // With nothing current there is nothing to wait for or release.
    public boolean eglReleaseThread() {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
