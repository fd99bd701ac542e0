/*
 * Cancel action for the audio picker dialog; unlike CoverPickListener, it writes no track before
 * closing.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the picker and leaves audioUri as it was.
 */
class FactoryPickerDismissListener implements View.OnClickListener {

    final FactoryActivity activity;
    final AlertDialog dialog;

    FactoryPickerDismissListener(FactoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
