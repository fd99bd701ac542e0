/*
 * Closes the dialog it was built with and changes nothing on FactoryActivity, so values already
 * set there stay as they are.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

class FactoryCancelListener implements View.OnClickListener {

    final FactoryActivity activity;
    final AlertDialog dialog;

    FactoryCancelListener(FactoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
