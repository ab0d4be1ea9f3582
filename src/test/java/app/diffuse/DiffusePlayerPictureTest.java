/*
 * Checks that the rendered picture takes its colour from the album art. Each test paints a 64×64
 * album of one colour to a PNG and renders it through DesktopPlayerRunner into a second PNG. It
 * then compares the mean red, green and blue of the result. render(int) passes textureFirst as
 * false, and the second test sets it true. The TemporaryFolder rule owns both files and deletes
 * them after each test.
 */
package app.diffuse;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Renders DiffusePlayer on a real GL context (LWJGL3, under Xvfb) through the desktop runner.
 */
public class DiffusePlayerPictureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pictureFollowsTheAlbumArt() throws IOException {
        int[] warm = render(0xe6281e);
        int[] cold = render(0x1e3cc8);

        assertTrue("red album gives a red picture: " + warm[0] + "," + warm[1] + "," + warm[2],
                warm[0] > warm[2] + 80);
        assertTrue("blue album gives a blue picture: " + cold[0] + "," + cold[1] + "," + cold[2],
                cold[2] > cold[0] + 80);
    }

    @Test
    public void pictureFollowsTheAlbumArtWhenTextureAndFramebufferNamesDiffer() throws IOException {
        // Same red album as above, rendered with textureFirst set, so the picture must follow the
        // art either way.
        int[] warm = render(0xe6281e, true);

        assertTrue("red album gives a red picture: " + warm[0] + "," + warm[1] + "," + warm[2],
                warm[0] > warm[2] + 80);
    }

    /**
     * Returns the mean red, green and blue of the picture made from an album of one colour.
     */
    private int[] render(int rgb) throws IOException {
        return render(rgb, false);
    }

    private int[] render(int rgb, boolean textureFirst) throws IOException {
        BufferedImage album = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for(int y = 0; y < album.getHeight(); y++) {
            for(int x = 0; x < album.getWidth(); x++) {
                album.setRGB(x, y, rgb);
            }
        }
        // The file name carries the hex colour so two renders in one test, warm and cold, get
        // different files; newFile throws if the name already exists.
        File albumFile = folder.newFile("album-" + Integer.toHexString(rgb) + ".png");
        ImageIO.write(album, "png", albumFile);
        // Only the path is made here; the runner creates the picture file.
        File out = new File(folder.getRoot(), "picture-" + Integer.toHexString(rgb) + ".png");

        DesktopPlayerRunner.render(albumFile, out, textureFirst);

        BufferedImage picture = ImageIO.read(out);
        long[] sum = new long[3];
        for(int y = 0; y < picture.getHeight(); y++) {
            for(int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getRGB(x, y);
                // Shift and mask pull one 8-bit channel out of the packed ARGB int; alpha in the
                // top byte is ignored.
                sum[0] += (pixel >> 16) & 0xff;
                sum[1] += (pixel >> 8) & 0xff;
                sum[2] += pixel & 0xff;
            }
        }
        // The pixel count is taken as a long to match the long sums; integer division then gives
        // each channel's mean, e.g. a picture all 0xe6281e gives {230, 40, 30}.
        long count = (long) picture.getWidth() * picture.getHeight();
        return new int[]{(int) (sum[0] / count), (int) (sum[1] / count), (int) (sum[2] / count)};
    }
}
