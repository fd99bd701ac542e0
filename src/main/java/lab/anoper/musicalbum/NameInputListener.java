/*
 * Stores the trimmed text from the dialog's field as FactoryActivity's albumName and closes the
 * dialog. Empty or all-space input changes nothing and leaves the dialog open.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class NameInputListener implements View.OnClickListener {

    final FactoryActivity activity;
    final EditText input;
    final AlertDialog dialog;

    NameInputListener(FactoryActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String s = input.getText().toString().trim();
        if (!s.equals("")) {
            activity.albumName = s;
            dialog.dismiss();
        }
    }

}
