/*
 * Robolectric test of the default palette picker, opened from the launcher's "Default palette"
 * button. It checks the half-open sheet and its three tabs, taps Fire, and checks the choice
 * reaches the shared view model, the "v0" preferences and the shown picture. The view model is the
 * app-wide one from ViewModelHolder, so the test sets the state it relies on before building any
 * activity.
 */
package com.zenvonix.lwp.diffuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;
import app.palette.PaletteViews;

@RunWith(RobolectricTestRunner.class)
public class SelectDefaultPaletteActivityTest {

    @Test
    public void paletteButtonOpensThreeTabsAndATapSetsTheDefaultPalette() {
        DiffuseViewModel viewModel = ViewModelHolder.INSTANCE.getViewModel();
        // Starting from monochrome, paused and not preserving the state after pause means choosing
        // a palette must repaint the picture at once.
        viewModel.defaultAlbumArtId.setValue("monochrome");
        viewModel.playing.setValue(false);
        viewModel.preserveStateAfterPause.setValue(false);

        LiveWallpaperActivity settings = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PaletteViews.find(settings.getWindow().getDecorView(), "Default palette").performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SelectDefaultPaletteActivity activity = PaletteViews.open(intent);

        View sheet = activity.findViewById(R.id.select_color_palette_bottom_sheet_layout);
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        TabLayout tabs = activity.findViewById(R.id.palette_category_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Gradients", tabs.getTabAt(0).getText().toString());
        assertEquals("Texture presets", tabs.getTabAt(1).getText().toString());
        assertEquals("Saved", tabs.getTabAt(2).getText().toString());

        // The top-left pixel of the current picture, taken before the tap, to compare with
        // afterwards.
        int monochrome = viewModel.playerTextureSource.getValue().getPixel(0, 0);
        PaletteViews.item(activity, "Fire").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("fire", viewModel.defaultAlbumArtId.getValue());
        assertEquals("fire", RuntimeEnvironment.getApplication().getSharedPreferences("v0", Context.MODE_PRIVATE)
                .getString("defaultAlbumArtID", null));
        assertTrue(activity.isFinishing());
        // Paused and not preserving: the picture shows the chosen palette.
        int fire = PalettePool.getInstance().defaultPalettes.get(2).loadBitmap().getPixel(0, 0);
        // The two palettes must differ at that pixel, or the last check could pass without any
        // repaint.
        assertNotEquals(monochrome, fire);
        assertEquals(fire, viewModel.playerTextureSource.getValue().getPixel(0, 0));
    }
}
