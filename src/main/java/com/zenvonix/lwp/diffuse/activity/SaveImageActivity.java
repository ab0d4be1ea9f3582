/*
 * Copies an image file into the device's media store and then closes. handleIntent reads the
 * "path" extra, logs and finishes when the intent, path or file is missing, and otherwise inserts
 * the image with a timestamped title and shows a saved toast. Every branch ends in finish(), so
 * the activity shows nothing of its own. It handles both the starting intent and any later one
 * passed to onNewIntent.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;

import com.zenvonix.lwp.diffuse.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import app.util.AppLog;

import app.diffuse2.ToastPresenter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class SaveImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleIntent(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the argument directly, because getIntent() still returns the original intent here.
        handleIntent(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        this.handleIntent(this.getIntent());
    }

    private void handleIntent(Intent intent){
        AppLog.log("handleIntent " + intent);
        if(intent == null) {
            this.finish();
            return;
        }
        String path = intent.getStringExtra("path");
        AppLog.log("Save " + path);
        if(path == null) {
            AppLog.logException(new Exception("SaveImageActivity path == null"));
            this.finish();
            return;
        }
        File file = new File(path);
        AppLog.log("File " + file + " " + file.exists());
        if(!file.exists()){
            AppLog.logException(new Exception("SaveImageActivity path not exist" + path));
            this.finish();
            return;
        }
        try {
            // Title is "diffuse-" plus current epoch milliseconds, e.g. 1234567 gives
            // "diffuse-1234567"; Locale.US keeps formatting independent of the device locale.
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    path, String.format(Locale.US, "diffuse-%s", System.currentTimeMillis()),
                    this.getString(R.string.save_image_desc));
            ToastPresenter.getInstance().showToast(this.getString(R.string.label_saved), true);
        } catch (FileNotFoundException e) {
            // Failure is only logged: no toast is shown and the activity still finishes below.
            e.printStackTrace();
            AppLog.logException(e);
        }
        this.finish();
    }
}
