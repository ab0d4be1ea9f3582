/*
 * Renders an animated backdrop from an album image with libGDX. blurAlbum draws the image into a
 * BLUR_SIZE square, runs eight ping-pong passes of the blur shader, and leaves the result in
 * blurBuffer, bound on texture unit 1. Each render call copies the persistent sceneBuffer into
 * pingBuffer and redraws it into sceneBuffer through the fade shader, which also gets unit 1. It
 * then stretches the scene through the noise shader into a density-scaled screenBuffer and draws
 * that to the window through the blur shader. Setters feed eased time speed and border values that
 * become uniforms. create must run before the other calls, and dispose frees what it built.
 */
package app.diffuse;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.profiling.GLProfiler;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.utils.PerformanceCounter;

import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Its methods call GL and Gdx directly, so libGDX requires them to run on the thread that owns the
 * GL context, after create and before dispose.
 */
public class DiffusePlayer extends ApplicationAdapter {
    /**
     * create reads this for the three fixed buffers, and each blurAlbum call reads it for its two
     * temporary buffers and the u_resolution uniform.
     */
    public static int BLUR_SIZE = 192;
    /**
     * Holds the scene from one frame to the next: the fade pass reads it through pingBuffer and
     * writes it again, and the noise pass then reads it.
     */
    private FrameBuffer sceneBuffer;
    private FrameBuffer blurBuffer;
    /**
     * Gets a plain copy of sceneBuffer each frame, so the fade pass can sample the previous scene
     * while it draws into sceneBuffer.
     */
    private FrameBuffer pingBuffer;
    /**
     * Sized to the window divided by display density and rebuilt by resizeBuffers; the noise pass
     * renders into it and the final pass stretches it over the window.
     */
    private FrameBuffer screenBuffer;
    private ShaderProgram blurShader;
    private ShaderProgram noiseShader;
    private ShaderProgram fadeShader;
    private ShaderProgram colorShader;
    private BitmapFont font;
    private ShaderProgram fontShader;
    private ScreenViewport viewport;
    private double elapsedTime;
    private double scaledTime = 0.0;
    /**
     * Bound that scaledTime wraps at; the debug overlay shows the time left before the wrap.
     */
    private double timeReset = 10000;
    private SpriteBatch batch;
    private Texture noiseTexture;
    private double[] spectrum;
    private GLProfiler profiler;
    private PerformanceCounter blurTimer;
    private PerformanceCounter noiseTimer;
    private PerformanceCounter textTimer;
    private PerformanceCounter fadeTimer;
    /**
     * Kept only for the debug overlay, where it appears as "Current".
     */
    private long duration = 0;
    private boolean playing = false;
    private float playingSpeed = 0.5f;
    private float idleSpeed = 0.08f;
    /**
     * Target that timeSpeed eases toward in render; setPlaying and setSpeeds choose it from
     * playingSpeed or idleSpeed.
     */
    private float speed = 0.2f;
    private float timeSpeed = 1.0f;

    private boolean brightnessEnabled = true;
    private boolean renderEnabled = true;
    private boolean noiseEnabled = true;

    private float scale = 1.0f;
    private float brightnessOffset = 0.0f;
    private boolean profiling = false;
    /**
     * When true, the noise shader gets u_pre_compute 1 and reads u_rand from texture unit 2, where
     * create bound the noise texture.
     */
    private boolean precompute = false;

    private float beatStrength = 1.0f;
    private float borderSpeed = 0.08f;
    /**
     * Set from the first spectrum sample in setSpectrum; border eases toward it each frame at
     * borderSpeed.
     */
    private float targetBorder = 0.0f;
    private float border = 0.0f;

    private FrameListener listener;

    /**
     * onReady is called once at the end of create, when every resource exists; onFrame is called
     * after each render, even when renderEnabled is false.
     */
    public interface FrameListener {
        void onFrame();
        void onReady();
    }

    public DiffusePlayer(FrameListener listener) {
        this.listener = listener;
    }

