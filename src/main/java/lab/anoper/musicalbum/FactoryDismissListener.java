/*
 * Dismisses the given dialog on click and writes nothing to FactoryActivity, so its fields keep
 * whatever they held.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

class FactoryDismissListener implements View.OnClickListener {

    final FactoryActivity activity;
    final AlertDialog dialog;

    FactoryDismissListener(FactoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
