/*
 * Shows the feedback layout as a bottom sheet and closes the activity once the sheet is dismissed.
 * onCreate configures the sheet in a hidden state, onWindowFocusChanged opens it half expanded the
 * first time the window gains focus, and the sheet callback calls finish() as soon as the sheet
 * reaches the hidden state. Both onCreate and finish() apply the same fade animation pair, so
 * entering and leaving look alike.
 */
package com.zenvonix.lwp.diffuse.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.FeedbackActivityBinding;

import com.zenvonix.lwp.diffuse.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FeedbackActivity extends AppCompatActivity {

    public FeedbackActivityBinding binding;
    BottomSheetBehavior bottomSheet;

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

        binding = DataBindingUtil.setContentView(this, R.layout.layout_feedback_activity);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        binding.getRoot().requestApplyInsets();

        // ORs layout flags into the current ones so content extends under the status and
        // navigation bars; the requestApplyInsets call above asks for insets to be dispatched
        // again so the layout can pad itself.
        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        bottomSheet = BottomSheetBehavior.from(binding.coordinatorLayout);
        bottomSheet.setHideable(true);
        bottomSheet.setSkipCollapsed(true);
        // -1 equals PEEK_HEIGHT_AUTO, letting the behavior compute the peek height; with
        // skipCollapsed set, dragging down from half expanded goes straight to hidden.
        bottomSheet.setPeekHeight(-1, true);
        // Hidden is set before the callback is added, so this starting state cannot trigger
        // finish().
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    FeedbackActivity.this.finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus) return;

        // A hidden sheet at focus time means it has not been shown yet, because a sheet the user
        // hid has already finished the activity; later focus regains leave the current state
        // alone.
        if(bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN){
            // newly created
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }
}
