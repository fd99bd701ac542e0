/*
 * Collects a file Uri for each audio entry in the MediaStore's external collection and then its
 * internal one, so external entries always come first. It also reduces such Uris to bare file
 * names.
 */
package lab.anoper.musicalbum.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaQuery {

    public static List queryAudioUris(Context context) {
        List uris = new ArrayList();
        ContentResolver resolver = context.getContentResolver();
        Cursor externalCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME},
                null, null, null);
        while (externalCursor.moveToNext()) {
            uris.add(Uri.parse("file://" + externalCursor.getString(0)));
        }
        externalCursor.close();
        Cursor internalCursor = resolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME},
                null, null, null);
        while (internalCursor.moveToNext()) {
            uris.add(Uri.parse("file://" + internalCursor.getString(0)));
        }
        internalCursor.close();
        return uris;
    }

    public static List toFileNames(List uris) {
        List fileNames = new ArrayList();
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            String uriString = uri.toString();
            String fileName = uriString.substring(uriString.lastIndexOf("/") + 1);
            fileNames.add(fileName);
        }
        return fileNames;
    }
}
