/*
 * An EGLContext that only records a handle value and never has a GL: getGL always returns null.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the host only, beside EGLImpl here: android's class of this name builds a GLImpl,
 * whose natives Robolectric lacks, and EGL10 makes one (EGL_NO_CONTEXT) as soon as it loads. On
 * this host no context is ever created, so none has a GL.
 */
public class EGLContextImpl extends EGLContext {

    /**
     * Package-visible, and set only by the constructor.
     */
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
