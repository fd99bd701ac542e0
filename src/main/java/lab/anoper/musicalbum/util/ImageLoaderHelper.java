/*
 * Sets up the shared Universal Image Loader and one set of display options in static fields. init
 * must run before imageLoader or displayOptions are read, because both are null until then.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import lab.anoper.musicalbum.R;

public class ImageLoaderHelper {

    public static ImageLoader imageLoader;
    public static DisplayImageOptions displayOptions;

    public static void init(Context context) {
        // UIL参数配置
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.img_loading)// 图片加载过程中显示的bitmap
                .showImageForEmptyUri(R.mipmap.img_loading_fail)// uri为空时显示的图片
                .showImageOnFail(R.mipmap.img_loading_fail)// 加载失败时显示的图片
                .build();
        // 使用默认配置初始化ImageLoader
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
        // getInstance returns a process-wide singleton, so this configuration applies to every
        // user of ImageLoader.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(configuration);
    }

}
