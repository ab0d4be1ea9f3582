/*
 * Routes settings from the view model to the one DiffusePlayer on the libGDX render thread.
 * bindPlayer registers observers that call the public setters, and each setter posts a push helper
 * that calls a single player method. All player calls sit in those helpers, uploadTexture and
 * saveScreenshot, which run only from posted runnables. getPlayer creates the player lazily.
 * setAlbumArt prepares a bitmap on the caller's thread, and uploadTexture turns it into a GL
 * texture for blurring. getScreenshot posts a capture and reports the saved path through
 * ScreenshotCallback.
 */
package app.diffuse2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import app.diffuse.DiffusePlayer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import app.util.AppLog;

/**
 * Every setter is dropped, not queued, until getPlayer has created the player and Gdx.app is
 * non-null. Work is handed to app.postRunnable instead of touching player on the caller's thread.
 */
public enum PlayerController {
    INSTANCE;

    /**
     * Null until getPlayer first runs; only getPlayer assigns it.
     */
    private DiffusePlayer player;

    public void setWaveform(double[] bandLevels) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                // The lambda captures the array reference, so later writes by the caller show up
                // when it runs.
                app.postRunnable(() -> pushWaveform(bandLevels));
            }
        }
    }

    public void setLiveBeatsStrength(float strength) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushLiveBeatsStrength(strength));
            }
        }
    }

    public void setBrightness(float brightness) {

        // Logged on every call, including calls that are dropped below.
        AppLog.logInfo("setBrightnessFilter, currentPlayer = " + player + " Gdx.app = " + Gdx.app);

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushBrightness(brightness));
            }
        }
    }

    public void setDebugMode(boolean enabled) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushDebugMode(enabled));
            }
        }
    }

    public void setNoiseScale(float value) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushNoiseScale(value));
            }
        }
    }

    public void setPerformanceMode(boolean enabled) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushPerformanceMode(enabled));
            }
        }
    }

    public void setPosition(long position, boolean playing) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushPosition(position, playing));
            }
        }
    }

    /**
     * Both bounds go in one runnable, so the player receives them together.
     */
    public void applyRange(float valueMin, float valueMax) {

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> pushSpeeds(valueMin, valueMax));
            }
        }
    }

    /**
     * The bitmap is decoded or scaled on the caller's thread before the player check, so that work
     * happens even when the result is dropped.
     */
    public void setAlbumArt(Bitmap sourceBitmap) {

        AppLog.logInfo("setPlayerTexture album not null = " + (sourceBitmap != null));

        // If there is no album art
        Bitmap scaledBitmap;
        if (sourceBitmap == null) {

            // The default resource is decoded at its own size, not scaled to BLUR_SIZE.
            scaledBitmap = BitmapFactory.decodeResource(DiffuseApplication.getAppContext().getResources(), R.mipmap.album_monochrome);

            AppLog.logInfo("set default album");

        } else {

            // If there is album art
            int size = DiffusePlayer.BLUR_SIZE;
            // Produces a BLUR_SIZE square, without keeping the aspect ratio or filtering.
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, size, size, false);

            AppLog.logInfo("set scaled album");
        }

        if (player != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> uploadTexture(scaledBitmap));
            }
        }
    }

    /**
     * Called on the thread that runs the posted screenshot work, and only when a path was
     * returned.
     */
    public interface ScreenshotCallback {
        void onPathReady(String path);
    }

    /**
     * Reads both stored speeds, with defaults of 0.08 and 0.5, so a change to either one re-sends
     * the pair.
     */
    private void applyNoiseSpeeds() {
        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        applyRange(
                AppLog.valueOr(
                        viewModelHolder.getViewModel().noiseSpeedMin,
                        0.08F
                ),
                AppLog.valueOr(
                        viewModelHolder.getViewModel().noiseSpeedMax,
                        0.5F
                ));
    }

    /**
     * Each observer forwards to the player method its push helper calls: enableDebugMode to
     * setProfiling, liveBeatsStrength to setBeatStrength, noiseScale to setScale,
     * enablePerformanceMode to setPrecompute. A null observed value throws on unboxing.
     */
    public void bindPlayer() {
        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;

        // These observers are not removed anywhere here, and each bindPlayer call adds another
        // set. LiveData also delivers an already-set value on registration, so binding pushes the
        // current settings.
        viewModelHolder.getViewModel().enableDebugMode.observeForever(
                value -> setDebugMode(value)
        );

        viewModelHolder.getViewModel().playerTextureSource.observeForever(
                sourceBitmap -> setAlbumArt(sourceBitmap)
        );

        viewModelHolder.getViewModel().liveBeatsStrength.observeForever(
                strength -> setLiveBeatsStrength(strength)
        );


        viewModelHolder.getViewModel().noiseScale.observeForever(
                value -> setNoiseScale(value)
        );

        viewModelHolder.getViewModel().enablePerformanceMode.observeForever(
                value -> setPerformanceMode(value)
        );

        viewModelHolder.getViewModel().noiseSpeedMin.observeForever(
                value -> runOnNoiseSpeedMinChange(() -> applyNoiseSpeeds(), value)
        );

        viewModelHolder.getViewModel().noiseSpeedMax.observeForever(
                value -> runOnNoiseSpeedMaxChange(() -> applyNoiseSpeeds(), value)
        );

        viewModelHolder.getViewModel().appliedBrightnessOffset.observeForever(
                value -> setBrightness(value)
        );
    }

    /**
     * The value is ignored; applyNoiseSpeeds reads the stored values itself.
     */
    private static void runOnNoiseSpeedMinChange(Runnable runnable, Float dummy) {
        runnable.run();
    }

    /**
     * Works like runOnNoiseSpeedMinChange; the value is ignored.
     */
    private static void runOnNoiseSpeedMaxChange(Runnable runnable, Float dummy) {
        runnable.run();
    }

    /**
     * This and the other push helpers run only from posted runnables.
     */
    private void pushWaveform(double[] bandLevels) {
        player.setSpectrum(bandLevels);
    }

    private void pushLiveBeatsStrength(float strength) {
        player.setBeatStrength(strength);
    }

    private void pushBrightness(float brightness) {
        player.setBrightnessOffset(brightness);
    }

    private void pushDebugMode(boolean enabled) {
        player.setProfiling(enabled);
    }

    private void pushNoiseScale(float value) {
        player.setScale(value);
    }

    private void pushPerformanceMode(
            boolean enabled
    ) {
        player.setPrecompute(enabled);
    }

    private void pushPosition(long position, boolean playing) {

        player.setPlaying(position, playing);
    }

    private void pushSpeeds(float valueMin, float valueMax) {

        player.setSpeeds(valueMin, valueMax);
    }

    /**
     * Builds an empty RGB888 mipmapped texture at the bitmap's size, overwrites level 0 with the
     * bitmap's pixels through GLES, and passes it to blurAlbum. The texture is disposed right
     * after, so blurAlbum must be done with it when it returns.
     */
    private void uploadTexture(Bitmap sourceBitmap) {

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        // Create a texture of the bitmap's size and upload the bitmap's pixels into it
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGB888);
        Texture texture = new Texture(pixmap, true);

        int textureId = texture.getTextureObjectHandle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, sourceBitmap, 0);

        // Restores binding 0 so later libGDX draws don't find this texture still bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        player.blurAlbum(texture);

        texture.dispose();
        pixmap.dispose();
    }

    /**
     * If the player or Gdx.app is missing, a warning is logged and the callback is never called.
     */
    public void getScreenshot(ScreenshotCallback callback) {

        if (player != null && Gdx.app != null) {

            Application app = Gdx.app;

            if (app != null) {

                app.postRunnable(() -> saveScreenshot(callback));
            }

        } else {

            AppLog.logWarning("currentPlayer " + player + " | Gdx.app " + Gdx.app + " | when called getScreenshot");
        }
    }

    private void saveScreenshot(ScreenshotCallback callback) {

        // A null path is logged and the callback is skipped.
        String path = player.saveScreenshot(DiffuseApplication.getAppContext().getString(R.string.local_album_share_file_name));

        if (path == null) {

            AppLog.logWarning("Screenshot path null");

        } else {

            AppLog.logInfo("Screenshot path -> " + path);

            callback.onPathReady(path);
        }
    }

    /**
     * Created lazily on first use. onReady sets engineOnlineFlag, whose change makes the view model
     * refresh and so replay the stored settings, and re-pushes the stored album art.
     */
    public DiffusePlayer getPlayer() {
        if (player == null) {
            player = new DiffusePlayer(new DiffusePlayer.FrameListener() {

                @Override
                public void onReady() {

                    ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
                    // Runs on the GL thread, so the flag is posted to the main thread.
                    AppLog.setValue(viewModelHolder.getViewModel().engineOnlineFlag, true, false);
                    // A null stored source falls back to the monochrome default inside
                    // setAlbumArt.
                    setAlbumArt(
                            AppLog.valueOr(
                                    viewModelHolder.getViewModel().playerTextureSource,
                                    null));
                }

                @Override
                public void onFrame() {
                }
            });
        }

        return player;
    }
}
