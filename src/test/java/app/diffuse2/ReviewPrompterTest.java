/*
 * Tests ReviewPrompter's gate: at least seven days since the recorded install time, no earlier
 * request, and a draw of about one in ten. Each test sets the install time and the requested flag
 * through the view model before prompting. The shadow factory's static counter, reset before every
 * test, counts created review managers, and each one stands for a request. Tests that need the
 * flow to finish run the main looper after each prompt, so posted work such as the thank-you toast
 * takes place.
 */
package app.diffuse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.zenvonix.lwp.diffuse.activity.LiveWallpaperActivity;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Play Store's review service does not exist under Robolectric, so where a test needs the flow
 * to succeed, ReviewManagerFactory hands out Play's own FakeReviewManager and counts each request.
 * Math.random() cannot be set: the draw is met by asking again and again, as resuming the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPrompterTest {

    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;
    // the 10% draw fails 300 times in a row with a chance of 2e-14
    private static final int TRIES = 300;

    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * The count is static because the shadowed create is static; reset() zeroes it before each
         * test, since it would otherwise carry over.
         */
        static int requests;

        @Implementation
        protected static ReviewManager create(Context context) {
            requests++;
            return new FakeReviewManager(context);
        }
    }

    private final DiffuseViewModel viewModel = ViewModelHolder.INSTANCE.getViewModel();

    @Before
    public void reset() {
        ShadowReviewManagerFactory.requests = 0;
    }

    private void installedDaysAgo(double days, boolean requested) {
        // Days are a double so the boundary can be probed closely; 0.01 of a day is 864,000 ms.
        viewModel.recordedAppInstallTimeStamp.setValue(System.currentTimeMillis() - (long) (days * DAY));
        viewModel.appReviewRequested.setValue(requested);
    }

    /**
     * Asks up to TRIES times, stopping at the first request.
     */
    private void promptUntilAsked(Activity activity) {
        // The loop stops as soon as the counter moves, so a successful run leaves exactly 1
        // request.
        for (int i = 0; i < TRIES && ShadowReviewManagerFactory.requests == 0; i++) {
            ReviewPrompter.getInstance().maybePromptReview(activity);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    @Config(shadows = ShadowReviewManagerFactory.class)
    public void resumingTheAppAsksForAReviewAndThanks() {
        installedDaysAgo(8, false);
        ActivityController<LiveWallpaperActivity> controller = Robolectric.buildActivity(LiveWallpaperActivity.class).setup();
        ShadowLooper.idleMainLooper();

        for (int i = 0; i < TRIES && ShadowReviewManagerFactory.requests == 0; i++) {
            // Each pause and resume runs the activity's prompt as a returning user would, giving
            // the draw another chance.
            controller.pause().resume();
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, ShadowReviewManagerFactory.requests);
        // A successful flow also marks the review as requested, which closes the gate for later
        // prompts.
        assertTrue(viewModel.appReviewRequested.getValue());
        assertEquals("Thank You!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowReviewManagerFactory.class)
    public void asksOnlyAfterSevenDaysAndOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // 0.01 of a day short of seven: however many draws are made, none may ask.
        installedDaysAgo(7 - 0.01, false);
        promptUntilAsked(activity);
        assertEquals(0, ShadowReviewManagerFactory.requests);
        assertFalse(viewModel.appReviewRequested.getValue());

        installedDaysAgo(7 + 0.01, false);
        promptUntilAsked(activity);
        assertEquals(1, ShadowReviewManagerFactory.requests);

        // Only the counter is reset; the requested flag set by the last request stays true, so
        // further prompts must not ask.
        ShadowReviewManagerFactory.requests = 0;
        promptUntilAsked(activity);
        assertEquals(0, ShadowReviewManagerFactory.requests);
    }

    @Test
    @Config(shadows = ShadowReviewManagerFactory.class)
    public void theDrawAsksAboutOneTimeInTen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 1000; i++) {
            // Resetting every round keeps the flag false, so each of the 1000 calls is a fresh
            // draw; the looper is not run, so no flow completes in between.
            installedDaysAgo(30, false);
            ReviewPrompter.getInstance().maybePromptReview(activity);
        }
        // 100 expected; 50 and 150 lie more than five standard deviations away
        int requests = ShadowReviewManagerFactory.requests;
        // The standard deviation is sqrt(1000 * 0.1 * 0.9) ≈ 9.5.
        assertTrue("requests " + requests, requests > 50 && requests < 150);
    }

    @Test
    public void withoutThePlayStoreTheRequestEndsWithoutThanks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        installedDaysAgo(30, false);

        // requestReview skips the gate, and with no shadow the real factory is used; the flag is
        // still set, so the app does not ask again, but no toast follows.
        ReviewPrompter.getInstance().requestReview(activity);
        ShadowLooper.idleMainLooper();

        assertTrue(viewModel.appReviewRequested.getValue());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
