/*
 * Tests LaunchMusicAppsActivity's list of music apps against a package manager filled by install.
 * Each installed package gets a launcher activity named after the package plus .Main, and players
 * also answer MediaStore.INTENT_ACTION_MUSIC_PLAYER. The list holds apps that answer that intent
 * and some known installed packages, once per package, sorted by label, with one known package
 * left out. With no player at all, apps in the music category are listed instead. A tap launches
 * the app and a long press opens its settings; both finish the activity.
 */
package com.zenvonix.lwp.diffuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonix.lwp.diffuse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.model.BackgroundItem;

@RunWith(RobolectricTestRunner.class)
public class LaunchMusicAppsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Installs made through this shadow are what the activity sees, since both share the
     * application's package manager.
     */
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    /**
     * Installs a package with a launcher activity; a player also answers the music-player intent.
     */
    private ComponentName install(String packageName, String label, boolean player) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        // The non-localized label is what the package manager reports as the app's name; the list
        // shows and sorts by it.
        applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = applicationInfo;
        packages.installPackage(packageInfo);

        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        // The launcher filter gives the package a launch intent; a tap starts this .Main activity.
        packages.addIntentFilterForActivity(main, launcherFilter());
        if (player) {
            // Each call adds another resolve result, so one package can answer the intent more
            // than once.
            packages.addResolveInfoForIntent(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER), resolveInfo(main));
        }
        return main;
    }

    private static IntentFilter launcherFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    private static ResolveInfo resolveInfo(ComponentName component) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = component.getPackageName();
        resolveInfo.activityInfo.name = component.getClassName();
        return resolveInfo;
    }

    /**
     * Started as Android starts it: created, shown, then given window focus, which opens the sheet.
     */
    private LaunchMusicAppsActivity start() {
        LaunchMusicAppsActivity activity = Robolectric.buildActivity(LaunchMusicAppsActivity.class,
                new Intent(app, LaunchMusicAppsActivity.class)).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView list(LaunchMusicAppsActivity activity) {
        return activity.findViewById(R.id.launch_music_bottom_sheet_list_view);
    }

    @SuppressWarnings("unchecked")
    private static List<String> labels(LaunchMusicAppsActivity activity) {
        List<String> labels = new ArrayList<>();
        // Reads the adapter's current list rather than the views, so items not laid out are
        // counted too; each item's author field holds the label.
        for (Object item : ((ListAdapter<Object, ?>) list(activity).getAdapter()).getCurrentList()) {
            labels.add(((BackgroundItem) item).author);
        }
        return labels;
    }

    /**
     * Collects every TextView's text depth first in child order, so a row reads label, then
     * package name.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void showsInstalledPlayersAndTapLaunchesOne() {
        install("com.example.zeta", "Zeta Player", true);
        // Spotify does not answer the intent but is listed because its package is known.
        install("com.spotify.music", "Spotify", false);

        LaunchMusicAppsActivity activity = start();

        View first = list(activity).getChildAt(0);
        // Spotify sorts before Zeta Player, so it is the first row.
        assertEquals(List.of("Spotify", "com.spotify.music"), texts(first, new ArrayList<>()));
        assertEquals(List.of("Zeta Player", "com.example.zeta"), texts(list(activity).getChildAt(1), new ArrayList<>()));

        first.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The tap starts the package's launcher activity, and the sheet then finishes.
        assertEquals(new ComponentName("com.spotify.music", "com.spotify.music.Main"), started.getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsActionOpensAppDetails() {
        install("com.example.zeta", "Zeta Player", true);

        LaunchMusicAppsActivity activity = start();
        // A long press opens the system's app details page for the row's package, using a package:
        // URI.
        list(activity).getChildAt(0).performLongClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals(Uri.parse("package:com.example.zeta"), started.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsPlayersAndKnownAppsOnceEachSortedByLabelWithoutTheExcludedOne() {
        install("com.example.zeta", "Zeta Player", true);
        // two activities of one package answer the intent
        install("com.example.alpha", "alpha", true);
        // A second activity of alpha also answers; the list still shows alpha once.
        packages.addResolveInfoForIntent(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER),
                resolveInfo(new ComponentName("com.example.alpha", "com.example.alpha.Second")));
        // known packages: one answers the intent too, one does not
        install("deezer.android.app", "Deezer", true);
        install("com.spotify.music", "Spotify", false);
        // Samsung Music answers the intent but is left out.
        install("com.sec.android.app.music", "Samsung Music", true);
        // Notes neither answers nor is a known package, so it is left out.
        install("com.example.notes", "Notes", false);

        // Lower-case "alpha" sorts before "Deezer", so the sort ignores case; ordering by
        // character code would put it last.
        assertEquals(List.of("alpha", "Deezer", "Spotify", "Zeta Player"), labels(start()));
    }

    @Test
    public void withNoPlayerFallsBackToTheMusicCategory() {
        ComponentName radio = install("com.example.radio", "Radio", false);
        IntentFilter music = new IntentFilter(Intent.ACTION_MAIN);
        // Radio answers only the main action in the music category, not the player intent; with no
        // player installed, the activity falls back to this category.
        music.addCategory(Intent.CATEGORY_APP_MUSIC);
        packages.addIntentFilterForActivity(radio, music);

        // Only checks that Radio is present, not the whole list.
        assertTrue(labels(start()).contains("Radio"));
    }
}
