/*
 * Runs DiffusePlayer in a desktop window and saves its screen. render builds the runner and the
 * player and hands them to Lwjgl3Application, whose constructor runs the render loop. The player
 * calls onReady, where the album upload is queued on the GL thread. After each frame it calls
 * onFrame, which captures the 150th frame and asks the app to exit.
 */
package app.diffuse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;

/**
 * Desktop host of the wallpaper picture: runs DiffusePlayer in an LWJGL3 window, hands it the
 * album art as PlayerController does, and writes a PNG of the screen after FRAMES frames.
 * Arguments: the album image (PNG, JPEG or BMP) and the output PNG.
 */
public class DesktopPlayerRunner implements DiffusePlayer.FrameListener {
    /**
     * Number of frames rendered before the capture; the counter below reaches it exactly once, so
     * one PNG is written.
     */
    private static final int FRAMES = 150;
    private final File album;
    private final File out;
    private DiffusePlayer player;
    private int frames = 0;

    private DesktopPlayerRunner(File album, File out) {
        this.album = album;
        this.out = out;
    }

    public static void main(String[] args) {
        // Needs two arguments: args[0] is the album and args[1] the output PNG.
        render(new File(args[0]), new File(args[1]));
    }

    /**
     * Returns once the PNG is written and the window is closed.
     */
    public static void render(File album, File out) {
        render(album, out, false);
    }

    /**
     * With textureFirst the GL context holds a texture before the player makes its own, as a
     * host's context may, so the player's texture and framebuffer names differ.
     */
    public static void render(File album, File out, boolean textureFirst) {
        DesktopPlayerRunner runner = new DesktopPlayerRunner(album, out);
        // The anonymous subclass makes a 1x1 texture before super.create, so the player's own GL
        // objects take later names.
        runner.player = !textureFirst ? new DiffusePlayer(runner) : new DiffusePlayer(runner) {
            @Override
            public void create() {
                new Texture(1, 1, Pixmap.Format.RGB888);
                super.create();
            }
        };
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("DiffusePlayer");
        // Portrait 360x640 window; the captured size is the back buffer's, which can differ on a
        // scaled display.
        config.setWindowedMode(360, 640);
        // No audio device is opened.
        config.disableAudio(true);
        new Lwjgl3Application(runner.player, config);
    }

    @Override
    public void onReady() {
        // As PlayerController.setAlbumArt: the art, scaled to BLUR_SIZE, is blurred on the GL thread.
        Gdx.app.postRunnable(this::uploadTexture);
    }

    /**
     * Stands in for PlayerController.uploadTexture, whose GLUtils upload is Android's.
     */
    private void uploadTexture() {
        Pixmap image = new Pixmap(new FileHandle(album));
        Pixmap scaled = new Pixmap(DiffusePlayer.BLUR_SIZE, DiffusePlayer.BLUR_SIZE, Pixmap.Format.RGB888);
        // The source and destination rectangles stretch the whole image to a BLUR_SIZE square, so
        // aspect is not kept: a 600x300 album has its height stretched twice as much as its width.
        scaled.drawPixmap(image, 0, 0, image.getWidth(), image.getHeight(), 0, 0, scaled.getWidth(), scaled.getHeight());
        Texture texture = new Texture(scaled);
        player.blurAlbum(texture);
        // Disposed right after blurAlbum, so blurAlbum must be done with the texture when it
        // returns.
        texture.dispose();
        scaled.dispose();
        image.dispose();
    }

    @Override
    public void onFrame() {
        frames++;
        // Equality rather than >= means frames drawn after the 150th, before exit takes effect,
        // never capture again.
        if(frames == FRAMES) {
            writeScreen();
            Gdx.app.exit();
        }
    }

    /**
     * Reads the back buffer before the swap. Rows come back bottom-up and alpha is not 255 where
     * the debug text was blended, so both are fixed before writing.
     */
    private void writeScreen() {
        int width = Gdx.graphics.getBackBufferWidth();
        int height = Gdx.graphics.getBackBufferHeight();
        Pixmap screen = Pixmap.createFromFrameBuffer(0, 0, width, height);
        Pixmap picture = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                // getPixel gives RGBA8888 with alpha in the low byte, so | 0xff makes it opaque:
                // 0x33669980 becomes 0x336699ff. y is mirrored, so GL's bottom row 0 lands at the
                // PNG's last row.
                picture.drawPixel(x, height - 1 - y, screen.getPixel(x, y) | 0xff);
            }
        }
        PixmapIO.writePNG(new FileHandle(out), picture);
        picture.dispose();
        screen.dispose();
    }
}
