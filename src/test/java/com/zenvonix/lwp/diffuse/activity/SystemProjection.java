/*
 * Implements the system side of a media projection as a binder stub. consent() packs this object
 * into a consent-result intent, and the app's projection classes call back into it. stop() flips
 * the one piece of state, which isValid() and the tests read.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * A stand-in for the system's side of a granted screen capture, for the host only: Robolectric
 * has no media projection service. The system hands the app this token in the consent result;
 * the real MediaProjectionManager and MediaProjection wrap it, and Robolectric's display manager
 * makes the virtual display.
 */
class SystemProjection extends IMediaProjection.Stub {

    boolean stopped;

    /** The consent screen's result data when the user allows the capture. */
    Intent consent() {
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, this);
        return new Intent().putExtras(extras);
    }

    @Override
    public void start(IMediaProjectionCallback callback) {
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public boolean canProjectAudio() {
        // Audio and plain video may be captured; secure video may not.
        return true;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        // Virtual display flags pass through unchanged.
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        // No launch cookie and a task id of -1: the projection is tied to no task.
        return null;
    }

    @Override
    public int getTaskId() {
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        // After stop the token reports itself invalid.
        return !stopped;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
