/*
 * Main fragment that hosts the app's controls and settings. The binding receives the fragment and
 * two view models. Its public methods are shaped as view click handlers, so the layout can call
 * them. They read the shared playback view model from ViewModelHolder, open activities, system
 * settings and web pages, and share album art or a log file. A PublishSubject of tap times feeds a
 * sliding-window Rx subscription that counts quick taps and flips the debug-mode flag.
 * onCreateView must run before onResume, because onResume uses the binding it stores.
 */
package com.zenvonix.lwp.diffuse.fragment;

import android.animation.LayoutTransition;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.activity.FeedbackActivity;
import com.zenvonix.lwp.diffuse.activity.LaunchMusicAppsActivity;
import com.zenvonix.lwp.diffuse.activity.ScreenRecordActivity;
import com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.zenvonix.lwp.diffuse.service.LiveWallpaperService;
import com.zenvonix.lwp.diffuse.service.NotificationPeekService;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

import app.ui.binding.MainFragmentBindingBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.util.AppLog;

import app.diffuse2.ToastPresenter;
import app.diffuse2.ViewModelHolder;
import app.diffuse2.PlayerController;

import task.ShareImageTask;

import widget.ControlsHandler;
import widget.ItemViewModel;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MainFragment extends Fragment {

    private MainFragmentBindingBase binding;
    private PlayerViewModel viewModel;
    /**
     * Receives one Date per tap from recordClick.
     */
    private final PublishSubject<Date> clickStream = PublishSubject.create();
    // Sliding window over the last six taps, checked for the debug mode toggle
    private final Disposable clickSubscription = clickStream.buffer(6, 1)
            .startWithArray(new List[]{IntStream.rangeClosed(1, 5)
                    .mapToObj(index -> createDateForIndex(index))
                    .collect(Collectors.toList())})
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> handleDebugClicks((List) list), ex -> AppLog.logException((Throwable) ex));

    /**
     * Seed dates are 2000 ms apart, so for index 5 (10000 ms) the nearest other seed (8000 ms)
     * differs by exactly 2000 and fails the strict check.
     */
    private static Date createDateForIndex(int index) {
        return new Date(index * 2000);
    }

    /**
     * Strictly less than 2000 ms. A negative difference, where date2 is later than date1, also
     * passes.
     */
    private static boolean isWithinTwoSeconds(Date date1, Date date2) {
        return date1.getTime() - date2.getTime() < 2000;
    }

    /**
     * Cancel-button listener that does nothing extra. AlertDialog buttons already dismiss the
     * dialog on click.
     */
    private static void doNothing(DialogInterface dialogInterface, int i) {

    }

    /**
     * Both dialog buttons capture the same intent, and only the pressed one sets useMic before
     * launching ScreenRecordActivity.
     */
    private void recordWithMic(Intent intent, DialogInterface dialogInterface, int i) {
        intent.putExtra("useMic", true);
        startActivity(intent);
    }

    private void recordWithDeviceAudio(Intent intent, DialogInterface dialogInterface, int i) {
        intent.putExtra("useMic", false);
        startActivity(intent);
    }

    // Six taps, each within two seconds of the latest one, toggle debug mode
    private void handleDebugClicks(List list) {
        // The newest tap is the last element and is always counted, so matchClicks is at least 1.
        // Example: taps at 0, 3000, 3300, 3600, 3900 and 4200 ms match five taps (all but 0), so
        // the toast says one click remains.
        Date now = (Date) list.get(list.size() - 1);
        long matchClicks = list.stream().filter(
                date -> isWithinTwoSeconds(now, (Date) date)
        ).count();

        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        // Current debug flag, with false as the fallback. The toast text names the opposite state,
        // which is the one the taps will switch to.
        Boolean enabled = AppLog.valueOr(viewModelHolder.getViewModel().enableDebugMode, false);
        if (matchClicks == 6) {
            ToastPresenter.getInstance().updateToast(
                    String.format(getString(R.string.debug_mode_now_ed), getString(enabled ? R.string.disabled : R.string.enabled))
            );
            AppLog.setValue(viewModelHolder.getViewModel().enableDebugMode, !enabled, false);
        } else if (matchClicks > 1) {
            ToastPresenter.getInstance().updateToast(
                    String.format(getString(R.string.debug_mode_v_in_s_clicks), getString(enabled ? R.string.disable : R.string.enable), 6 - matchClicks)
            );
        }
    }

    public void recordClick(View view) {
        // Timestamp taken on the calling thread. The subscription handles the buffers on the main
        // thread.
        clickStream.onNext(new Date());
    }

    private void shareScreenshot(Bitmap bitmap, String title, String subtitle, boolean color, String screenshotPath) {
        AppLog.log("GdxPlayerManager.INSTANCE.getScreenshot -> " + screenshotPath);
        // Runs once the player has produced the screenshot path, and hands the album art, texts,
        // style flag and path to ShareImageTask.
        new ShareImageTask(requireContext()).execute(new ShareImageTask.ShareParams(screenshotPath, bitmap, title, subtitle, color));
    }

    /**
     * Closes the style dialog and shows a progress toast before asking for the screenshot. The
     * screenshot arrives asynchronously through the callback.
     */
    private void dismissAndShare(AlertDialog alertDialog, Bitmap bitmap, String title, String subtitle, boolean color) {
        alertDialog.dismiss();
        ToastPresenter.getInstance().showToast(
                getString(R.string.label_generating_album),
                false
        );
        PlayerController.INSTANCE.getScreenshot((path) -> shareScreenshot(bitmap, title, subtitle, color, path));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the result, and when all permissions are granted it calls the
        // method annotated with the same request code (1).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called directly and again by EasyPermissions after a grant. On that second call the
     * permission check passes and only the state refresh runs.
     */
    @AfterPermissionGranted(1)
    public void requestAudioPermissions() {
        if (AppLog.hasAudioPermission(getContext())) {
            ViewModelHolder.INSTANCE.getViewModel().refreshState();
        } else {
            // Request code 1 must match the @AfterPermissionGranted value, or a grant will not
            // re-run this method.
            PermissionRequest request = new PermissionRequest.Builder(this,
                    1,
                    "android.permission.MODIFY_AUDIO_SETTINGS",
                    "android.permission.RECORD_AUDIO"
            )
                    .setRationale(R.string.label_audio_permission_rationale)
                    .setPositiveButtonText(R.string.button_agree)
                    .setNegativeButtonText(R.string.button_cancel)
                    .build();
            EasyPermissions.requestPermissions(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the root layout to have a LayoutTransition; getLayoutTransition returns null
        // otherwise. CHANGING animates size changes of children, not only adds and removes.
        binding.rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // Refreshed on every resume, so state changed elsewhere, such as a permission or
        // notification access granted in system settings, shows when the user returns.
        ViewModelHolder.INSTANCE.getViewModel().refreshState();
    }

    public boolean openNotificationAccessSettings(View view) {
        Toast.makeText(
                view.getContext(), R.string.toast_enable_diffuse_access_notification, Toast.LENGTH_SHORT
        ).show();
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fragmentArgsKey = ":settings:fragment_args_key";
        // Component string in "package/class" form for the notification listener service, used as
        // the fragment argument for the settings screen.
        String listenerComponent = DiffuseApplication.getAppContext().getPackageName() + "/" + NotificationPeekService.class.getName();
        Bundle bundle = new Bundle();
        bundle.putString(fragmentArgsKey, listenerComponent);
        // On the first failure the same intent is started once more. The method returns false only
        // if both attempts throw.
        try {
            intent.putExtra(fragmentArgsKey, listenerComponent);
            intent.putExtra(":settings:show_fragment_args", bundle);
            startActivity(intent);
            return true;
        } catch (Exception e) {
            AppLog.logException(e);
            try {
                startActivity(intent);
                return true;
            } catch (Exception e2) {
                AppLog.logException(e2);
                return false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are set here and read later by onResume and the binding expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_main_fragment, container, false);
        binding.setFragment(this);
        // Two view models are bound: the shared playback model from ViewModelHolder, and a
        // fragment-scoped PlayerViewModel used as the settings model.
        binding.setPlaybackViewModel(ViewModelHolder.INSTANCE.getViewModel());
        PlayerViewModel playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        this.viewModel = playerViewModel;
        binding.setSettingsViewModel(playerViewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public void showRecordAudioSourceDialog(View view) {
        Intent intent = new Intent(view.getContext(), ScreenRecordActivity.class);
        // The negative button records microphone audio and the positive button records device
        // audio.
        new MaterialAlertDialogBuilder(view.getContext()).setTitle(R.string.label_choose_audio_source_for_recording).setMessage(R.string.label_choose_audio_source_for_recording_desc)
                .setNegativeButton(R.string.label_mic_audio, (dialogInterface, i) -> recordWithMic(intent, dialogInterface, i))
                .setPositiveButton(R.string.label_device_audio, (dialogInterface, i) -> recordWithDeviceAudio(intent, dialogInterface, i))
                .show();
    }

    public void sendLogsByEmail(View view) {
        String deviceInfo = AppLog.getDeviceInfo(view.getContext());
        File file = new File(DiffuseApplication.getAppContext().getCacheDir(), DiffuseApplication.getAppContext().getString(R.string.local_adb_log_file_name));
        try {
            // Opens the file with append false, so each call overwrites the previous log. The
            // Sentry factory wraps the stream for instrumentation.
            FileOutputStream fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file, false), file, false);
            PrintStream printStream = new PrintStream(fileOutputStream);
            printStream.println(deviceInfo);
            printStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            // getUriForFile throws if the authority or its configured paths do not cover the cache
            // directory. Any exception in this block ends in the error toast.
            Uri uri = FileProvider.getUriForFile(DiffuseApplication.getAppContext(), DiffuseApplication.getAppContext().getString(R.string.file_provider_authority), file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{getString(R.string.support_email)});
            intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.label_diffuse_logs));
            intent.putExtra("android.intent.extra.TEXT", getString(R.string.label_send_log_notice));
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Lets the chosen app read the attached file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.send_support_email)));
            // Shown after the chooser is started, asking the user to pick an email client.
            ToastPresenter.getInstance().showToast(
                    getString(R.string.select_email_client_send_log),
                    false
            );
        } catch (Exception e) {
            AppLog.logException(e);
            ToastPresenter.getInstance().showToast(
                    getString(R.string.label_error_getting_logs),
                    true
            );
        }
    }

    public void openTranslations(View view) {
        ItemViewModel itemViewModel = new ItemViewModel(view.getContext(), new ItemViewModel.ActionCallback() {
            @Override
            public void onAction() {
                // Failures to open the link, such as no app handling the VIEW intent, are logged
                // and the dialog stays open.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.crowdin_url)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
        new MaterialAlertDialogBuilder(view.getContext()).setView(itemViewModel).create().show();
    }

    public void openPaletteSelection(View view) {
        Context context = requireContext();
        context.startActivity(new Intent(context, SelectDefaultPaletteActivity.class));
    }

    public void openFeedback(View view) {
        Context context = requireContext();
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public void launchMusicApp(View view) {
        try {
            ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
            // Playing state, with false as the fallback. While playing it reopens the app that
            // owns the session; otherwise it opens a chooser of music apps.
            boolean playing = AppLog.valueOr(viewModelHolder.getViewModel().playing, false);
            PackageManager packageManager = DiffuseApplication.getAppContext().getPackageManager();
            if (playing) {
                String packageName = viewModelHolder.getViewModel().packageName.getValue();
                if (packageName != null) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                    // Nothing is started when the package is unknown, has no launch intent, or the
                    // intent resolves to no activity.
                    if (launchIntentForPackage != null && launchIntentForPackage.resolveActivity(packageManager) != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntentForPackage);
                    }
                }
            } else {
                Context context = requireContext();
                context.startActivity(new Intent(context, LaunchMusicAppsActivity.class));
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public void restartNotificationListener() {
        AppLog.restartListener();
        // Runs after the listener restart has been requested; the call returns before any result
        // is known.
        ToastPresenter.getInstance().showToast(
                getString(R.string.label_done_restart_notification_listener),
                true
        );
    }

    public void openAuthorStore() {
        // Unlike openTranslations, there is no catch here, so if no app handles VIEW,
        // startActivity throws to the caller.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.url_author_store)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openTroubleshoot() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.url_troubleshoot)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openLiveWallpaperPicker(View view) {
        Context context = view.getContext();
        // The extra preselects this app's LiveWallpaperService in the system preview. NO_HISTORY
        // keeps the picker off the back stack.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, LiveWallpaperService.class));
        context.getPackageManager();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.logException(e);
            // Fallback for devices without the live-wallpaper change screen: the generic
            // set-wallpaper chooser, without preselection.
            try {
                Intent launchIntent = new Intent("android.intent.action.SET_WALLPAPER");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(launchIntent);
            } catch (Exception e2) {
                AppLog.logException(e2);
            }
        }
    }

    public void showShareDialog(View view) {
        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        Bitmap bitmap = AppLog.valueOr(viewModelHolder.getViewModel().albumArt, null);
        // Sharing needs album art, so without it the method only logs a warning and shows nothing.
        if (bitmap == null) {
            AppLog.logWarning("albumArt null");
            return;
        }
        String trackTitle = AppLog.valueOr(viewModelHolder.getViewModel().title, "");
        String trackArtist = AppLog.valueOr(viewModelHolder.getViewModel().subtitle, "");
        // The dialog is built before its content view, so the ControlsHandler callback can capture
        // it and dismiss it. Its only button is Cancel; the share style comes from the view's
        // isColor choice.
        AlertDialog dialog = new MaterialAlertDialogBuilder(view.getContext()).setTitle(R.string.label_choose_share_style).setMessage(R.string.label_share_style_desc).setNegativeButton(R.string.button_cancel, MainFragment::doNothing).create();
        dialog.setView(new ControlsHandler(view.getContext(), (isColor) -> dismissAndShare(dialog, bitmap, trackTitle, trackArtist, isColor)));
        dialog.show();
    }

    public void togglePerformanceMode(View view) {
        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        // The toast names the new state (!currentPref) before the value is flipped, so the message
        // and the stored preference agree.
        Boolean currentPref = AppLog.valueOr(viewModelHolder.getViewModel().enablePerformanceMode, false);
        ToastPresenter.getInstance().showToast(DiffuseApplication.getAppContext().getString(
                !currentPref ?
                        R.string.toast_performance_mode_enabled:
                        R.string.toast_performance_mode_disabled
        ), true);
        viewModelHolder.getViewModel().enablePerformanceMode.setValue(!currentPref);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
