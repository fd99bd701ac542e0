/*
 * Groups every image the MediaStore lists into ImageFolder objects by parent directory.
 * buildFolders first queries all image paths. It reduces them to the distinct parent directories
 * in first-seen order and makes one folder per directory. Then it puts each image into the folder
 * whose path matches. Every query goes through the static context, so setContext must be called
 * first.
 */
package lab.anoper.musicalbum.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lab.anoper.musicalbum.model.ImageFolder;

/**
 * 图片扫描器
 */
public class ImageScanner {

    public static Context context;

    /** 根据路径获取最后一级的名称 */
    public static String getFileName(String path) {
        // Returns the text after the last slash. For /sdcard/DCIM/Camera this is Camera, and a
        // path with no slash comes back whole.
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    /** 查找所有图片路径 */
    public static List queryImagePaths() {
        List paths = new ArrayList();
        ContentResolver resolver = context.getContentResolver();
        // Only the DATA column, which holds the file path, is requested, so getString(0) reads
        // that path.
        Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, new String[]{Media.DATA}, null,
                null, null);
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        return paths;
    }

    /**
     * 将路径转换为父文件夹路径
     */
    public static List toParentDirs(List imagePaths) {
        List parentDirs = new ArrayList();
        Iterator iterator = imagePaths.iterator();
        while (iterator.hasNext()) {
            String fullPath = (String) iterator.next();
            int lastIndexOfSlash = fullPath.lastIndexOf("/");
            // For /sdcard/DCIM/a.jpg this keeps /sdcard/DCIM. The contains check lists each
            // directory once, in the order it is first met.
            String parentDir = fullPath.substring(0, lastIndexOfSlash);
            if (!parentDirs.contains(parentDir)) {
                parentDirs.add(parentDir);
            }
        }
        return parentDirs;
    }

    public static void setContext(Context context) {
        ImageScanner.context = context;
    }

    /**
     * 1.查找所有图片路径，存入imagePaths
     * 2.取得所有父文件夹，存入parentDirs
     * 3.为每个父文件夹创建一个文件夹对象，存入folders
     * 4.遍历imagePaths
     * 4-1.若某图片的父文件夹路径等于某文件夹path，将该图片uri添加到该文件夹的images，并设置其cover、name
     */
    public static List buildFolders() {
        List imagePaths = queryImagePaths();
        List parentDirs = toParentDirs(imagePaths);
        List folders = new ArrayList();
        // 所有文件夹的list存到folders中
        for (int i = 0; i < parentDirs.size(); i++) {
            ImageFolder album = new ImageFolder();
            album.setPath((String) parentDirs.get(i));
            folders.add(album);
        }
        // 遍历图片路径的list添加到文件夹中
        Iterator ipIt = imagePaths.iterator();
        while (ipIt.hasNext()) {
            String imagePath = (String) ipIt.next();
            // 遍历所有文件夹
            Iterator fIt = folders.iterator();
            while (fIt.hasNext()) {
                ImageFolder album = (ImageFolder) fIt.next();
                // 若某图片的父文件夹路径等于当前文件夹path，该图片为本文件夹下
                if (imagePath.substring(0, imagePath.lastIndexOf("/")).equals(album.getPath())) {
                    // 获取图片uri
                    Uri uri = Uri.parse("file://" + imagePath);
                    // 将cover、name、uri添加到对应文件夹中
                    if (album.getImages() == null) {
                        album.setImages(new ArrayList());
                    }
                    album.getImages().add(uri);
                    // The first matching image in MediaStore query order becomes the cover. The
                    // name is set once, from the folder path.
                    if (album.getCover() == null) {
                        album.setCover(Uri.parse("file://" + imagePath));
                    }
                    if (album.getName() == null) {
                        album.setName(getFileName(album.getPath()));
                    }
                }
            }
        }
        return folders;
    }

    /**
     * whether there is no image on this mobile device
     */
    public static boolean hasNoImages() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // Returns true when the query has no rows; all columns are fetched only to test for a
        // first row.
        boolean noImages = !cursor.moveToNext();
        cursor.close();
        return noImages;
    }
}
