/*
 * Sends the user to this app's page in an app store.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateHelper {

    /** 打开应用市场中本应用的页面; 没有应用能打开时抛出 ActivityNotFoundException */
    public static void rate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

}
