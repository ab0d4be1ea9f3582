/*
 * Runs Play's in-app review in two steps: requestReviewFlow yields a ReviewInfo, then
 * launchReviewFlow shows the dialog. maybePromptReview decides whether to start. requestReview
 * sets appReviewRequested before starting, so maybePromptReview won't start again while that flag
 * stays true.
 */
package app.diffuse2;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.util.AppLog;

public enum ReviewPrompter {
    INSTANCE;

    public static ReviewPrompter getInstance() {
        return INSTANCE;
    }

    public void maybePromptReview(Activity context) {

        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        // An unset flag counts as already requested, which blocks the prompt. An unset time stamp
        // of 0 makes any age pass.
        boolean reviewRequested = AppLog.valueOr(viewModelHolder.getViewModel().appReviewRequested, true);
        long recordedTimeStamp = AppLog.valueOr(viewModelHolder.getViewModel().recordedAppInstallTimeStamp, 0L);
        long currentTimeStamp = System.currentTimeMillis();
        long duration = currentTimeStamp - recordedTimeStamp;

        // Seven days is 604,800,000 ms. Past that, each call has a 10% chance: 8 days gives
        // 691,200,000 ms and qualifies.
        if (!reviewRequested
                && (double) duration > (double) 1000 * 60 * 60 * 24 * 7 // At least 7 days since the recorded time stamp
                && Math.random() < 0.1) { // Random chance
            requestReview(context);
        }
    }

    public void requestReview(Activity context) {


        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().appReviewRequested, true, false);

        ReviewManager manager = ReviewManagerFactory.create(context);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(manager, context, task));
    }

    /**
     * On failure, only the exception, if there is one, is logged; no dialog or toast follows.
     */
    private static void onReviewInfoReady(ReviewManager manager, Activity context, Task<ReviewInfo> task) {
        // We can get the ReviewInfo object
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(context, reviewInfo);
            flow.addOnCompleteListener(innerTask -> onReviewFlowComplete(task, innerTask));
        }

        // There was some problem, log the error.
        else {
            if (task.getException() != null) {
                AppLog.logException(task.getException());
            }
        }
    }

    /**
     * Runs whether or not the dialog was shown; the Play API doesn't report whether the user left
     * a review.
     */
    private static void onReviewFlowComplete(Task<ReviewInfo> task, Task<Void> innerTask) {
        // The review flow has finished
        AppLog.logInfo("launchReviewFlow task isSuccessful " + innerTask.isSuccessful());

        // Show thank you
        ToastPresenter.getInstance().updateToast("Thank You!");
    }
}
