/*
 * Sets FactoryActivity's intervalTime from the dialog's text field. Blank input leaves the value
 * unchanged and the dialog open; 999 shows a toast and also keeps it open, while 1000 is accepted.
 * Unparsable text is caught, reported by toast, and then the dialog closes with the old value
 * kept.
 */
package lab.anoper.musicalbum;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import lab.anoper.musicalbum.util.ToastUtils;

class DurationInputListener implements View.OnClickListener {

    final FactoryActivity activity;
    final EditText input;
    final AlertDialog dialog;

    DurationInputListener(FactoryActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            String s = input.getText().toString().trim();
            if (s.equals("")) {
                return;
            }
            // Long.valueOf throws for text such as "12a" or a number beyond the long range; the
            // catch below handles both.
            long time = Long.valueOf(s);
            if (time < 1000) {
                ToastUtils.showToast("请输入大于1000的值");
                return;
            }
            activity.intervalTime = time;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("发生错误,请重新输入.");
        }
        dialog.dismiss();
    }

}
