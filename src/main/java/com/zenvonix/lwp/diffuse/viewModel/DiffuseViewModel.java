/*
 * Holds the wallpaper's state as LiveData fields, keeps the settings among them in private
 * SharedPreferences, and derives the texture the renderer draws and the brightness offset it
 * applies. Construction calls refreshState, which loads screen metrics, permission and wallpaper
 * status, stored settings and saved album art, and then records the current version code. The
 * @AutoInvoke methods wire MediatorLiveData chains. A change to any persisted field raises
 * settingsSaveTrigger, which writes all settings unless a restore is running. A change to album
 * art updates the drawable and the player texture, and saves album.jpeg when preservation across
 * restarts is on. refreshState runs again each time engineOnlineFlag turns true.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import java.util.Date;
import java.util.Optional;

import app.util.AppLog;

import app.diffuse2.PalettePool;

import app.wallpaper.model.Background;

import annotations.AutoInvoke;

import com.badlogic.gdx.Gdx;

public class DiffuseViewModel extends AnnotatedActionViewModel {

    /**
     * Starts false. A switch to true reruns refreshState through onEngineOnlineChanged, and
     * restoreAlbumArt does nothing while it is false.
     */
    public MutableLiveData<Boolean> engineOnlineFlag = new MutableLiveData<>(false);

    /**
     * Loaded from and saved to the same store as the settings; migrateIfNewVersion compares it
     * with the version code built into this class.
     */
    public MutableLiveData<Integer> recordedAppVersionCode = new MutableLiveData<>();
    public MutableLiveData<Long> recordedAppInstallTimeStamp = new MutableLiveData<>();
    public MutableLiveData<Boolean> appReviewRequested = new MutableLiveData<>();

    /**
     * Filled by refreshState from AppLog helpers on the application context; this class never
     * writes them anywhere else.
     */
    public MutableLiveData<Integer> screenWidth = new MutableLiveData<>();
    public MutableLiveData<Integer> screenHeight = new MutableLiveData<>();
    public MutableLiveData<Integer> screenDensity = new MutableLiveData<>();
    public MutableLiveData<Boolean> supportsAdaptiveIcons = new MutableLiveData<>();

    public MutableLiveData<Boolean> albumArtIdChanged = new MutableLiveData<>();
    public MutableLiveData<Boolean> playing = new MutableLiveData<>();
    public MutableLiveData<Boolean> albumArtLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> albumArtError = new MutableLiveData<>();
    public MutableLiveData<Boolean> albumArtRequested = new MutableLiveData<>();
    public MutableLiveData<Boolean> albumArtCleared = new MutableLiveData<>();
    /**
     * The art currently shown. It feeds albumArtDrawable, playerTextureSource and
     * albumArtSaveTrigger, and restoreAlbumArt may post the saved album.jpeg into it.
     */
    public MutableLiveData<Bitmap> albumArt = new MutableLiveData<>();

    /**
     * What plays, as the notification listener reads it from the media notification.
     */
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> album = new MutableLiveData<>();
    public MutableLiveData<String> packageName = new MutableLiveData<>();
    public MutableLiveData<Long> playbackPosition = new MutableLiveData<>();

    public MutableLiveData<Boolean> audioPermissionGranted = new MutableLiveData<>();
    public MutableLiveData<Boolean> wallpaperSet = new MutableLiveData<>();
    public MutableLiveData<Boolean> notificationActive = new MutableLiveData<>(false);

    /**
     * The settings panel is always shown over the wallpaper, which the main screen darkens for it.
     */
    public MutableLiveData<Boolean> sideBarVisible = new MutableLiveData<>(true);

    /**
     * Follows albumArt but skips nulls, so it keeps the last non-null art as a BitmapDrawable.
     */
    public MediatorLiveData<Drawable> albumArtDrawable = new MediatorLiveData<>();

    /**
     * Holds the bitmap chosen by applyPlayerTexture. As with any MediatorLiveData, its four
     * sources feed it only while something observes it.
     */
    public MediatorLiveData<Bitmap> playerTextureSource = new MediatorLiveData<>();

    /**
     * Fixed label; the number in parentheses is the same as newVersion in migrateIfNewVersion.
     */
    public MutableLiveData<String> appVersionName = new MutableLiveData<>("1.0.0.0 (3298)-PUB");
    public MutableLiveData<Float> noiseSpeedMin = new MutableLiveData<>();
    public MutableLiveData<Float> noiseSpeedMax = new MutableLiveData<>();

    public MutableLiveData<Float> brightnessOffset = new MutableLiveData<>();
    /**
     * Equals brightnessOffset, or 0 while enableWallpaperColorApi is true; applyBrightnessOffset
     * recomputes it when either value changes.
     */
    public MediatorLiveData<Float> appliedBrightnessOffset = new MediatorLiveData<>();

    public MutableLiveData<Boolean> saveRequested = new MutableLiveData<>();


    public MutableLiveData<Boolean> enableLiveBeats = new MutableLiveData<>();
    public MutableLiveData<Float> liveBeatsStrength = new MutableLiveData<>();

    public MutableLiveData<Boolean> enableDebugMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> enablePreserveState = new MutableLiveData<>();
    public MutableLiveData<Boolean> preserveStateAfterRestart = new MutableLiveData<>();
    public MutableLiveData<Boolean> preserveStateAfterPause = new MutableLiveData<>();
    public MutableLiveData<String> defaultAlbumArtId = new MutableLiveData<>();
    public MutableLiveData<Boolean> enableWallpaperColorApi = new MutableLiveData<>();
    public MutableLiveData<Boolean> enableGraphicsOverride = new MutableLiveData<>();
    public MutableLiveData<Boolean> enablePerformanceMode = new MutableLiveData<>();
    public MutableLiveData<Float> noiseScale = new MutableLiveData<>();

    /**
     * A new Date on each trigger makes every change a fresh value. The handlers ignore the value
     * and react only to the event.
     */
    private MediatorLiveData<Date> albumArtSaveTrigger = new MediatorLiveData<>();
    /**
     * Raised by every persisted field listed in needsSave, and observed forever so that those
     * sources stay active.
     */
    private MediatorLiveData<Date> settingsSaveTrigger = new MediatorLiveData<>();
    /**
     * True while restorePreferences runs, so that a restored value does not save the ones not yet
     * restored over their stored values.
     */
    private boolean restoring = false;

    public DiffuseViewModel() {
        super();

        bindAnnotatedMethods();

        refreshState();

        // Runs after refreshState so the check sees the stored recordedAppVersionCode rather than
        // an unset value. On a first install, the stored default 0 differs from the built-in code,
        // so the migration records it.
        migrateIfNewVersion();
    }

    /**
     * Example: brightnessOffset 0.3 with the color API off gives 0.3, and with it on gives 0. An
     * unset offset counts as 0 and an unset toggle as off.
     */
    private void applyBrightnessOffset() {
        float bo = AppLog.valueOr(brightnessOffset, 0f);
        boolean enableWallpaperColorApi = AppLog.valueOr(this.enableWallpaperColorApi, false);
        float abo = enableWallpaperColorApi ? 0f : bo;
        appliedBrightnessOffset.setValue(abo);
    }

    /**
     * online is unboxed here. The initial false, delivered when engineOnline registers its
     * observer, does not cause a refresh.
     */
    private void onEngineOnlineChanged(Boolean online) {
        if (online) {
            refreshState();
        }
    }

    /**
     * The bitmap argument is unused because saveAlbumArt reads albumArt itself, and it checks the
     * flag again when the trigger fires.
     */
    private void onAlbumArtChanged(Bitmap a) {
        boolean preserve = AppLog.valueOr(preserveStateAfterRestart, false);

        if (preserve) {
            // Schedule writing the new album art to disk
            albumArtSaveTrigger.setValue(new Date());
        }
    }

    @AutoInvoke
    public void playerTexture() {
        // Every source change reruns the same payload, which rereads all four values instead of
        // using the one that changed.
        Runnable payload = () -> applyPlayerTexture();

        playerTextureSource.addSource(albumArt, (i) -> runOnAlbumArtChange(payload, i));
        playerTextureSource.addSource(defaultAlbumArtId, (i) -> runOnAlbumArtIdChange(payload, i));
        playerTextureSource.addSource(playing, (i) -> runOnPlayingChange(payload, i));
        playerTextureSource.addSource(preserveStateAfterPause, (i) -> runOnPreserveStateChange(payload, i));

    }

    @AutoInvoke
    public void engineOnline() {
        // observeForever delivers the current value at once and keeps the observer for the
        // ViewModel's whole lifetime.
        engineOnlineFlag.observeForever(this::onEngineOnlineChanged);

    }

    @AutoInvoke
    public void playingAlbumArtDrawable() {
        albumArtDrawable.addSource(albumArt, this::publishAlbumArtDrawable);
    }


    /**
     * An unset preserveStateAfterPause counts as true here, while restorePreferences loads false
     * when nothing is stored.
     */
    private void applyPlayerTexture() {
        Bitmap currentArt = AppLog.valueOr(albumArt, null);
        boolean play = AppLog.valueOr(playing, false);
        boolean preserve = AppLog.valueOr(preserveStateAfterPause, true);

        Bitmap texture;
        // Example: playing false, preserveStateAfterPause false and art present leads to the
        // default art. Playing true with no art also leads there, because the art must be
        // non-null.
        if ((play || preserve) && currentArt != null) {
            // Simple case, livewallpaper is playing, or we prefer to keep preserved art
            texture = currentArt;
        } else {
            // Not playing, or don't preserve art, either way let's use default art
            String albumId = AppLog.valueOr(defaultAlbumArtId, "monochrome");

            // The first palette whose key equals the id wins. If it is missing or unavailable, the
            // bundled monochrome image is used, so texture is never left unassigned.
            Optional<Background> palette = PalettePool.getInstance().getPalettes().stream()
               .filter((a) -> matchesAlbumArtId(albumId, a))
               .findFirst();

            if (palette.isPresent() && palette.get().isAvailable()) {
                texture = palette.get().loadBitmap();
            } else {
                // This fallback bitmap is decoded from resources again each time the branch runs.
                texture = BitmapFactory.decodeResource(DiffuseApplication.getAppContext().getResources(), R.mipmap.album_monochrome);
            }
        }
        AppLog.setValue(playerTextureSource, texture, false);

        AppLog.log("playingAlbumArt album " + texture + " play " + play + " preserveOnPause " + preserve );
        // Gdx.graphics is null until the wallpaper engine has started.
        if (Gdx.graphics != null) {
            Gdx.graphics.requestRendering();
        }
    }

    private void publishAlbumArtDrawable(Bitmap bitmap) {
        // A null bitmap leaves the previous drawable in place rather than clearing it.
        if (bitmap == null) {
            return;
        }
        // Convert Bitmap to Drawable for ImageView
        BitmapDrawable drawable = new BitmapDrawable(DiffuseApplication.getAppContext().getResources(), bitmap);
        albumArtDrawable.setValue(drawable);
    }

    /**
     * Once the save chain is wired, each setValue below raises settingsSaveTrigger at once, and
     * restoring makes onSettingsSaveDue skip those saves. The keys and defaults match those in
     * savePreferences.
     */
    private void restorePreferences() {
        AppLog.log("restore");
        SharedPreferences prefs = getPreferences();
        restoring = true;

        enableLiveBeats.setValue(prefs.getBoolean("enableLiveBeats", false));
        liveBeatsStrength.setValue(prefs.getFloat("liveBeatsStrength", (float) 0.5));
        enableDebugMode.setValue(prefs.getBoolean("enableDebugMode", false));
        enableGraphicsOverride.setValue(prefs.getBoolean("enableGraphicsOverride", true));
        enableWallpaperColorApi.setValue(prefs.getBoolean("enableWallpaperColorAPI", false));

        // Performance mode
        enablePerformanceMode.setValue(prefs.getBoolean("enablePerformanceMode", false));

        // Noise scale
        noiseScale.setValue(prefs.getFloat("noiseScale", 0.8f));
        // Album art changes and saved state
        enablePreserveState.setValue(prefs.getBoolean("enablePreserveState", true));
        preserveStateAfterRestart.setValue(prefs.getBoolean("preserveStateAfterRestart", false));
        preserveStateAfterPause.setValue(prefs.getBoolean("preserveStateAfterPause", false));
        // A single default album cover used when art not available for whatever reason
        defaultAlbumArtId.setValue(prefs.getString("defaultAlbumArtID", "monochrome"));

        noiseSpeedMin.setValue(prefs.getFloat("noiseSpeedMin", 0.05f));
        noiseSpeedMax.setValue(prefs.getFloat("noiseSpeedMax", 0.5f));
        brightnessOffset.setValue(prefs.getFloat("brightnessOffset", 0f));

        // The install time defaults to the current time when none was ever stored.
        recordedAppVersionCode.setValue(prefs.getInt("recordedAppVersionCode", 0));
        recordedAppInstallTimeStamp.setValue(prefs.getLong("recordedAppInstallTimeStamp", System.currentTimeMillis()));
        appReviewRequested.setValue(prefs.getBoolean("appReviewRequested", false));
        restoring = false;
    }

    private void restoreAlbumArt() {
        Boolean engineOnline = AppLog.valueOr(engineOnlineFlag, false);
        AppLog.log("restoreAlbumArt engineOnline " + engineOnline);

        SharedPreferences prefs = getPreferences();

        // Art already held in albumArt is kept. album.jpeg is read from storage only when no art
        // is held and the stored preserveStateAfterRestart is true.
        if (engineOnline) {
            Bitmap bitmap = AppLog.valueOr(albumArt, null);

            if (bitmap == null && prefs.getBoolean("preserveStateAfterRestart", false)) {
                AppLog.log("load local save");
                bitmap = AppLog.loadBitmap(AppLog.getStorageDir(), "album.jpeg");
            }

            if (bitmap != null) {
                // postValue delivers on the main thread later, not before this method returns.
                albumArt.postValue(bitmap);
            } else {
                AppLog.logError("bitmap null");
            }
        }
    }

    /**
     * Writes every persisted field, whichever one changed. The key strings must stay exactly as
     * restorePreferences reads them, including enableWallpaperColorAPI and defaultAlbumArtID, or
     * stored values are no longer found.
     */
    private void savePreferences() {
        AppLog.log("save");
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor e = prefs.edit();

        e.putBoolean("enableLiveBeats", AppLog.valueOr(enableLiveBeats, false));
        e.putFloat("liveBeatsStrength", AppLog.valueOr(liveBeatsStrength, (float) 0.5));
        e.putBoolean("enableDebugMode", AppLog.valueOr(enableDebugMode, false));
        e.putBoolean("enableGraphicsOverride", AppLog.valueOr(enableGraphicsOverride, true));
        e.putBoolean("enablePerformanceMode", AppLog.valueOr(enablePerformanceMode, false));
        e.putBoolean("enableWallpaperColorAPI", AppLog.valueOr(enableWallpaperColorApi, false));
        e.putFloat("noiseScale", AppLog.valueOr(noiseScale, 0.8f));

        e.putBoolean("enablePreserveState", AppLog.valueOr(enablePreserveState, true));
        e.putBoolean("preserveStateAfterPause", AppLog.valueOr(preserveStateAfterPause, false));
        e.putBoolean("preserveStateAfterRestart", AppLog.valueOr(preserveStateAfterRestart, false));

        e.putString("defaultAlbumArtID", AppLog.valueOr(defaultAlbumArtId, "monochrome"));

        e.putFloat("noiseSpeedMin", AppLog.valueOr(noiseSpeedMin, 0.05f));
        e.putFloat("noiseSpeedMax", AppLog.valueOr(noiseSpeedMax, 0.5f));
        e.putFloat("brightnessOffset", AppLog.valueOr(brightnessOffset, 0f));

        e.putInt("recordedAppVersionCode", AppLog.valueOr(recordedAppVersionCode, 0));
        e.putLong("recordedAppInstallTimeStamp", AppLog.valueOr(recordedAppInstallTimeStamp, System.currentTimeMillis()));
        e.putBoolean("appReviewRequested", AppLog.valueOr(appReviewRequested, false));

        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        e.apply();
    }

    private void saveAlbumArt() {
        AppLog.log("saveAlbumArt");
        // Saves only when preservation across restarts is on and art exists; otherwise any earlier
        // album.jpeg stays as it was.
        if (AppLog.valueOr(preserveStateAfterRestart, false) && albumArt.getValue() != null) {
            AppLog.log("playingAlbumArt " + albumArt.getValue() + " saving to album.jpeg");
            AppLog.saveBitmap(AppLog.getStorageDir(), "album.jpeg", albumArt.getValue());
        }
    }

    /**
     * Besides the constructor, this runs whenever engineOnlineFlag becomes true. Each run reloads
     * every stored setting over the current values.
     */
    public void refreshState() {
        AppLog.log("refresh");

        screenWidth.setValue(AppLog.getScreenWidth(DiffuseApplication.getAppContext()));
        screenHeight.setValue(AppLog.getScreenHeight(DiffuseApplication.getAppContext()));
        screenDensity.setValue(AppLog.getScreenDensity(DiffuseApplication.getAppContext()));

        supportsAdaptiveIcons.setValue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1); // 27 = Android 8.1

        Context context = DiffuseApplication.getAppContext();
        audioPermissionGranted.setValue(AppLog.hasAudioPermission(context));
        WallpaperInfo wallpaper = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo returns null for a static wallpaper, so wallpaperSet is true only when
        // this app's package provides the current live wallpaper.
        wallpaperSet.setValue(wallpaper != null && wallpaper.getPackageName().equals(context.getPackageName()));

        restorePreferences();

        restoreAlbumArt();
    }

    private SharedPreferences getPreferences() {
        // Renaming "v0" would start from an empty store, and every setting would fall back to its
        // default.
        return DiffuseApplication.getAppContext().getSharedPreferences("v0", Context.MODE_PRIVATE);
    }

    // Settings changes
    private void onLiveBeatsChanged(Boolean a) {
        // Like every handler below, this ignores the changed value; only the fresh Date matters.
        settingsSaveTrigger.setValue(new Date());
    }

    private void onLiveBeatsStrengthChanged(Float s) {
        settingsSaveTrigger.setValue(new Date());
    }

    public void setLiveBeatsStrength(float s) {
        // Setting the value raises a save through the chain wired in needsSave.
        liveBeatsStrength.setValue(s);
    }

    public void setNoiseScale(float s) {
        noiseScale.setValue(s);
    }

    private void onDebugModeChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onWallpaperColorApiChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onGraphicsOverrideChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onPerformanceModeChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onNoiseScaleChanged(Float a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onPreserveStateChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onPreserveStateAfterRestartChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onPreserveStateAfterPauseChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onDefaultAlbumArtIdChanged(String a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onNoiseSpeedMinChanged(Float a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onNoiseSpeedMaxChanged(Float a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onBrightnessOffsetChanged(Float a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onInstallTimeChanged(Long a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onVersionCodeChanged(Integer a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onAppReviewChanged(Boolean a) {
        settingsSaveTrigger.setValue(new Date());
    }

    private void onSettingsSaveDue(Date a) {
        // Skips the saves raised while restorePreferences reloads fields one by one, so that
        // values not yet restored are not written over.
        if (!restoring) {
            savePreferences();
        }
    }

    /**
     * A persisted field must appear here as well as in restorePreferences and savePreferences for
     * its changes to be written.
     */
    @AutoInvoke
    public void needsSave() {
        settingsSaveTrigger.addSource(enableLiveBeats, this::onLiveBeatsChanged);
        settingsSaveTrigger.addSource(liveBeatsStrength, this::onLiveBeatsStrengthChanged);
        settingsSaveTrigger.addSource(enableDebugMode, this::onDebugModeChanged);
        settingsSaveTrigger.addSource(enableWallpaperColorApi, this::onWallpaperColorApiChanged);
        settingsSaveTrigger.addSource(enableGraphicsOverride, this::onGraphicsOverrideChanged);
        settingsSaveTrigger.addSource(enablePerformanceMode, this::onPerformanceModeChanged);
        settingsSaveTrigger.addSource(noiseScale, this::onNoiseScaleChanged);
        settingsSaveTrigger.addSource(enablePreserveState, this::onPreserveStateChanged);
        settingsSaveTrigger.addSource(preserveStateAfterRestart, this::onPreserveStateAfterRestartChanged);
        settingsSaveTrigger.addSource(preserveStateAfterPause, this::onPreserveStateAfterPauseChanged);
        settingsSaveTrigger.addSource(defaultAlbumArtId, this::onDefaultAlbumArtIdChanged);
        settingsSaveTrigger.addSource(noiseSpeedMin, this::onNoiseSpeedMinChanged);
        settingsSaveTrigger.addSource(noiseSpeedMax, this::onNoiseSpeedMaxChanged);
        settingsSaveTrigger.addSource(brightnessOffset, this::onBrightnessOffsetChanged);
        settingsSaveTrigger.addSource(recordedAppInstallTimeStamp, this::onInstallTimeChanged);
        settingsSaveTrigger.addSource(recordedAppVersionCode, this::onVersionCodeChanged);
        settingsSaveTrigger.addSource(appReviewRequested, this::onAppReviewChanged);

        // Observing forever keeps the mediator active, so its sources are watched for the
        // ViewModel's whole life.
        settingsSaveTrigger.observeForever(this::onSettingsSaveDue);
    }

    private void onAlbumArtSaveDue(Date a) {
        saveAlbumArt();
    }

    @AutoInvoke
    public void needsSaveAlbumArt() {
        albumArtSaveTrigger.addSource(albumArt, this::onAlbumArtChanged);
        albumArtSaveTrigger.observeForever(this::onAlbumArtSaveDue);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * On a version change, this stamps the new version, resets the install time to now and clears
     * the review request.
     */
    public void migrateIfNewVersion() {
        Integer oldVersion = AppLog.valueOr(recordedAppVersionCode, 0);
        String oldVersionString = String.valueOf(oldVersion);
        int newVersion = 3298;
        AppLog.log("oldVersion " + oldVersionString + " newVersion " + newVersion);

        // Integer.equals boxes newVersion, so this compares values. Example: a stored 0 (never
        // recorded) differs from 3298 and migrates, while a stored 3298 leaves all three fields
        // untouched.
        if (!oldVersion.equals(newVersion)) {
            AppLog.setValue(recordedAppVersionCode, newVersion, false);
            AppLog.setValue(recordedAppInstallTimeStamp, System.currentTimeMillis(), false);
            AppLog.setValue(appReviewRequested, false, false);
        }
    }

    @AutoInvoke
    public void brightnessOffsetToApply() {
        // Either source reruns applyBrightnessOffset, which rereads both values.
        Runnable p = () -> applyBrightnessOffset();

        appliedBrightnessOffset.addSource(brightnessOffset, (o) -> runOnBrightnessChange(p, o));
        appliedBrightnessOffset.addSource(enableWallpaperColorApi, (o) -> runOnWallpaperColorToggle(p, o));
    }

    private static boolean matchesAlbumArtId(String albumId, Background background) {
        // Exact, case-sensitive comparison of the palette key with the id.
        return background.key.equals(albumId);
    }

    /**
     * These adapters drop the changed value and run the payload, so one Runnable can serve sources
     * of different types.
     */
    private static void runOnAlbumArtChange(Runnable p, Bitmap o) {
        p.run();
    }

    private static void runOnAlbumArtIdChange(Runnable p, String o) {
        p.run();
    }

    private static void runOnPlayingChange(Runnable p, Boolean o) {
        p.run();
    }

    private static void runOnPreserveStateChange(Runnable p, Boolean o) {
        p.run();
    }

    private static void runOnBrightnessChange(Runnable p, Float o) {
        p.run();
    }

    private static void runOnWallpaperColorToggle(Runnable p, Boolean o) {
        p.run();
    }
}
