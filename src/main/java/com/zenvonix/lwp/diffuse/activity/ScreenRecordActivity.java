/*
 * Records a short clip of the screen area inside a cut-out card and offers it for sharing.
 * onCreate lays out the transparent hole around the card and asks for screen-capture permission;
 * onActivityResult passes the grant, display size, microphone choice, duration and inset card
 * bounds to ScreenRecordForegroundService and binds to it. Once connected, the service gets a
 * RecordCallback and starts a timed recording; progress goes through the TimelineViewModel fields,
 * and on success the video is offered through a share chooser. recordFinished and isBound are
 * shared between the callbacks and the lifecycle methods, so the activity finishes on the next
 * resume after recording ends and unbinds only while bound.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;
import com.zenvonix.lwp.diffuse.service.ScreenRecordForegroundService;
import com.zenvonix.lwp.diffuse.viewModel.TimelineViewModel;

import app.ui.binding.TransparentHoleLayoutBinding;

import java.io.File;

import app.util.AppLog;

import recorder.RecordCallback;

import app.diffuse2.ViewModelHolder;

public class ScreenRecordActivity extends AppCompatActivity {

    /**
     * Passed to startActivityForResult and compared in onActivityResult to recognize the
     * capture-permission result.
     */
    private static int requestCode;
    private TransparentHoleLayoutBinding binding;
    private TimelineViewModel viewModel;
    private boolean isBound = false;
    private boolean recordFinished = false;
    /**
     * Length of the timed recording, sent to the service and turned into an 8 * 1000 = 8000 ms
     * total for progress.
     */
    private final int recordSeconds = 8;

    private ScreenRecordForegroundService service;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ScreenRecordActivity.requestCode) {
            if (resultCode == RESULT_OK) {
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics reports the full display size, including the areas under the
                // system bars.
                this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

                Intent serviceIntent = new Intent(this, ScreenRecordForegroundService.class);
                serviceIntent.putExtra("resultCode", resultCode);
                // Result code and permission Intent are forwarded unchanged so the service can use
                // the capture grant.
                serviceIntent.putExtra("data", data);
                serviceIntent.putExtra("width", metrics.widthPixels);
                serviceIntent.putExtra("height", metrics.heightPixels);
                serviceIntent.putExtra("useMic", this.getIntent().getBooleanExtra("useMic", false));
                serviceIntent.putExtra("recordSeconds", recordSeconds);

                Rect rect = binding.transparentHole.getCutViewRect();

                // Shrinks the card bounds by 8 px on each side, e.g. (100, 200, 500, 900) becomes
                // (108, 208, 492, 892), leaving that border out of the cut rectangle.
                int padding = 4 * 2;
                serviceIntent.putExtra("cutRect", new int[] { rect.left + padding, rect.top + padding, rect.right - padding, rect.bottom - padding});

                // BIND_AUTO_CREATE creates the service if needed; recording starts only after
                // onServiceConnected runs.
                this.bindService(serviceIntent, this.connection, Context.BIND_AUTO_CREATE);

            } else {
                // User denied screen sharing.
                this.finish();
            }
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName name) {
            AppLog.log("onBindingDied");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.log("onServiceConnected");
            ScreenRecordForegroundService.ScreenRecordBinder binder = (ScreenRecordForegroundService.ScreenRecordBinder)service;
            ScreenRecordActivity.this.service = binder.getService();
            ScreenRecordActivity.this.isBound = true;
            // Passes the 8000 ms total with the view model's duration field before recording
            // begins.
            AppLog.updateProgress(viewModel.durationMs, recordSeconds * 1000, false);
            ScreenRecordActivity.this.service.setRecordCallback(new RecordCallback() {
                @Override
                public void onRecordSuccess(String videoFilePath, String coverFilePath, long recordTimeMS) {
                    // Set first so onResume finishes the activity once the user returns from the
                    // share chooser.
                    ScreenRecordActivity.this.recordFinished = true;
                    AppLog.log("onRecordSuccess " + videoFilePath + " cover " + coverFilePath + " duration " + recordTimeMS);
                    // Unbound here and isBound cleared so onStop does not unbind a second time.
                    ScreenRecordActivity.this.unbindService(connection);
                    ScreenRecordActivity.this.isBound = false;

                    File videoFile = new File(videoFilePath);
                    if(!videoFile.exists()) {
                        AppLog.logWarning("file not exist at " + videoFilePath);
                        ScreenRecordActivity.this.finish();
                        return;
                    }
                    // Content URI from FileProvider using the authority in resources; the
                    // read-grant flag lets the chosen app open the video.
                    Uri videoUrl = FileProvider.getUriForFile(DiffuseApplication.getAppContext(), DiffuseApplication.getAppContext().getString(R.string.file_provider_authority), videoFile);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(android.content.Intent.EXTRA_STREAM, videoUrl);
                    intent.setDataAndType( videoUrl , "video/mp4");

                    Intent chooser = Intent.createChooser(intent, ScreenRecordActivity.this.getString(R.string.label_share_from_diffuse));
                    ScreenRecordActivity.this.startActivity(chooser);
                }

                @Override
                public void onRecordError(Throwable t, long recordTimeMS) {
                    // Only logged; the activity stays open until its next onResume sees
                    // recordFinished.
                    ScreenRecordActivity.this.recordFinished = true;
                    AppLog.logException(t);
                    t.printStackTrace();
                }

                @Override
                public void onProgress(long recordTimeMS) {
                    // Each tick passes elapsed recording time together with the view model's
                    // position field.
                    AppLog.updateProgress(viewModel.positionMs,recordTimeMS,false);
                }
            });
            ScreenRecordActivity.this.service.startTimedRecording();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.log("onServiceDisconnected");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_screen_record_activity);
        binding.setLifecycleOwner(this);
        binding.setMainViewModel(ViewModelHolder.INSTANCE.getViewModel());
        viewModel = new ViewModelProvider(this).get(TimelineViewModel.class);
        binding.setRecordingViewModel(viewModel);
        binding.transparentHole.setCutView(binding.cardView);

        // Capture is requested only on Android 10 (Q) and later; older versions finish right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), requestCode);
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.transparentHole.requestLayout();
        binding.transparentHole.invalidate();
        // Catches the return from the share chooser, or any resume after an error, once recording
        // has ended.
        if(recordFinished){
            this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(isBound) {
            // The flag is cleared before unbinding and any exception from unbindService is logged,
            // so stopping the activity does not crash when the binding is already gone.
            isBound = false;
            try {
                this.unbindService(connection);
            } catch (Exception e){
                AppLog.logException(e);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
