package phone;

import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The parts of a phone that Robolectric lacks and the app's jobs rest on: the media store, media
 * that MediaPlayer can open, and files on the phone's storage.
 */
public final class Phone {

    private Phone() {
    }

    /** Registers the media store and lets MediaPlayer open any file that exists. */
    public static void start() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String uri = ReflectionHelpers.getField(source, "dataSource");
            return new File(Uri.parse(uri).getPath()).exists() ? new ShadowMediaPlayer.MediaInfo(60000, 0) : null;
        });
    }

    /** Copies a folder's files (photos in sub-folders, songs) onto the phone's external storage. */
    public static void fill(File from) throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        for (File file : Files.walk(from.toPath()).map(p -> p.toFile()).toArray(File[]::new)) {
            File to = new File(storage, from.toPath().relativize(file.toPath()).toString());
            if (file.isDirectory()) {
                to.mkdirs();
            } else {
                Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
