package app.diffuse2;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import h5.a_2;

import k5.d_2;

import app.util.AppLog;

public enum ReviewPrompter {
    INSTANCE;

    public static ReviewPrompter getInstance() {
        return INSTANCE;
    }

    public void maybePromptReview(Activity context) {

        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        // When nothing is stored, the default of true counts as already requested, so no prompt is
        // shown.
        boolean reviewRequested = (boolean) AppLog.getValue(viewModelHolder.getViewModel().appReviewRequested, true);
        long recordedTimeStamp = (long) AppLog.getValue(viewModelHolder.getViewModel().recordedAppInstallTimeStamp, 0L);
        long currentTimeStamp = System.currentTimeMillis();
        long duration = currentTimeStamp - recordedTimeStamp;

        // All three must hold: the flag is false, more than 604,800,000 ms (7 days) have passed
        // since the recorded stamp, and a 10% draw succeeds on this call.
        if (!reviewRequested
                && (double) duration > (double) 1000 * 60 * 60 * 24 * 7 // At least 7 days since the recorded time stamp
                && Math.random() < 0.1) { // Random chance
            requestReview(context);
        }
    }

    public void requestReview(Activity context) {


        // The flag is stored before the request starts, so the prompt is never retried, even if
        // the flow fails.
        AppLog.putValue(ViewModelHolder.INSTANCE.getViewModel().appReviewRequested, true, false);

        a_2 manager = com.google.android.play.core.review.a_2.a(context);

        d_2 request = manager.b();
        request.a(task -> onReviewInfoReady(manager, context, task));
    }

    private static void onReviewInfoReady(a_2 manager, Activity context, d_2 task) {
        // We can get the ReviewInfo object
        if (task.g()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.e();
            d_2 flow = manager.a(context, reviewInfo);
            flow.a(innerTask -> onReviewFlowComplete(task, innerTask));
        }

        // There was some problem, log the error.
        else {
            if (task.d() != null) {
                AppLog.logError(task.d());
            }
        }
    }

    /**
     * The thank-you toast is shown whatever the outcome of the flow.
     */
    private static void onReviewFlowComplete(d_2 task, d_2 innerTask) {
        // The review flow has finished
        AppLog.logInfo("launchReviewFlow task isSuccessful " + task.g());

        // Show thank you
        ToastPresenter toastPresenter = ToastPresenter.getInstance();
        toastPresenter.updateToast("Thank You!");
    }
}
