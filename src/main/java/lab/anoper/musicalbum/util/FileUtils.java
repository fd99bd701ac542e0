/*
 * Manages the MusicAlbum folder on external storage. It finds or creates that folder and named
 * subfolders under it. It copies files given as file Uris into a target folder under their own
 * names, and it lists a folder's files back as file Uris.
 */
package lab.anoper.musicalbum.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileUtils {

    /**
     * @return 音乐相册的存储空间
     */
    public static File getAlbumDir() {
        // 获取sd卡下子文件夹
        File dir = new File(Environment.getExternalStorageDirectory(), "MusicAlbum");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File getSubDir(String name) {
        File mainDir = getAlbumDir();
        File subDir = new File(mainDir, name);
        // mkdir also runs when subDir already exists. In that case it returns false and the
        // existing folder is used.
        subDir.mkdir();
        return subDir;
    }

    public static void copyFiles(List fileUris, File targetDir) {
        Iterator uriIterator = fileUris.iterator();
        while (uriIterator.hasNext()) {
            Uri fileUri = (Uri) uriIterator.next();
            try {
                File source = new File(fileUri.getPath());
                // The copy keeps the source's last path segment as its name, so a file with the
                // same name in targetDir is overwritten.
                File target = new File(targetDir, ImageScanner.getFileName(fileUri.getPath()));
                FileInputStream fis = new FileInputStream(source);
                FileOutputStream fos = new FileOutputStream(target);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fis.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据文件名获取存放音乐相册的文件路径
     */
    public static String getAlbumFilePath(String imgName) {
        return getAlbumDir().getPath() + "/" + imgName;
    }

    /**
     * 根据路径获取该目录下所有文件的uri
     */
    public static List listUris(String path) {
        List uris = new ArrayList();
        File dir = new File(path);
        if (!dir.exists()) {
            // A missing directory gives null rather than an empty list, so callers must check for
            // null.
            return null;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            uris.add(Uri.parse("file://" + file.getPath()));
        }
        return uris;
    }

}
