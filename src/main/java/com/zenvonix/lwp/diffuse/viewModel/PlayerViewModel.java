package com.zenvonix.lwp.diffuse.viewModel;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import util.AppLog;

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
     * True on API 26 and above.
     */
    public MutableLiveData<Boolean> notificationChannelSupported  = new MutableLiveData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    public MutableLiveData<Boolean> setupPanelExpanded  = new MutableLiveData(false);

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public PlayerViewModel() {
        // Field initializers have already run at this point, so every LiveData the annotated
        // methods touch is non-null.
        bindAnnotatedMethods();
    }

    private void updateLiveBeatsEnabled(Boolean bool) {
        liveBeatsEnabled.l(bool);
    }

    private void updateAudioPermissionNeeded(Boolean bool) {
        audioPermissionNeeded.l(!bool);
    }

    private void updateAlbumArtVisible(Drawable d) {
        // Any non-null drawable counts as visible.
        albumArtVisible.l(d!=null);
    }

    private void updateNotificationButtonVisible(Boolean bool) {
        notificationButtonVisible.l(!bool);
    }

    private void updateWallpaperButtonVisible(Boolean bool) {
        wallpaperButtonVisible.l(!bool);
    }
    
    private void updateSetupPanelVisibility(Boolean value) {
        // The incoming value is ignored and all three flags are read fresh. Each defaults to false
        // before its first value, so any single pending step shows the panel.
        boolean wallpaperPending = (Boolean)AppLog.valueOrDefault(wallpaperButtonVisible, false);
        boolean notificationPending = (Boolean)AppLog.valueOrDefault(notificationButtonVisible, false);
        boolean permissionPending = (Boolean)AppLog.valueOrDefault(audioPermissionNeeded, false);
        setupPanelVisible.l(wallpaperPending || notificationPending || permissionPending);
    }

    private void updatePlayingTitleVisible(String text) {
        // Both null and the empty string count as hidden.
        playingTitleVisible.l(text != null && text.length() > 0);
    }

    private void updatePlayingTextVisible(String text) {
        playingTextVisible.l(text != null && text.length() > 0);
    }

    private void updatePlayingSubTextVisible(String text) {
        playingSubTextVisible.l(text != null && text.length() > 0);
    }

    private void updatePlayingProgress(Long value) {
        // The argument is ignored and playingPosition is read again, defaulting to 0 before its
        // first value.
        long val = (Long) AppLog.valueOrDefault(ViewModelHolder.INSTANCE.getViewModel().playingPosition, 0L);
        // The "%s" format yields the same text as the formatted duration alone.
        playingProgress.l(String.format("%s", AppLog.formatDuration(val)));
    }

    @AutoInvoke
    public void enableLiveBeatsCheckBox() {
        liveBeatsEnabled.o(ViewModelHolder.INSTANCE.getViewModel().audioPermissionGranted,
                bool-> updateLiveBeatsEnabled(bool));
    }

    @AutoInvoke
    public void showSetWallpaperButton() {
        wallpaperButtonVisible.o(ViewModelHolder.INSTANCE.getViewModel().wallpaperSet,
                bool -> updateWallpaperButtonVisible(bool));

    }

    @AutoInvoke
    public void showSetNotificationButton() {
        notificationButtonVisible.o(ViewModelHolder.INSTANCE.getViewModel().notificationActive,
                bool -> updateNotificationButtonVisible(bool));
    }

    @AutoInvoke
    public void showAudioPermissionButton() {
        // Uses the same source as enableLiveBeatsCheckBox, but with the value inverted.
        audioPermissionNeeded.o(ViewModelHolder.INSTANCE.getViewModel().audioPermissionGranted,
                bool -> updateAudioPermissionNeeded(bool));
    }

    @AutoInvoke
    public void showSetupPanel() {
        // One observer is shared by all three sources, so a change in any of them recomputes the
        // panel flag.
        Observer<Boolean> observer = value -> updateSetupPanelVisibility(value);
        setupPanelVisible.o(wallpaperButtonVisible, observer);
        setupPanelVisible.o(notificationButtonVisible, observer);
        setupPanelVisible.o(audioPermissionNeeded, observer);
    }

    @AutoInvoke
    public void showPlayingTitle() {
        playingTitleVisible.o(ViewModelHolder.INSTANCE.getViewModel().playingTitle,
                text -> updatePlayingTitleVisible(text));
    }

    @AutoInvoke
    public void showPlayingText() {
        playingTextVisible.o(ViewModelHolder.INSTANCE.getViewModel().playingText,
                text -> updatePlayingTextVisible(text));
    }

    @AutoInvoke
    public void showPlayingSubText() {
        playingSubTextVisible.o(ViewModelHolder.INSTANCE.getViewModel().playingSubText,
                text -> updatePlayingSubTextVisible(text));
    }

    @AutoInvoke
    public void showPlayingAlbumArt() {
        albumArtVisible.o(ViewModelHolder.INSTANCE.getViewModel().playingAlbumArt,
                drawable -> updateAlbumArtVisible(drawable));
    }

    @AutoInvoke
    public void playingProgressReadable () {
        playingProgress.o(ViewModelHolder.INSTANCE.getViewModel().playingPosition,
                value -> updatePlayingProgress(value));
    }
}
