/*
 * Presents palette choices in a tabbed pager inside a bottom sheet. The sheet is set up hidden,
 * opens half expanded on first window focus and finishes the activity once hidden again, with the
 * same fade pair on entry and exit. PalettePagerAdapter supplies three pages, gradient, texture
 * presets and saved palettes, and its page titles feed the tab layout.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvonix.lwp.diffuse.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding.SelectDefaultPaletteActivityBinding;

import app.palette.AlbumPaletteFragment;
import app.palette.GradientPaletteFragment;
import app.palette.SavedPaletteFragment;

public class SelectDefaultPaletteActivity extends AppCompatActivity {

    private SelectDefaultPaletteActivityBinding binding;
    private BottomSheetBehavior bottomSheet;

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

        binding = DataBindingUtil.setContentView(this, R.layout.layout_palette_select_default_activity);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        binding.getRoot().requestApplyInsets();

        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        bottomSheet = BottomSheetBehavior.from(binding.coordinatorLayout);
        bottomSheet.setHideable(true);
        bottomSheet.setSkipCollapsed(true);
        // -1 equals PEEK_HEIGHT_AUTO; with skipCollapsed set, dragging down from half expanded
        // goes straight to hidden.
        bottomSheet.setPeekHeight(-1, true);
        // Set before the callback is registered, so this starting state cannot trigger finish().
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    SelectDefaultPaletteActivity.this.finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; off-screen pages stay started.
        binding.viewPager.setAdapter(new PalettePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Creates one tab per adapter page and labels each from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus) return;

        // A hidden sheet at focus time means it has not been shown yet, since a sheet the user hid
        // has already finished the activity.
        if(bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN){
            // newly created
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    private class PalettePagerAdapter extends FragmentPagerAdapter {
        public PalettePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions must match getItem: 0 gradient, 1 texture presets, 2 saved; any other
            // position gets an empty title.
            switch (position){
                case 0: return SelectDefaultPaletteActivity.this.getString(R.string.label_palette_gradient);
                case 1: return SelectDefaultPaletteActivity.this.getString(R.string.label_palette_texture_presents);
                case 2: return SelectDefaultPaletteActivity.this.getString(R.string.label_palette_saved);
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: return new GradientPaletteFragment();
                case 1: return new AlbumPaletteFragment();
                case 2: return new SavedPaletteFragment();
            }
            // A plain Fragment for positions outside 0 to 2, which a count of 3 keeps the pager
            // from requesting.
            return new Fragment();
        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getPageTitle and getItem when a page is added or
            // removed.
            return 3;
        }
    }
}
