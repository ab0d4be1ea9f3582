/*
 * Shadows AudioManager's static audio policy registration so it always succeeds, marking the
 * policy registered under the id "capture"; every other AudioManager behaviour is inherited from
 * ShadowAudioManager.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * A stand-in for the system audio service's side of playback capture, for the host only:
 * Robolectric has no audio service to register an audio policy with. The system registers the
 * capture policy of a projection that may capture audio; the rest of AudioRecord's playback
 * capture runs for real.
 */
@Implements(AudioManager.class)
public class ShadowCaptureAudioManager extends ShadowAudioManager {

    @Implementation
    protected static int registerAudioPolicyStatic(AudioPolicy policy) {
        policy.setRegistration("capture");
        return AudioManager.SUCCESS;
    }
}
