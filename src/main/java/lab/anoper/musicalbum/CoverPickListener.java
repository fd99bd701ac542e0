/*
 * On confirm, the row index checked in the audio adapter picks the audioFiles entry that becomes
 * the activity's audioUri, then the dialog closes.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

class CoverPickListener implements View.OnClickListener {

    final FactoryActivity activity;
    final AlertDialog dialog;

    CoverPickListener(FactoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int which = activity.audioAdapter.getSelectedPosition();
        activity.audioUri = (Uri) activity.audioFiles.get(which);
        dialog.dismiss();
    }

}
