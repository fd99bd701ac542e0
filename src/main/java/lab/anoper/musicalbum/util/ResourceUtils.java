/*
 * Looks up string resources through a static context, so setContext must be called before
 * getString.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;

public class ResourceUtils {

    public static Context context;

    /** 根据资源id获取一个string */
    public static String getString(int id) {
        return context.getResources().getString(id);
    }

    public static void setContext(Context context) {
        ResourceUtils.context = context;
    }

}
