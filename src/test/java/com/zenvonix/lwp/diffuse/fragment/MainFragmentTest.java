/*
 * Robolectric tests of MainFragment inside LiveWallpaperActivity. They check which cards and texts
 * show for the view model's state, how taps change settings, and which activities, dialogs, toasts
 * and permission requests the buttons produce. Each test starts from the app-wide view model set
 * to a playing song with notification access on and debug mode off, then builds the activity and
 * idles the main looper. Views are found by their text with a recursive search that prefers shown
 * views, since a layout can hold hidden copies of the same text.
 */
package com.zenvonix.lwp.diffuse.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.zenvonix.lwp.diffuse.activity.FeedbackActivity;
import com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity;
import com.zenvonix.lwp.diffuse.activity.LiveWallpaperActivity;
import com.zenvonix.lwp.diffuse.activity.ScreenRecordActivity;
import com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity;
import com.zenvonix.lwp.diffuse.service.LiveWallpaperService;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import app.diffuse2.ViewModelHolder;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private DiffuseViewModel viewModel;
    private LiveWallpaperActivity activity;
    private MainFragment fragment;

    @Before
    public void start() {
        // FileProvider keeps each authority's roots in a static cache, which would still hold an
        // earlier test's data folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The view model is one app-wide instance, so every field a test relies on is set before
        // the activity is built.
        viewModel = ViewModelHolder.INSTANCE.getViewModel();
        viewModel.title.setValue("Song");
        viewModel.subtitle.setValue("Artist");
        viewModel.album.setValue("Album");
        viewModel.playing.setValue(true);
        viewModel.notificationActive.setValue(true);
        viewModel.enableDebugMode.setValue(false);
        activity = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The activity's first fragment is the MainFragment under test.
        fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /**
     * The first view showing the text, or else the first holding it.
     */
    private static View find(View view, String text) {
        // Two passes: with "Song" in a hidden view early in the tree and a shown view later, the
        // shown one wins; if none is shown the first hidden match is returned, and null only when
        // the text appears nowhere.
        View found = find(view, text, true);
        return found != null ? found : find(view, text, false);
    }

    private static View find(View view, String text, boolean shownOnly) {
        // Depth-first, the view itself before its children in child order; contentEquals compares
        // the text as characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shownOnly || view.isShown())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View shown(String text) {
        View view = find(root(), text);
        // The text doubles as the failure message, naming the view that was not found or not
        // shown.
        assertNotNull(text, view);
        assertTrue(text, view.isShown());
        return view;
    }

    private Intent clickAndNextActivity(String text) {
        shown(text).performClick();
        ShadowLooper.idleMainLooper();
        // Each call takes the next recorded start from the application's shadow and removes it, so
        // consecutive calls see consecutive starts.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheCardsWithWhatPlays() {
        shown("Now playing");
        shown("Song");
        shown("Artist");
        shown("Album");
        shown("Settings");
        shown("Help");
        shown(viewModel.appVersionName.getValue());
        // The debug card follows the debug setting.
        assertFalse(find(root(), "Send logs by e-mail").isShown());

        viewModel.playing.setValue(false);
        ShadowLooper.idleMainLooper();
        shown("Nothing is playing");
        // Once playback stops, the song's title stays in the tree but is hidden.
        assertFalse(find(root(), "Song").isShown());
    }

    @Test
    public void sixQuickTapsToggleDebugMode() {
        View title = shown(viewModel.appVersionName.getValue());
        // Five taps are one short of the six that toggle debug mode, so it stays off; the sixth
        // turns it on.
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(false, viewModel.enableDebugMode.getValue());

        title.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.enableDebugMode.getValue());
        shown("Send logs by e-mail");
    }

    @Test
    public void configControlsChangeAndKeepTheSettings() {
        CheckBox colors = (CheckBox) shown("Report wallpaper colours");
        boolean before = colors.isChecked();
        colors.performClick();
        assertEquals(!before, viewModel.enableWallpaperColorApi.getValue());
        // The default passed to getBoolean is the old value, so a missing key fails the check
        // instead of passing.
        assertEquals(!before, RuntimeEnvironment.getApplication().getSharedPreferences("v0", Context.MODE_PRIVATE)
                .getBoolean("enableWallpaperColorAPI", before));

        boolean performance = viewModel.enablePerformanceMode.getValue();
        shown("Performance mode").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(!performance, viewModel.enablePerformanceMode.getValue());
        // The toast names the new state, the opposite of the value read before the tap.
        assertEquals(performance ? "Performance mode off" : "Performance mode on", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardButtonsStartWhatTheirHandlersSay() {
        assertEquals(new ComponentName(activity, SelectDefaultPaletteActivity.class),
                clickAndNextActivity("Default palette").getComponent());
        assertEquals(new ComponentName(activity, FeedbackActivity.class),
                clickAndNextActivity("Feedback").getComponent());
        assertEquals(Uri.parse("https://example.com/troubleshooting"), clickAndNextActivity("Troubleshooting").getData());

        // With the wallpaper not set, the card offers the live wallpaper picker.
        viewModel.wallpaperSet.setValue(false);
        ShadowLooper.idleMainLooper();
        Intent picker = clickAndNextActivity("Set the live wallpaper");
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        // The picker is preselected on this app's wallpaper service.
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();
        shown("Restart the notification listener").performClick();
        // WorkManager may run the regulator's period at the same time, which rebinds too.
        assertTrue(ShadowNotificationListenerService.getRebindRequestCount() > rebinds);
        assertEquals("The notification listener restarts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordButtonAsksForTheAudioSource() {
        fragment.showRecordAudioSourceDialog(root());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer is the microphone choice; reading the extra with a default of false
        // makes a missing extra fail.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, ScreenRecordActivity.class), record.getComponent());
        assertTrue(record.getBooleanExtra("useMic", false));
    }

    @Test
    public void logsGoByEmailThroughTheFileProvider() {
        // The send intent inside the chooser shares the log through the app's FileProvider and
        // addresses it to the support address.
        fragment.sendLogsByEmail(root());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenvonix.lwp.diffuse.fileprovider", log.getAuthority());
        assertEquals("support@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void sharingWithoutAlbumArtShowsNoDialog() {
        // With no album art the share dialog is not shown at all; with a 4 by 4 bitmap it opens.
        viewModel.albumArt.setValue(null);
        fragment.showShareDialog(root());
        assertNull(ShadowDialog.getLatestDialog());

        viewModel.albumArt.setValue(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        fragment.showShareDialog(root());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    @Test
    public void audioButtonAsksForThePermissionAndRefreshesWhenGranted() {
        viewModel.audioPermissionGranted.setValue(false);
        ShadowLooper.idleMainLooper();
        shown("Allow audio for live beats").performClick();
        ShadowLooper.idleMainLooper();
        // The request may hold more permissions; only RECORD_AUDIO must be among them.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Request code 1 and an all-zero results array: zero is PackageManager.PERMISSION_GRANTED,
        // so every asked permission counts as granted.
        fragment.onRequestPermissionsResult(1, asked, new int[asked.length]);
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.audioPermissionGranted.getValue());
        assertFalse(find(root(), "Allow audio for live beats").isShown());
    }

    @Test
    public void musicAppButtonOpensThePlayingAppOrThePicker() {
        viewModel.packageName.setValue("com.example.player");
        // Registers a launcher activity for the playing package so the package manager can resolve
        // a launch intent for it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.player");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.player";
        info.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, info);
        assertEquals("com.example.player", clickAndNextActivity("Open music app").getComponent().getPackageName());

        // When nothing plays, the same button opens LaunchMusicAppsActivity instead of the playing
        // app.
        viewModel.playing.setValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals(new ComponentName(activity, LaunchMusicAppsActivity.class),
                clickAndNextActivity("Open music app").getComponent());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheCardsInTwoColumns() {
        // The root view's tag holds the binding object; its class name shows which layout variant
        // was inflated.
        assertEquals("MainFragmentBindingImpl2", fragment.getView().getTag().getClass().getSimpleName());
        shown("Song");
        shown("Help");
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreensShowTheCardsInTwoColumns() {
        // A smallest width of 600 dp picks a different binding class than landscape does.
        assertEquals("MainFragmentBindingAltImpl", fragment.getView().getTag().getClass().getSimpleName());
        shown("Song");
        shown("Help");
    }
    @Test
    public void linksAndTheTranslationsDialogOpenTheirPages() {
        assertEquals(Uri.parse("https://example.com/apps"), clickAndNextActivity("More apps").getData());

        // Without notification access the card offers the listener settings screen and explains
        // with a toast.
        viewModel.notificationActive.setValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                clickAndNextActivity("Allow notification access").getAction());
        assertEquals("Turn on notification access for Diffuse", ShadowToast.getTextOfLatestToast());

        shown("Translations").performClick();
        ShadowLooper.idleMainLooper();
        // The translations dialog is searched in its own window, since it is not part of the
        // activity's view tree.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, "Open the translation page").performClick();
        assertEquals(Uri.parse("https://example.com/translate"),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}
