/*
 * Shows toasts from the application context and keeps the last one. showToast always builds a new
 * toast, long when insistent. updateToast reuses the kept toast, or creates a short one, and sets
 * its new text.
 */
package app.diffuse2;

import android.widget.Toast;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

public enum ToastPresenter {
    INSTANCE;

    public static ToastPresenter getInstance() {
        return INSTANCE;
    }

    private android.widget.Toast toast;

    public void showToast(String message, boolean insistent) {
        toast = Toast.makeText(DiffuseApplication.getAppContext(), message, insistent ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        toast.show();
    }

    public void updateToast(String newMessage) {
        if (toast == null) {
            toast = Toast.makeText(DiffuseApplication.getAppContext(), newMessage, Toast.LENGTH_SHORT);
        }

        toast.setText(newMessage);

        toast.show();
    }
}
