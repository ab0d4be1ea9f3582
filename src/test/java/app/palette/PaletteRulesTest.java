/*
 * Tests PalettePool's list order, its fallback for missing files, its deletion rules and the
 * making of saved palettes, through both the pool and SelectDefaultPaletteActivity. A saved
 * palette is a bitmap written into the pool's directory under a millisecond key. The view model's
 * defaultAlbumArtId picks the palette whose picture becomes playerTextureSource. The pool and view
 * model are shared singletons, so start() reloads the pool and resets the default, playback and
 * preserve flag before each test. The grid updates after the pool does, so tests wait on the
 * adapter's count through PaletteViews.waitFor.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;
import app.wallpaper.model.Background;
import app.wallpaper.model.FileBackground;

@RunWith(RobolectricTestRunner.class)
public class PaletteRulesTest {

    private final PalettePool pool = PalettePool.getInstance();
    private final DiffuseViewModel viewModel = ViewModelHolder.INSTANCE.getViewModel();

    @Before
    public void start() {
        // The pool outlives a test; its saved list is read again from this test's files.
        pool.reload();
        // With playback off, the texture source follows the default palette, which the fallback
        // test reads.
        viewModel.defaultAlbumArtId.setValue("monochrome");
        viewModel.playing.setValue(false);
        viewModel.preserveStateAfterPause.setValue(false);
    }

    /**
     * One colour over the whole bitmap, so any sampled pixel shows which picture was used.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private RecyclerView savedGrid(SelectDefaultPaletteActivity activity) {
        // Tab 2 is the saved palettes page; showing it creates the grid that the lookup below
        // finds.
        PaletteViews.showTab(activity, 2);
        return activity.findViewById(R.id.palette_recycle_view);
    }

    @Test
    public void poolListsGradientsThenPresetsThenSavedNewestFirst() {
        Bitmap art = solid(8, 8, Color.BLUE);
        // The keys are written out of order: the list sorts saved palettes by key, newest
        // (largest) first, not by write order.
        pool.writeBitmap(art, "1700000000001");
        pool.writeBitmap(art, "1700000000003");
        pool.writeBitmap(art, "1700000000002");

        List<String> keys = pool.listPalettes(true).stream().map(b -> b.key).collect(Collectors.toList());
        // 10 gradients + 13 presets + 3 saved = 26, so the saved ones sit at indices 23 to 25.
        assertEquals(10 + 13 + 3, keys.size());
        assertEquals("monochrome", keys.get(0));
        assertEquals("aurora", keys.get(9));
        assertEquals("midnight_pretenders", keys.get(10));
        assertEquals(Arrays.asList("1700000000003", "1700000000002", "1700000000001"), keys.subList(23, 26));
    }

    @Test
    public void missingFilesGiveNoPictureAndTheTextureFallsBackToMonochrome() {
        File dir = pool.getPaletteDirectory();
        // The file never existed, so every loader gives null rather than throwing.
        FileBackground missing = new FileBackground("1", "missing", new File(dir, "missing"));
        assertFalse(missing.isAvailable());
        assertNull(missing.loadBitmap());
        assertNull(missing.loadDrawable());

        // The default palette's file goes away behind the pool's back.
        int monochrome = viewModel.playerTextureSource.getValue().getPixel(0, 0);
        pool.writeBitmap(solid(8, 8, Color.BLUE), "1700000000004");
        viewModel.defaultAlbumArtId.setValue("1700000000004");
        assertFalse(monochrome == viewModel.playerTextureSource.getValue().getPixel(0, 0));
        new File(dir, "1700000000004").delete();
        // Setting the same id again makes the view model resolve it anew; with the file gone, the
        // texture falls back to monochrome.
        viewModel.defaultAlbumArtId.setValue("1700000000004");
        assertEquals(monochrome, viewModel.playerTextureSource.getValue().getPixel(0, 0));
    }

    @Test
    public void onlySavedPalettesAreDeletedAfterAConfirmationAndTheDefaultFallsBackToMonochrome() throws Exception {
        pool.writeBitmap(solid(8, 8, Color.BLUE), "1700000000005");
        viewModel.defaultAlbumArtId.setValue("1700000000005");
        SelectDefaultPaletteActivity activity = PaletteViews.open(new Intent());

        // Rainbow is a preset; a long click on it opens no dialog, so presets cannot be deleted.
        PaletteViews.item(activity, "Rainbow").performLongClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        RecyclerView grid = savedGrid(activity);
        // Child 0 is the only saved palette.
        grid.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pool.savedPalettes.size());

        grid.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pool.savedPalettes.isEmpty());
        assertFalse(new File(pool.getPaletteDirectory(), "1700000000005").exists());
        assertEquals("monochrome", viewModel.defaultAlbumArtId.getValue());
        // The grid's adapter catches up after the pool, so the empty count is awaited rather than
        // asserted.
        PaletteViews.waitFor(() -> grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void savedTabMakesPalettesFromTheCurrentArtAndFromACroppedPick() throws Exception {
        // While playing, "Save the current album art" uses this green art.
        viewModel.playing.setValue(true);
        viewModel.albumArt.setValue(solid(64, 64, Color.GREEN));
        SelectDefaultPaletteActivity activity = PaletteViews.open(new Intent());
        RecyclerView grid = savedGrid(activity);

        PaletteViews.find(activity.getWindow().getDecorView(), "Save the current album art").performClick();
        assertEquals(1, pool.savedPalettes.size());
        // A new palette becomes the default at once.
        assertEquals(pool.savedPalettes.get(0).key, viewModel.defaultAlbumArtId.getValue());
        PaletteViews.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // Keys are the time in milliseconds; the next palette comes later.
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);

        // The picker returns an image: red on the left half, blue on the right.
        Bitmap picked = solid(200, 100, Color.BLUE);
        int[] left = new int[100 * 100];
        Arrays.fill(left, Color.RED);
        // A 100×100 red square is written over the left half of the 200×100 blue bitmap.
        picked.setPixels(left, 0, 100, 0, 0, 100, 100);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PaletteViews.find(activity.getWindow().getDecorView(), "Pick an image").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is wrapped in a chooser, and the intent inside it is GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returning the file's URI as the pick opens the crop dialog.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        AlertDialog crop = (AlertDialog) ShadowDialog.getLatestDialog();
        CropImageView cropView = crop.findViewById(R.id.crop_image_view);
        // The crop view loads the image in the background; a crop rect set before the whole-image
        // rect exists would have no image to apply to.
        PaletteViews.waitFor(() -> cropView.getWholeImageRect() != null);
        // The crop keeps only the red left square.
        cropView.setCropRect(new Rect(0, 0, 100, 100));
        crop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, pool.savedPalettes.size());
        Background newest = pool.savedPalettes.get(0);
        assertEquals(newest.key, viewModel.defaultAlbumArtId.getValue());
        // The pixel sits on the thumbnail's right edge, halfway down: red there shows the crop was
        // applied, since the uncropped picture is blue on that side.
        int right = newest.loadBitmap().getPixel(Background.thumbnailSize - 1, Background.thumbnailSize / 2);
        // The loose bounds leave room for colour change in scaling and compression.
        assertTrue(Integer.toHexString(right), Color.red(right) > 200 && Color.blue(right) < 50);
        PaletteViews.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }
}
