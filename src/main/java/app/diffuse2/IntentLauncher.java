/*
 * Opens the author page, the playlist, the store listing and a support e-mail through intents
 * started from the application context. Every intent carries FLAG_ACTIVITY_NEW_TASK, which
 * starting from a non-activity context requires. Only sendSupportEmail catches a start failure;
 * the others let it propagate. The feedback methods map positive, neutral and negative to the
 * store page, the author page and the e-mail.
 */
package app.diffuse2;

import android.content.Intent;
import android.net.Uri;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import app.util.AppLog;

public enum IntentLauncher {
    INSTANCE;

    public void openAuthorPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(DiffuseApplication.getAppContext().getString(R.string.url_author_homepage)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DiffuseApplication.getAppContext().startActivity(intent);
    }

    public void openPlaylist() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(DiffuseApplication.getAppContext().getString(R.string.url_playlist)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DiffuseApplication.getAppContext().startActivity(intent);
    }

    public void openStorePage() {
        // The store listing URL is built from this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + DiffuseApplication.getAppContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DiffuseApplication.getAppContext().startActivity(intent);
    }

    public void sendSupportEmail() {

        // SENDTO with a mailto URI limits matches to e-mail apps. The recipient and subject come
        // from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", DiffuseApplication.getAppContext().getString(R.string.support_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, DiffuseApplication.getAppContext().getString(R.string.diffuse_troubleshooting));
        try {

            Intent sender = Intent.createChooser(intent, DiffuseApplication.getAppContext().getString(R.string.send_support_email));
            // The new-task flag goes on the chooser, since the chooser is the intent actually
            // started.
            sender.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DiffuseApplication.getAppContext().startActivity(sender);

        } catch (Exception e) {

            // A failure shows a long toast and is logged.
            ToastPresenter.getInstance().showToast(DiffuseApplication.getAppContext().getString(R.string.label_error_occurred_when_processing_email), true);

            AppLog.logException(e);
        }
    }

    /**
     * The feedback sheet's buttons: a rating on the store page, the author's page, or an e-mail
     * to support.
     */
    public void launchPositiveFeedback() {
        openStorePage();
    }

    public void launchNeutralFeedback() {
        openAuthorPage();
    }

    public void launchNegativeFeedback() {
        sendSupportEmail();
    }

    public static IntentLauncher getInstance() {
        return INSTANCE;
    }
}
