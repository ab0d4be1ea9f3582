/*
 * Derives UI flags and a progress string from a shared view model reached through ViewModelHolder.
 * At construction, bindAnnotatedMethods runs each @AutoInvoke method. Each one registers a
 * LiveData from the shared model as a source of one MediatorLiveData field and maps every emitted
 * value through a private update method. setupPanelVisible sits one level higher: it listens to
 * three of the derived flags rather than to the shared model. As MediatorLiveData, these forward
 * source values only while they have active observers of their own.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;

import annotations.AutoInvoke;

import app.diffuse2.ViewModelHolder;

public class PlayerViewModel extends AnnotatedActionViewModel {

    public MediatorLiveData<Boolean> liveBeatsEnabled = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> wallpaperButtonVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> notificationButtonVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> audioPermissionNeeded  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> setupPanelVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> playingTitleVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> playingTextVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> playingSubTextVisible  = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> albumArtVisible  = new MediatorLiveData<>();
    public MediatorLiveData<String> playingProgress  = new MediatorLiveData<>();
    /**
     * True on API 26 and above, where notification channels exist.
     */
    public MutableLiveData<Boolean> notificationChannelSupported  = new MutableLiveData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    public MutableLiveData<Boolean> setupPanelExpanded  = new MutableLiveData(false);

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public PlayerViewModel() {
        // Field initializers have already run at this point, so every mediator exists before the
        // annotated methods add sources to it.
        bindAnnotatedMethods();
    }

    private void updateLiveBeatsEnabled(Boolean bool) {
        liveBeatsEnabled.setValue(bool);
    }

    private void updateAudioPermissionNeeded(Boolean bool) {
        // This flag is inverted, as are the notification and wallpaper flags below: a granted
        // permission, an active notification or a set wallpaper hides its button, so true means
        // that step is still pending.
        audioPermissionNeeded.setValue(!bool);
    }

    private void updateAlbumArtVisible(Drawable d) {
        albumArtVisible.setValue(d!=null);
    }

    private void updateNotificationButtonVisible(Boolean bool) {
        notificationButtonVisible.setValue(!bool);
    }

    private void updateWallpaperButtonVisible(Boolean bool) {
        wallpaperButtonVisible.setValue(!bool);
    }
    
    private void updateSetupPanelVisibility(Boolean value) {
        // The argument is ignored and all three flags are read again, with false passed as the
        // fallback. Whichever source fired, the panel shows while any step is pending. For
        // example, a set wallpaper, an active notification and a missing permission give false,
        // false, true, so the panel is visible.
        boolean wallpaperPending = AppLog.valueOr(wallpaperButtonVisible, false);
        boolean notificationPending = AppLog.valueOr(notificationButtonVisible, false);
        boolean permissionPending = AppLog.valueOr(audioPermissionNeeded, false);
        setupPanelVisible.setValue(wallpaperPending || notificationPending || permissionPending);
    }

    private void updatePlayingTitleVisible(String text) {
        // Null and empty strings both hide the title, so "" gives false and "a" gives true; the
        // text and subtext flags use the same rule.
        playingTitleVisible.setValue(text != null && text.length() > 0);
    }

    private void updatePlayingTextVisible(String text) {
        playingTextVisible.setValue(text != null && text.length() > 0);
    }

    private void updatePlayingSubTextVisible(String text) {
        playingSubTextVisible.setValue(text != null && text.length() > 0);
    }

    private void updatePlayingProgress(Long value) {
        // The argument is ignored and playbackPosition is read again, defaulting to 0 before its
        // first value.
        long val = AppLog.valueOr(ViewModelHolder.INSTANCE.getViewModel().playbackPosition, 0L);
        playingProgress.setValue(String.format("%s", AppLog.formatDuration(val)));
    }

    @AutoInvoke
    public void enableLiveBeatsCheckBox() {
        // audioPermissionGranted feeds two mediators: liveBeatsEnabled takes it unchanged, and
        // audioPermissionNeeded below takes its inverse.
        liveBeatsEnabled.addSource(ViewModelHolder.INSTANCE.getViewModel().audioPermissionGranted,
                bool-> updateLiveBeatsEnabled(bool));
    }

    @AutoInvoke
    public void showSetWallpaperButton() {
        wallpaperButtonVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().wallpaperSet,
                bool -> updateWallpaperButtonVisible(bool));

    }

    @AutoInvoke
    public void showSetNotificationButton() {
        notificationButtonVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().notificationActive,
                bool -> updateNotificationButtonVisible(bool));
    }

    @AutoInvoke
    public void showAudioPermissionButton() {
        audioPermissionNeeded.addSource(ViewModelHolder.INSTANCE.getViewModel().audioPermissionGranted,
                bool -> updateAudioPermissionNeeded(bool));
    }

    @AutoInvoke
    public void showSetupPanel() {
        // A single observer is shared by all three sources because updateSetupPanelVisibility
        // recomputes from current values no matter which source changed.
        Observer<Boolean> observer = value -> updateSetupPanelVisibility(value);
        setupPanelVisible.addSource(wallpaperButtonVisible, observer);
        setupPanelVisible.addSource(notificationButtonVisible, observer);
        setupPanelVisible.addSource(audioPermissionNeeded, observer);
    }

    @AutoInvoke
    public void showPlayingTitle() {
        playingTitleVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().title,
                text -> updatePlayingTitleVisible(text));
    }

    @AutoInvoke
    public void showPlayingText() {
        playingTextVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().subtitle,
                text -> updatePlayingTextVisible(text));
    }

    @AutoInvoke
    public void showPlayingSubText() {
        playingSubTextVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().album,
                text -> updatePlayingSubTextVisible(text));
    }

    @AutoInvoke
    public void showPlayingAlbumArt() {
        // Album art counts as visible whenever any drawable is present.
        albumArtVisible.addSource(ViewModelHolder.INSTANCE.getViewModel().albumArtDrawable,
                drawable -> updateAlbumArtVisible(drawable));
    }

    @AutoInvoke
    public void playingProgressReadable () {
        playingProgress.addSource(ViewModelHolder.INSTANCE.getViewModel().playbackPosition,
                value -> updatePlayingProgress(value));
    }
}
