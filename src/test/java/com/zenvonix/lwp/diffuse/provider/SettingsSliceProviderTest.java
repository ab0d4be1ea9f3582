/*
 * Checks the slice that SettingsSliceProvider builds for its settings URI against the now-playing
 * values in the shared view model. Each test writes values into the singleton DiffuseViewModel
 * from ViewModelHolder and binds a slice through the provider. It then reads the slice back as a
 * list of row slices and compares their text items and action intents. The model is one instance
 * shared by every test, so each test sets every value it relies on before binding. installPlayer
 * registers a launcher activity with the shadow package manager so a package name can resolve to
 * an app to open.
 */
package com.zenvonix.lwp.diffuse.provider;

import static android.app.slice.Slice.HINT_LARGE;
import static android.app.slice.SliceItem.FORMAT_ACTION;
import static android.app.slice.SliceItem.FORMAT_SLICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import com.zenvonix.lwp.diffuse.activity.LiveWallpaperActivity;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.diffuse2.ViewModelHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsSliceProviderTest {

    /**
     * The settings path is the only one shown here to get real content; the last test shows that
     * any other path gets a single "URI not found." row.
     */
    private static final Uri SETTINGS = Uri.parse("content://com.zenvonix.lwp.diffuse.slice/settings");

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the provider reads, so values set by one test stay visible to later tests
     * until they are overwritten.
     */
    private final DiffuseViewModel model = ViewModelHolder.INSTANCE.getViewModel();
    private final SettingsSliceProvider provider = Robolectric.setupContentProvider(SettingsSliceProvider.class);

    private List<Slice> rows(Uri uri) {
        List<Slice> rows = new ArrayList<>();
        // Each top-level item of the bound slice is one row, and each row is read as a slice of
        // its own.
        for (SliceItem row : provider.onBindSlice(uri).getItems()) {
            rows.add(row.getSlice());
        }
        return rows;
    }

    private static List<String> texts(Slice slice) {
        List<String> texts = new ArrayList<>();
        for (SliceItem item : slice.getItems()) {
            // Only text items are collected, in slice order, so titles and placeholders can be
            // compared as one list while images and actions are skipped; the platform constant is
            // spelled out because the androidx SliceItem owns the simple name here.
            if (item.getFormat().equals(android.app.slice.SliceItem.FORMAT_TEXT)) {
                texts.add(item.getText().toString());
            }
        }
        return texts;
    }

    private static Intent intentOf(SliceItem action) {
        assertEquals(FORMAT_ACTION, action.getFormat());
        // The shadow of the PendingIntent keeps the Intent it was built from, so the target can be
        // checked without sending it.
        return shadowOf(action.getAction()).getSavedIntent();
    }

    private static void assertOpensApp(SliceItem action) {
        assertEquals(LiveWallpaperActivity.class.getName(), intentOf(action).getComponent().getClassName());
        // The action's own slice holds its label, and it must be the only text in that slice.
        assertEquals(Arrays.asList("Open App"), texts(action.getSlice()));
    }

    private void installPlayer(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // Resolution is keyed on MAIN plus LAUNCHER for that one package, and the activity is
        // named packageName + ".Main", e.g. "com.example.player.Main", the target the first test
        // expects for the art cell.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
    }

    @Test
    public void settingsSliceShowsTheLastPlayingTrack() {
        installPlayer("com.example.player");
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        model.albumArt.setValue(art);
        model.packageName.setValue("com.example.player");
        model.title.setValue("Slice song");
        model.subtitle.setValue("Slice artist");
        model.playing.setValue(true);

        List<Slice> rows = rows(SETTINGS);

        // While playing there are three rows: a header with an open-app action, a row whose first
        // item is the art cell that launches the player, and a row with the title and subtitle.
        assertEquals(3, rows.size());
        assertEquals(Arrays.asList("Last playing"), texts(rows.get(0)));
        assertOpensApp(rows.get(0).getItems().get(1));
        SliceItem cell = rows.get(1).getItems().get(0);
        assertEquals("com.example.player.Main", intentOf(cell).getComponent().getClassName());
        SliceItem image = cell.getSlice().getItems().get(0);
        // The model's own bitmap must reach the icon, and HINT_LARGE marks it as the large image.
        assertSame(art, image.getIcon().getBitmap());
        assertTrue(image.hasHint(HINT_LARGE));
        assertOpensApp(rows.get(1).getItems().get(1));
        assertEquals(Arrays.asList("Slice song", "Slice artist"), texts(rows.get(2)));
    }

    @Test
    public void whilePlayingMissingValuesLeaveTheCellBareAndTheRowWithPlaceholders() {
        model.albumArt.setValue(null);
        // This package was never installed with installPlayer and the art is null, so the provider
        // has neither a launch target nor an image.
        model.packageName.setValue("com.example.uninstalled");
        model.title.setValue(null);
        model.subtitle.setValue(null);
        model.playing.setValue(true);

        List<Slice> rows = rows(SETTINGS);

        SliceItem cell = rows.get(1).getItems().get(0);
        // The cell still has slice format rather than action format, so it launches nothing, and
        // it holds no items.
        assertEquals(FORMAT_SLICE, cell.getFormat());
        assertEquals(0, cell.getSlice().getItems().size());
        // A null title and subtitle become fixed placeholder strings instead of empty text.
        assertEquals(Arrays.asList("Music Title", "Music Subtitle"), texts(rows.get(2)));
    }

    @Test
    public void otherwiseOneRowWithTheOpenAppAction() {
        model.playing.setValue(false);
        List<Slice> idle = rows(SETTINGS);
        assertEquals(1, idle.size());
        // When nothing is playing there is one row, and the open-app action comes third, after its
        // two texts.
        assertEquals(Arrays.asList("Nothing is playing", "Play some music to see it here."), texts(idle.get(0)));
        assertOpensApp(idle.get(0).getItems().get(2));

        // Playing is turned back on so the unknown path is shown to ignore playback state.
        model.playing.setValue(true);
        List<Slice> other = rows(Uri.parse("content://com.zenvonix.lwp.diffuse.slice/other"));
        assertEquals(1, other.size());
        assertEquals(Arrays.asList("URI not found."), texts(other.get(0)));
        assertOpensApp(other.get(0).getItems().get(1));
    }
}
