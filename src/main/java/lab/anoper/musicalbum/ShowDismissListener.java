/*
 * Closes the exit dialog and leaves the slideshow and music running.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

class ShowDismissListener implements View.OnClickListener{

    final ShowActivity activity;
    final AlertDialog dialog;

    ShowDismissListener(ShowActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
