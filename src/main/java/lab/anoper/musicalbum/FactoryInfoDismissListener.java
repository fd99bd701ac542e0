/*
 * Click handler that only dismisses its dialog; no field of FactoryActivity is read or written.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

class FactoryInfoDismissListener implements View.OnClickListener {

    final FactoryActivity activity;
    final AlertDialog dialog;

    FactoryInfoDismissListener(FactoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