    private void resizeBuffers(boolean force)
    {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        // Density scales the offscreen screen buffer down from the window size, so a smaller
        // density gives a larger buffer.
        float density = Gdx.graphics.getDensity();

        if(density < 1f)
        {
            // Any density below 1 is replaced with 2.5, so the buffer never comes out larger than
            // the window.
            density = 2.5f;
        }

        // Example: a 1080x1920 window at density 2.5 gives a 432x768 buffer; the float-to-int
        // casts drop the fractions.
        int scaledWidth = (int) ((float)width / density);
        int scaledHeight = (int) ((float)height / density);

        // Rebuilds only when the buffer is missing, the computed size differs, or force is set, so
        // repeated resize events of the same size keep the buffer.
        if(screenBuffer == null
                || screenBuffer.getHeight() != scaledHeight
                || screenBuffer.getWidth() != scaledWidth
                || force) {

            if(screenBuffer != null)
            {
                // Disposed before it is replaced, to release its GL framebuffer and texture.
                screenBuffer.dispose();
            }
            screenBuffer = new FrameBuffer(Pixmap.Format.RGB888, scaledWidth, scaledHeight, false);
            // Linear filtering smooths the result when the final pass stretches this smaller
            // buffer over the whole window.
            screenBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Gdx.app.debug("DiffusePlayer",
                    "Resize" +
                    "\nGdx.graphics.getDensity() = " + density +
                    "\nGdx.graphics.getPpiX() = " + Gdx.graphics.getPpiX() +
                    "\nGdx.graphics.getPpiY() = " + Gdx.graphics.getPpiY() +
                    "\nGdx.graphics.getWidth() = " + Gdx.graphics.getWidth() +
                    "\nGdx.graphics.getHeight() = " + Gdx.graphics.getHeight() +
                    "\nscaledWidth = " + scaledWidth +
                    "\nscaledHeight = " + scaledHeight
            );
        }
    }

    @Override
    public void dispose() {
        Gdx.app.log("DiffusePlayer", "dispose");
        // Every resource here is built in create, so dispose expects create to have run; only font
        // and fontShader are checked for null.
        batch.dispose();
        if(font != null)
        {
            font.dispose();
        }
        blurShader.dispose();
        if(fontShader != null)
        {
            fontShader.dispose();
        }
        noiseShader.dispose();
        fadeShader.dispose();
        colorShader.dispose();
        noiseTexture.dispose();
        sceneBuffer.dispose();
        blurBuffer.dispose();
        pingBuffer.dispose();
        screenBuffer.dispose();
    }

    @Override
    public void resume() {
        super.resume();
        Gdx.app.log("DiffusePlayer", "resume");
    }

