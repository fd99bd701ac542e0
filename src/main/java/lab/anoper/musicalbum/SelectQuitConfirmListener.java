package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the quit dialog. It closes the dialog and leaves the screen, dropping the
 * selection.
 */
class SelectQuitConfirmListener implements View.OnClickListener {

    final SelectActivity activity;
    final AlertDialog dialog;

    SelectQuitConfirmListener(SelectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }

}
