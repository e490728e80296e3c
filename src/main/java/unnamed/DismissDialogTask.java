/*
 * Runnable that dismisses the given dialog when run, but does nothing if the activity is already
 * finishing by then.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public class DismissDialogTask implements Runnable {
    public Activity activity;
    public Dialog dialog;

    public DismissDialogTask(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
