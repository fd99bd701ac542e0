package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the quit dialog. It closes the dialog and keeps the current selection.
 */
class SelectDialogDismissListener implements View.OnClickListener {

    final SelectActivity activity;
    final AlertDialog dialog;

    SelectDialogDismissListener(SelectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