    public void blurAlbum(Texture albumTexture) {
        FrameBuffer srcFbo;
        FrameBuffer dstFbo;

        // The temporary pair lives for this call only and is disposed at the end; the result
        // survives in blurBuffer.
        srcFbo = new FrameBuffer(Pixmap.Format.RGB888, BLUR_SIZE, BLUR_SIZE, false);
        srcFbo.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dstFbo = new FrameBuffer(Pixmap.Format.RGB888, BLUR_SIZE, BLUR_SIZE, false);
        dstFbo.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Gdx.app.debug("DiffusePlayer", "setAlbumToBlur");

        // blurTimer is also started and stopped around the final screen pass in render, so both
        // add to the same counter.
        if(profiling) { blurTimer.start(); }

        // Step one draws the album through colorShader into srcFbo, over black.
        srcFbo.begin();
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //Draw Image

        batch.begin();
        colorShader.bind();
        batch.setShader(colorShader);
        // With the batch projected in window pixels, a quad of window size covers the whole bound
        // buffer, whatever its size; u 0..1 and v 0..1 take the whole image.
        batch.draw(albumTexture,
                0, 0,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                0, 0, 1.0f, 1.0f);
        batch.flush();
        batch.end();
        srcFbo.end();

        //Blur
        blurShader.bind();
        // These uniforms stay the same for every pass; only u_level changes in the loop.
        blurShader.setUniformf("u_brightnessOffset", brightnessOffset);
        blurShader.setUniform2fv("u_resolution", new float[]{BLUR_SIZE, BLUR_SIZE}, 0, 2);
        batch.setShader(blurShader);
        // Eight passes whose levels are doubled into u_level: 0, 2, 2, 4, 4, 6, 6, 8.
        int[] blurLevels = {0, 1, 1, 2, 2, 3, 3, 4};
        for(int i = 0; i < blurLevels.length; i++)
        {
            int blurLevelIndex = blurLevels[i] * 2;
            // Even passes read srcFbo and write dstFbo, odd passes do the reverse; with eight
            // passes the last one (index 7) writes srcFbo, which is why srcFbo is copied out
            // below.
            boolean swap = (i % 2 == 0);
            blurShader.setUniformi("u_level", blurLevelIndex);
            batch.begin();
            if(swap) {
                dstFbo.begin();
                Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                batch.draw(srcFbo.getColorBufferTexture(),
                        0, 0,
                        Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight(),
                        0, 0, 1.0f, 1.0f
                );
            } else {
                srcFbo.begin();
                Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                batch.draw(dstFbo.getColorBufferTexture(),
                        0, 0,
                        Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight(),
                        0, 0, 1.0f, 1.0f
                );
            }
            // Flushing while the buffer is still bound makes the queued quad land in that buffer,
            // not in whatever is bound after end.
            batch.flush();
            if(swap) {
                dstFbo.end();
            } else {
                srcFbo.end();
            }
            batch.end();
        }

        //Draw Final To FBO

        blurBuffer.begin();
        // A plain copy, with the default shader, from srcFbo into the long-lived blurBuffer, since
        // the temporary buffers are freed below.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setShader(null);
        batch.draw(srcFbo.getColorBufferTexture(),
                0, 0,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                0, 0, 1.0f, 1.0f
        );
        batch.flush();
        batch.end();
        blurBuffer.end();
        // Leaves the blurred image bound on texture unit 1, where the fade shader reads it as
        // u_targetTexture = 1 on every frame.
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE1);
        Gdx.gl.glBindTexture(GL20.GL_TEXTURE_2D, blurBuffer.getColorBufferTexture().getTextureObjectHandle());
        blurBuffer.getColorBufferTexture().bind();
        // Unit 0 is made active again so later batch texture binds do not replace the textures on
        // units 1 and 2.
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        if(profiling) { blurTimer.stop(); }

