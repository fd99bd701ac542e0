/*
 * Caches the default display's width and height in pixels in static fields. Both stay 0 until
 * loadScreenSize runs, and BitmapUtils reads width when it scales images.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    public static int width;
    public static int height;

    public static void loadScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
