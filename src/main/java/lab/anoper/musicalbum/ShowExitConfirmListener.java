/*
 * On confirm it closes the dialog, sets RESULT_OK and finishes ShowActivity, so a caller that
 * started it for a result gets OK.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class ShowExitConfirmListener implements View.OnClickListener{

    final ShowActivity activity;
    final AlertDialog dialog;

    ShowExitConfirmListener(ShowActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
