// Stand-in for the phone's media provider (authority "media"), which Robolectric lacks.
// The app's manifest does not declare it: the start and the tests register it, as a phone has its own.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Answers queries on the image and audio tables from the files on the phone's storage, as its
 * media scanner would have found them: "external" is everything under the external storage
 * folder, "internal" the system's media folder. Each row has the file's path (_data) and its
 * name (_display_name); rows come in path order.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "mid");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        }
        List<String> segments = uri.getPathSegments();
        File root = "internal".equals(segments.get(0))
                ? new File(Environment.getRootDirectory(), "media")
                : Environment.getExternalStorageDirectory();
        MatrixCursor cursor = new MatrixCursor(projection);
        addFiles(cursor, root, segments.get(1).equals("images") ? IMAGES : AUDIO);
        return cursor;
    }

    private static void addFiles(MatrixCursor cursor, File dir, List<String> extensions) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(cursor, file, extensions);
                continue;
            }
            String name = file.getName();
            if (!extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                continue;
            }
            String[] names = cursor.getColumnNames();
            Object[] row = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(MediaStore.MediaColumns.DATA)) {
                    row[i] = file.getPath();
                } else if (names[i].equals(MediaStore.MediaColumns.DISPLAY_NAME)) {
                    row[i] = name;
                }
            }
            cursor.addRow(row);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store is read here, not written");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store is read here, not written");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store is read here, not written");
    }
}
