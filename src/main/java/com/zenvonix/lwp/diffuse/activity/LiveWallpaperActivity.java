/*
 * Hosts the main wallpaper screen: it inflates a data-bound layout wired to the shared view model
 * from ViewModelHolder, lays content under the system bars, and on every resume hands itself to
 * ReviewPrompter. Any configuration change delivered to it rebuilds the whole activity through
 * recreate().
 */
package com.zenvonix.lwp.diffuse.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.diffuse2.ReviewPrompter;
import app.diffuse2.ViewModelHolder;
import app.ui.binding.FragmentContainerBinding;

import com.zenvonix.lwp.diffuse.R;

public class LiveWallpaperActivity extends AppCompatActivity {

    public FragmentContainerBinding binding;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreating reloads resources and the layout for the new configuration instead of
        // adjusting the existing views in place.
        this.recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_wallpaper_activity);
        binding.setMainViewModel(ViewModelHolder.INSTANCE.getViewModel());
        binding.setLifecycleOwner(this);
        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after recreate() and after returning from other screens.
        ReviewPrompter.getInstance().maybePromptReview(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
