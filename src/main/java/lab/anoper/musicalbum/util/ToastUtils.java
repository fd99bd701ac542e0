/*
 * Shows short toasts through a static context, which setContext must supply before showToast is
 * called.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Context context;

    public static void setContext(Context context) {
        ToastUtils.context = context;
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
