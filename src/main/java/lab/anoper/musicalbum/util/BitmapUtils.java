/*
 * Decodes an image file into a Drawable scaled to 80% of the screen width, keeping its aspect
 * ratio. It reads ScreenUtils.width and the static context, so loadScreenSize and setContext must
 * run first.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

public class BitmapUtils {

    public static Context context;

    public static Drawable loadScaledDrawable(Uri uri) {
        // 获取图片宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and does not
        // allocate pixels.
        BitmapFactory.decodeFile(uri.getPath(), options);
        // 计算缩放比
        float ratioW = 1.0f * ScreenUtils.width / options.outWidth;
        // Example: on a 1080-pixel-wide screen, a 2160-pixel-wide image gives ratioW 0.5 and scale
        // 0.4, so it ends up 864 pixels wide.
        float scale = 0.8f * ratioW;
        // 读取bitmap
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        // 缩小尺寸
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (options.outWidth * scale),
                (int) (options.outHeight * scale), false);
        Log.w("BmpUtils", "bytes=" + (scaledBitmap.getByteCount() / 1024) + "KB");
        // 转成Drawable
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), scaledBitmap);
        // 释放原图
        bitmap.recycle();
        return drawable;
    }

    public static void setContext(Context context) {
        BitmapUtils.context = context;
    }

}