        // Only srcFbo and dstFbo are freed here; blurBuffer keeps the result.
        srcFbo.dispose();
        dstFbo.dispose();
    }

    public void setBeatStrength(float scale) {
        this.beatStrength = scale;
        // Border easing rate rises with beat strength: scale 0 gives 0.06 and scale 1 gives 0.1 of
        // the gap per frame.
        this.borderSpeed = 0.040000003f * scale + 0.06f;
    }

    @Override
    public void pause() {
        super.pause();
        Gdx.app.log("DiffusePlayer", "pause");
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Centering the camera puts the origin at the bottom-left, so the batch draws in window
        // pixels from (0,0) to (width,height).
        viewport.update(width, height, true);
        viewport.getCamera().update();
        batch.setProjectionMatrix(viewport.getCamera().combined);

        // Not forced, so screenBuffer is rebuilt only when the density-scaled size has changed.
        resizeBuffers(false);
    }

    @Override
    public void create() {
        Gdx.app.debug("DiffusePlayer", "Init Begin");

        profiler = new GLProfiler(Gdx.graphics);
        // The profiler is created first so that setProfiling can enable it; profiling starts on,
        // so the debug overlay shows from the first frame.
        setProfiling(true);

        Gdx.gl.glDisable(GL20.GL_DITHER);

        blurTimer = new PerformanceCounter("Blur");
        noiseTimer = new PerformanceCounter("Noise");
        textTimer = new PerformanceCounter("Text");
        fadeTimer = new PerformanceCounter("Fade");

        // With pedantic off, setting a uniform that a shader lacks is ignored, not thrown, so all
        // shaders can be given the same uniforms.
        ShaderProgram.pedantic = false;

        Gdx.graphics.setContinuousRendering(true);

        // Room for 32 sprites per flush; blending stays off because every pass overwrites its
        // target, and it is only turned on for the text.
        batch = new SpriteBatch(32);
        batch.disableBlending();

        viewport = new ScreenViewport();
        viewport.apply();

        // A failed compile is only logged; setup goes on with the program that failed.
        blurShader = new ShaderProgram(Gdx.files.internal("kawaseBlur.vert"), Gdx.files.internal("kawaseBlur.frag"));
        if (!blurShader.isCompiled()) {
            Gdx.app.error("DiffusePlayer", "blurShader compilation failed:\n" + blurShader.getLog());
        }

        noiseShader = new ShaderProgram(Gdx.files.internal("noise.vert"), Gdx.files.internal("noise.frag"));
        if (!noiseShader.isCompiled()) {
            Gdx.app.error("DiffusePlayer", "noiseShader compilation failed:\n" + noiseShader.getLog());
        }

        fadeShader = new ShaderProgram(Gdx.files.internal("fade.vert"), Gdx.files.internal("fade.frag"));
        if (!fadeShader.isCompiled()) {
            Gdx.app.error("DiffusePlayer", "fadeShader compilation failed:\n" + fadeShader.getLog());
        }

        colorShader = new ShaderProgram(Gdx.files.internal("color.vert"), Gdx.files.internal("color.frag"));
        if (!colorShader.isCompiled()) {
            Gdx.app.error("DiffusePlayer", "colorShader compilation failed:\n" + colorShader.getLog());
        }

        // These three buffers keep a fixed size and are not rebuilt on resize.
        sceneBuffer = new FrameBuffer(Pixmap.Format.RGB888, BLUR_SIZE, BLUR_SIZE, false);
        sceneBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blurBuffer = new FrameBuffer(Pixmap.Format.RGB888, BLUR_SIZE, BLUR_SIZE, false);
        blurBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pingBuffer = new FrameBuffer(Pixmap.Format.RGB888, BLUR_SIZE, BLUR_SIZE, false);
        pingBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Forced so screenBuffer is built now, before the first render.
        resizeBuffers(true);

        // Mipmapped, with MipMapLinearNearest for minification, so glyphs drawn smaller than the
        // atlas keep their shape.
        Texture texture = new Texture(Gdx.files.internal("ibm-plex-mono-regular.png"), true);
        texture.setFilter(
                Texture.TextureFilter.MipMapLinearNearest,
                Texture.TextureFilter.Linear);
        font = new BitmapFont(
                Gdx.files.internal("ibm-plex-mono-regular.fnt"),
                new TextureRegion(texture),
                false);
        // Hands the texture to the font, so font.dispose in dispose frees it too.
        font.setOwnsTexture(true);

        fontShader = new ShaderProgram(Gdx.files.internal("font.vert"), Gdx.files.internal("font.frag"));
        if(!fontShader.isCompiled()) {
            Gdx.app.error("fontShader", "compilation failed:\n" + fontShader.getLog());
        }

        noiseTexture = new Texture(Gdx.files.internal("rand.png"), true);
        // Repeat wrap lets the noise shader sample outside 0..1 and get the tiled texture.
        noiseTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        noiseTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        if (noiseTexture != null) {
            // Bound on unit 2, the unit named by u_rand in precompute mode; unit 0 is made active
            // again afterwards.
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE2);
            Gdx.gl.glBindTexture(GL20.GL_TEXTURE_2D, noiseTexture.getTextureObjectHandle());
            noiseTexture.bind();
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        }

        // Signals that every resource exists and the setters and blurAlbum may now be called.
        if(listener != null) {
            listener.onReady();
        }

        Gdx.app.debug("DiffusePlayer", "Init End");
    }

    @Override
    public void render() {

        float frameDelta = Gdx.graphics.getDeltaTime();
        // Grows without bound and is only shown in the debug overlay.
        elapsedTime += frameDelta;
        // Advances by frame delta times timeSpeed and wraps below timeReset, so the value cast
        // to float for u_timeScaled stays bounded and keeps its precision.
        scaledTime = (scaledTime + frameDelta * timeSpeed) % timeReset;

        // Eases by 1% of the gap per frame, counted in frames, not seconds: from 0.08 toward 0.5
        // the first step adds 0.0042.
        timeSpeed = MathUtils.lerp(timeSpeed, speed, 0.1f / 10.0f);

        // Moves the border a fraction of the way toward targetBorder each frame; with borderSpeed
        // 0.1, a gap of 1.0 closes to 0.9 after one frame.
        border = MathUtils.lerp(border, targetBorder, borderSpeed);

        batch.setShader(null);

        int gdxWidth = Gdx.graphics.getWidth();
        int gdxHeight = Gdx.graphics.getHeight();
        float density = Gdx.graphics.getDensity();

        // Read from the buffer size, so these pixel sizes are the ones passed to the noise shader
        // and shown in the overlay; they are 0 if the buffer is missing.
        int screenWidth = screenBuffer != null ? screenBuffer.getWidth() : 0;
        int screenHeight = screenBuffer != null ? screenBuffer.getHeight() : 0;

        // A buffer whose GL handle no longer names a framebuffer, such as after the context is
        // recreated, is rebuilt at once by force.
        if(screenBuffer == null ||
                !Gdx.gl.glIsFramebuffer(screenBuffer.getFramebufferHandle()))
        {
            Gdx.app.error("DiffusePlayer", "Screen Buffer Invalidated, setupRatioSensitiveTextures true");
            resizeBuffers(true);
        }

        //Render
        if(renderEnabled) {

            // Ticking every counter once per frame updates the averaged time and load values shown
            // in the overlay.
            if(profiling) {
                blurTimer.tick();
                noiseTimer.tick();
                textTimer.tick();
                fadeTimer.tick();
            }

            if(profiling) { fadeTimer.start(); }

            // Fade, step one: a plain copy of the scene into pingBuffer, so the next step can read
            // it while writing sceneBuffer.
            pingBuffer.begin();
            batch.begin();
            Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.setShader(null);
            batch.draw(sceneBuffer.getColorBufferTexture(),
                    0,
                    0,
                    gdxWidth,
                    gdxHeight,
                    0,
                    0,
                    1.0f,
                    1.0f
            );
            batch.flush();
            batch.end();
            pingBuffer.end();

            // Fade, step two: pingBuffer is drawn back into sceneBuffer through fadeShader, so the
            // stored scene changes a little on each frame.
            sceneBuffer.begin();
            Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            fadeShader.bind();
            // Texture unit 1 holds blurBuffer, set by blurAlbum; before the first blurAlbum call
            // nothing from it is bound there.
            fadeShader.setUniformi("u_targetTexture", 1);
            batch.begin();
            batch.setShader(fadeShader);
            batch.draw(pingBuffer.getColorBufferTexture(),
                    0,
                    0,
                    gdxWidth,
                    gdxHeight,
                    0,
                    0,
                    1.0f,
                    1.0f
            );
            batch.flush();
            batch.end();
            sceneBuffer.end();

            if(profiling) { fadeTimer.stop(); }

            if(profiling) { noiseTimer.start(); }

            batch.begin();
            // Noise pass: the 192-pixel scene is stretched into screenBuffer through the noise
            // shader, or through the default shader when noise is off.
            screenBuffer.begin();
            Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            if (noiseEnabled) {
                noiseShader.bind();
                noiseShader.setUniformf("u_scale", scale);
                noiseShader.setUniformf("u_border", border);
                // scaledTime is wrapped below timeReset, so this float cast stays small enough to
                // keep its fractional part.
                noiseShader.setUniformf("u_timeScaled", (float) scaledTime);
                noiseShader.setUniform2fv("u_resolution", new float[]{screenWidth, screenHeight}, 0, 2);
                // In precompute mode the shader is told to sample unit 2; otherwise only the flag
                // is cleared and u_rand is left as it was.
                if(precompute) {
                    noiseShader.setUniformi("u_pre_compute", 1);
                    noiseShader.setUniformi("u_rand", 2);
                } else {
                    noiseShader.setUniformi("u_pre_compute", 0);
                }
                batch.setShader(noiseShader);
            } else {
                batch.setShader(null);
            }

            // This overload takes a pixel source region; 0,0 with the buffer's full width and
            // height uses the whole scene, with no flipping.
            batch.draw(sceneBuffer.getColorBufferTexture(),
                    0, 0,
                    0, 0,
                    gdxWidth,
                    gdxHeight,
                    1.0f, 1.0f, 0,
                    0, 0,
                    sceneBuffer.getWidth(),
                    sceneBuffer.getHeight(),
                    false,
                    false
            );
            batch.flush();
            screenBuffer.end();
            batch.end();

            if(profiling) { noiseTimer.stop(); }

            // Clears the window framebuffer, which is bound again after screenBuffer.end.
            Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            if(profiling) { blurTimer.start(); }
            //Blur To Screen
            batch.begin();
            // Final pass: screenBuffer is drawn over the window through the blur shader at level 1
            // with the current brightness offset, or plainly when brightness is off.
            if(brightnessEnabled) {
                blurShader.bind();
                blurShader.setUniformf("u_brightnessOffset",
                        brightnessOffset
                );
                blurShader.setUniformi("u_level",
                    1
                );
                batch.setShader(blurShader);
            } else {
                batch.setShader(null);
            }
            batch.draw(screenBuffer.getColorBufferTexture(),
                    0, 0,
                    gdxWidth,
                    gdxHeight,
                    0, 0, 1.0f, 1.0f
            );
            batch.flush();
            batch.end();
            if(profiling) { blurTimer.stop(); }

            if(profiling) { textTimer.start(); }

            //Text To Screen
            batch.begin();
            // The text pass runs only while profiling; blending is turned on for the glyph edges
            // and turned off again after the flush.
            if(profiling) {
                batch.enableBlending();
                batch.setShader(fontShader);
                BitmapFont bitmapFont = font;
                double[] tSpectrum = spectrum;
                // Locale.US keeps decimal points as periods whatever the device locale; the timer
                // values are seconds turned into milliseconds and load fractions turned into
                // percentages.
                String infoText = String.format(Locale.US,
                        "DEBUG INFO\n" +
                                "FPS: %s (Perf Mode: %s)\n" +
                                "Playing: %s\n" +
                                "Time: %s\n" +
                                "ScaledTime: %s\n" +
                                "TimeResetIn: %s\n" +
                                "TimeSpeed: %5.3f (%5.3f-%5.3f-%5.3f)\n" +
                                "Current: %s\n" +
                                "Density: %3.1f\n" +
                                "Width: %s (%s)\n" +
                                "Height: %s (%s)\n" +
                                "Beat: %8.6f (%5.3f in %5.3f s)\n" +
                                "Beats: %s\n" +
                                "Brightness Offset: %4.3f\n" +
                                "DrawCall: %s\n" +
                                "Call: %s\n" +
                                "Tex Binding: %s\n" +
                                "Shader Switch: %s\n" +
                                "Fade: %s\n" +
                                "Blur: %s\n" +
                                "Noise: %s\n" +
                                "Text: %s",
                        Gdx.graphics.getFramesPerSecond(),
                        precompute ? "On" : "Off",
                        playing,
                        elapsedTime,
                        scaledTime,
                        timeReset - scaledTime,
                        timeSpeed, idleSpeed, speed, playingSpeed,
                        duration,
                        density,
                        gdxWidth,
                        screenWidth,
                        gdxHeight,
                        screenHeight,
                        border, beatStrength, borderSpeed,
                        tSpectrum != null ? Arrays.stream(tSpectrum).mapToObj(DiffusePlayer::formatSample).collect(Collectors.joining(" ")) : " ",
                        brightnessOffset,
                        profiler != null ? profiler.getDrawCalls() : 0,
                        profiler != null ? profiler.getCalls() : 0,
                        profiler != null ? profiler.getTextureBindings() : 0,
                        profiler != null ? profiler.getShaderSwitches() : 0,
                        String.format(Locale.US, "%6.3fms [%4.2f%%]",
                                fadeTimer.time.value * 1000.0f, fadeTimer.load.value * 100.0f),
                        String.format(Locale.US, "%6.3fms [%4.2f%%]",
                                blurTimer.time.value * 1000.0f, blurTimer.load.value * 100.0f),
                        String.format(Locale.US, "%6.3fms [%4.2f%%]",
                                noiseTimer.time.value * 1000.0f, noiseTimer.load.value * 100.0f),
                        String.format(Locale.US, "%6.3fms [%4.2f%%]",
                                textTimer.time.value * 1000.0f, textTimer.load.value * 100.0f));

                // The text is drawn downward from y; 22 lines plus one give a y of 23 line
                // heights, so the block ends about one line above the bottom and one line in from
                // the left.
                bitmapFont.draw(batch,
                        infoText,
                        bitmapFont.getLineHeight(),
                        bitmapFont.getLineHeight() * (infoText.split("\r\n|\r|\n").length + 1));

                batch.flush();
                batch.setShader(null);
                // Blending is turned off again because the opaque passes of the next frame expect
                // it off.
                batch.disableBlending();
            }
            batch.end();

            if(profiling) { textTimer.stop(); }
        }

        if(listener != null) {
            listener.onFrame();
        }

        if(profiling) {
            if(profiler != null) {
                // Resetting after each frame keeps the profiler counts per frame, not running
                // totals.
                profiler.reset();
            }
        }
    }

    public void setSpectrum(double[] spectrum) {
        this.spectrum = spectrum;
        // An empty array keeps the previous target; a null array throws when its length is read.
        if(spectrum.length > 0)
        {
            // Only the first sample sets the border target, scaled by beat strength: 0.5 at
            // strength 2 gives a target of 1.0.
            this.targetBorder = (float)spectrum[0] * this.beatStrength;
        }
    }

    public void setProfiling(boolean enable) {
        this.profiling = enable;
        // Before create the profiler is null, so only the flag is stored; create then enables
        // profiling itself.
        if(this.profiler != null) {
            if (enable) {
                this.profiler.enable();
            } else {
                this.profiler.disable();
            }
        }
    }

    /**
     * speed is only the target. timeSpeed eases toward it in render, so a play or pause change
     * fades in.
     */
    public void setPlaying(long duration, boolean playing) {
        // Stored only for the debug overlay.
        this.duration = duration;
        this.playing = playing;
        this.speed = playing ? this.playingSpeed : this.idleSpeed;
    }

    public void setSpeeds(float idleSpeed, float playingSpeed) {
        this.playingSpeed = playingSpeed;
        this.idleSpeed = idleSpeed;
        // The target is picked again at once, so new speeds apply without waiting for a play state
        // change; timeSpeed still eases toward it.
        this.speed = playing ? playingSpeed : idleSpeed;
    }

    public String saveScreenshot(String name)
    {
        // Reads the window framebuffer that is bound at the time of the call, from the bottom-left
        // corner at window size.
        Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        if(Gdx.files.isLocalStorageAvailable())
        {
            FileHandle fileHandle = Gdx.files.local(name);
            // Compression level 0 writes the PNG without compressing it, and flipY turns GL's
            // bottom-up rows upright.
            PixmapIO.writePNG(fileHandle, pixmap, 0, true);
            pixmap.dispose();

            return fileHandle.file().getAbsolutePath();
        } else {
            Gdx.app.debug("DiffusePlayer", "Gdx.files.isLocalStorageAvailable() returns false");
            pixmap.dispose();
            // Returns null when no local storage exists; the pixmap is disposed on both paths.
            return null;
        }
    }

    private static String formatSample(double sample)
    {
        // Example: 0.5 gives "[  0.50]"; the fixed width keeps the overlay's Beats row aligned.
        return String.format(Locale.US, "[%6.2f]", sample);
    }

    public void setBrightnessOffset(float newBrightnessOffset) {
        // Scales the input down: 1.0 gives an offset of 0.05 for the blur shader.
        this.brightnessOffset = newBrightnessOffset * 0.05f;
    }

    public void setScale(float value) {
        // Maps the input linearly: 0 gives 0.4 and 1 gives 1.6 for the noise shader's u_scale.
        this.scale = (value * 1.2f) + 0.4f;
    }

    public void setPrecompute(boolean enabled) {
        this.precompute = enabled;
    }
}
