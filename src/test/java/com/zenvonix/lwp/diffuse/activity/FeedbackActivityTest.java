/*
 * Drives FeedbackActivity's bottom sheet. start brings it up as Android does and lets one second
 * of main-looper time pass, so the sheet settles half expanded. tap finds a button by its shown
 * string and returns the next intent started from the application context. The tests check the
 * store, author page and support mail intents. They also check that a tap outside the sheet or
 * hiding the sheet finishes the activity.
 */
package com.zenvonix.lwp.diffuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvonix.lwp.diffuse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Started as Android starts it: created, shown, then given window focus, which opens the sheet.
     */
    private FeedbackActivity start() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().windowFocusChanged(true).get();
        // A second of looper time lets delayed work, such as the sheet opening, run before the
        // state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Taps the button and returns what it started from the app context.
     */
    private Intent tap(FeedbackActivity activity, int label) {
        ArrayList<View> buttons = new ArrayList<>();
        // Buttons are found by their shown text, so a label change in the resources still finds
        // them; only the first match is used.
        activity.getWindow().getDecorView().findViewsWithText(buttons, app.getString(label), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The intent is read from the application's shadow because the buttons start it from the
        // app context.
        Intent started = shadowOf(app).getNextStartedActivity();
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    @Test
    public void sheetOpensAndItsButtonsStartStoreAuthorPageAndSupportMail() {
        FeedbackActivity activity = start();
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.from(activity.binding.coordinatorLayout).getState());

        Intent store = tap(activity, R.string.button_feedback_positive);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link holds the app's own package id.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.zenvonix.lwp.diffuse"), store.getData());

        Intent author = tap(activity, R.string.button_feedback_neutral);
        assertEquals(Intent.ACTION_VIEW, author.getAction());
        assertEquals(Uri.parse(app.getString(R.string.url_author_homepage)), author.getData());

        Intent chooser = tap(activity, R.string.button_feedback_negative);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser; the mailto URI carries only the address, with
        // no fragment.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", app.getString(R.string.support_email), null), mail.getData());
        assertEquals(app.getString(R.string.diffuse_troubleshooting), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The buttons start other apps but leave the sheet open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rootTapOrHidingTheSheetFinishes() {
        FeedbackActivity tapped = start();
        // The root covers the area outside the sheet; a tap there finishes.
        tapped.binding.getRoot().performClick();
        assertTrue(tapped.isFinishing());

        FeedbackActivity hidden = start();
        BottomSheetBehavior.from(hidden.binding.coordinatorLayout).setState(BottomSheetBehavior.STATE_HIDDEN);
        // Hiding is set directly, and the looper time lets the sheet's state change reach the
        // callback that finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hidden.isFinishing());
    }
}
