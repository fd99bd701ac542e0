/*
 * Click handler that dismisses the AlertDialog given to its constructor, so that a view inside
 * that dialog can close it.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

/**
 * 点击时关闭对话框
 */
class DialogDismissListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
