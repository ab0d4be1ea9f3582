/*
 * Lists installed music apps in a bottom sheet and lets the user open one or its system settings
 * page. loadMusicApps runs queryApps with the music-player intent and, only if that yields
 * nothing, again with a main selector for the music category. queryApps merges the resolved
 * package names with a fixed candidate list, drops excluded packages, resolves each to an
 * ApplicationInfo and turns it into a BackgroundItem sorted by label. onCreate submits that list
 * to an AppListAdapter whose clicks finish this activity and start the target; the sheet opens
 * half expanded on first focus and a hidden sheet finishes the activity.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.LaunchMusicAppsActivityBaseBinding;
import app.wallpaper.model.BackgroundItem;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.AppLog;

import app.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class LaunchMusicAppsActivity extends AppCompatActivity {

    private LaunchMusicAppsActivityBaseBinding binding;
    BottomSheetBehavior bottomSheet;

    /**
     * Candidates added whether or not they answered the intent query; entries for which getAppInfo
     * returns null are dropped later by the nonNull filter.
     */
    private String[] musicAppPackages = new String[]{
            "com.tencent.qqmusic",
            "com.google.android.apps.podcasts",
            "io.example.musicplayer.premium",
            "io.example.musicplayer",
            "com.soundcloud.android",
            "com.amazon.mp3",
            "com.aspiro.tidal",
            "com.apple.android.music",
            "com.spotify.music",
            "com.google.android.apps.youtube.music",
            "com.sirius",
            "com.pandora.android",
            "com.foobar2000.foobar2000",
            "com.spotify.zerotap",
            "deezer.android.app",
            "com.musicplayer.blackplayerfree",
            "com.kodarkooperativet.blackplayerex",
            "in.krosbits.musicolet",
            "com.jio.media.jiobeats",
            "com.gaana",
    };
    /**
     * Removed after the merge, so a package listed here is excluded even when it resolves the
     * intent.
     */
    private String[] excludedPackages = new String[]{
            "com.sec.android.app.music"
    };

    private List queryApps(Intent intent){
        PackageManager pm = DiffuseApplication.getAppContext().getPackageManager();

        // query apps with intent
        List<String> packages = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL | PackageManager.GET_META_DATA).stream()
                .map(LaunchMusicAppsActivity::getPackageName)
                .collect(Collectors.toList());

        // as well as some common music apps
        packages.addAll(new ArrayList<>(Arrays.asList(musicAppPackages)));
        // remove excluded ones
        packages.removeAll(new ArrayList<>(Arrays.asList(excludedPackages)));

        // map to apps then name
        return packages.stream().distinct()
                .map(packageName -> LaunchMusicAppsActivity.getAppInfo(pm, packageName))
                .filter(Objects::nonNull)
                .map(applicationInfo -> LaunchMusicAppsActivity.toAppItem(pm, applicationInfo))
                .filter(java.util.Objects::nonNull)
                .sorted((a, b) -> LaunchMusicAppsActivity.compareByLabel(a, b))
                .collect(Collectors.toList());
    }

    private List loadMusicApps() {
        // query app with music intent
        List apps = queryApps(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
        // Because the fixed list is merged in, this first result is non-empty whenever any listed
        // package resolves; the category query is a fallback and its result is returned even when
        // empty.
        if(apps.size() > 0) return apps;

        // query app with app category of music
        List alternate = queryApps(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC));
        alternate.size();
        return alternate;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the fade pair replaces the default exit animation.
        this.overridePendingTransition(R.anim.animation_fade_in, R.anim.animation_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.overridePendingTransition(R.anim.animation_fade_in, R.anim.animation_fade_out);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_launch_music_apps_activity);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        binding.getRoot().requestApplyInsets();

        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        bottomSheet = BottomSheetBehavior.from(binding.mCoordinatorLayout);
        bottomSheet.setHideable(true);
        bottomSheet.setSkipCollapsed(true);
        // -1 equals PEEK_HEIGHT_AUTO; with skipCollapsed set, dragging down from half expanded
        // goes straight to hidden.
        bottomSheet.setPeekHeight(-1, true);
        // Set before the callback is registered, so only a later hide finishes the activity.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    LaunchMusicAppsActivity.this.finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Items with equal title, which holds the package name, count as both the same item and
        // the same content, so a changed label or icon alone does not rebind a row.
        ListAdapter backgroundItemAdapter = new AppListAdapter(new DiffUtil.ItemCallback<BackgroundItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull BackgroundItem oldItem, @NonNull BackgroundItem newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull BackgroundItem oldItem, @NonNull BackgroundItem newItem) {
                return isSameContent(oldItem, newItem);
            }

            public boolean isSameItem(BackgroundItem oldItem, BackgroundItem newItem){
                return oldItem.title.equals(newItem.title);
            }

            public boolean isSameContent(BackgroundItem oldItem, BackgroundItem newItem){
                return oldItem.title.equals(newItem.title);
            }

        });

        // Runs synchronously in onCreate, querying the package manager and loading every icon
        // before the list is shown.
        List applications = this.loadMusicApps();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(backgroundItemAdapter);

        // ListAdapter diffs this list against the current one using the callback above.
        backgroundItemAdapter.submitList(applications);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus) return;

        if(bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN){
            // newly created
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * Its overridden hooks receive the row position and item, which this class casts to
     * BackgroundItem whose title is the package name.
     */
    class AppListAdapter extends SimpleListAdapter {

        protected AppListAdapter(@NonNull DiffUtil.ItemCallback<BackgroundItem> diffCallback) {
            super(diffCallback);
        }

        @Override
        public int getSpanCount() {
            return 4;
        }

        @Override
        public void onSettingsClick(int position, Object item) {
            openAppSettings(position, (BackgroundItem) item);
        }

        @Override
        public void onItemClick(int position, Object item) {
            launchApp(position, (BackgroundItem) item);
        }

        public void openAppSettings(int position, BackgroundItem item){
            // The settings screen expects a package: URI, e.g. title "a.b.c" gives
            // "package:a.b.c".
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK starts the settings screen in its own task rather than on top of this
            // finishing one.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.setData(Uri.parse("package:" + item.title));

            // Finishing first runs the fade exit override while the target activity starts.
            LaunchMusicAppsActivity.this.finish();
            LaunchMusicAppsActivity.this.startActivity(settingsIntent);
        }

        public void launchApp(int position, BackgroundItem item){
            Intent launchIntent = LaunchMusicAppsActivity.this.getPackageManager().getLaunchIntentForPackage(item.title);
            // getLaunchIntentForPackage returns null for a package without a launcher activity;
            // then nothing happens and the sheet stays open.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchMusicAppsActivity.this.finish();
                LaunchMusicAppsActivity.this.startActivity(launchIntent);
            }
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.layout_launch_music_app_item;
        }
    }

    /**
     * Reuses BackgroundItem for an app: title gets the package name, author the user-visible label
     * and thumbnail the icon without a work-profile badge; %s turns the CharSequence label into a
     * String.
     */
    private static BackgroundItem toAppItem(PackageManager pm, ApplicationInfo applicationInfo){
        if(applicationInfo == null) return null;
        BackgroundItem launcherBackgroundItem = new BackgroundItem();
        launcherBackgroundItem.title = applicationInfo.packageName;
        launcherBackgroundItem.author = String.format("%s", pm.getApplicationLabel(applicationInfo));
        launcherBackgroundItem.thumbnail = applicationInfo.loadUnbadgedIcon(pm);
        return launcherBackgroundItem;
    }

    private static String getPackageName(ResolveInfo ri) {
        return ri.activityInfo.packageName;
    }

    private static ApplicationInfo getAppInfo(PackageManager pm, String packageName) {
        // A null result here is removed by the nonNull filter in queryApps.
        return AppLog.getApplicationInfo(packageName, pm);
    }

    private static int compareByLabel(BackgroundItem a, BackgroundItem b) {
        return a.author.compareToIgnoreCase(b.author);
    }
}
