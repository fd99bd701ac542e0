/*
 * Checks the helpers behind the albums directly, without a screen: the image folder scan, file
 * names from URIs, the album database and listing a folder's files.
 */
package lab.anoper.musicalbum;

import android.net.Uri;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.model.ImageFolder;
import lab.anoper.musicalbum.util.AlbumDatabase;
import lab.anoper.musicalbum.util.FileUtils;
import lab.anoper.musicalbum.util.ImageScanner;
import lab.anoper.musicalbum.util.MediaQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UtilTest extends AppTestBase {

    @Test
    public void scannerBuildsFoldersWithFirstImageAsCover() throws Exception {
        // Adds a subfolder inside Camera and a sibling folder Camera2, on top of the three base
        // photos.
        photo("DCIM/Camera/sub/s.png");
        photo("DCIM/Camera2/e.png");
        ImageScanner.setContext(app);
        List folders = ImageScanner.buildFolders();
        // In path order the photos are a, b, sub/s, Camera2/e and Trip/c, and each folder holds
        // only the photos directly inside it. This gives Camera (2), sub (1), Camera2 (1) and
        // Trip, four folders, each with its first photo as cover.
        assertEquals(4, folders.size());
        ImageFolder camera = (ImageFolder) folders.get(0);
        assertEquals("Camera", camera.getName());
        assertEquals(Uri.parse("file://" + new File(storage, "DCIM/Camera/a.png").getPath()), camera.getCover());
        assertEquals(2, camera.getImages().size());
        assertEquals(1, ((ImageFolder) folders.get(1)).getImages().size());
        ImageFolder trip = (ImageFolder) folders.get(3);
        assertEquals(Uri.parse("file://" + new File(storage, "Pictures/Trip/c.png").getPath()), trip.getCover());
    }

    @Test
    public void fileNamesAreTheLastSegment() {
        // A URI with no slash, such as "plain", comes back unchanged as its own name.
        assertEquals(Arrays.asList("song.wav", "plain"),
                MediaQuery.toFileNames(Arrays.asList(Uri.parse("file:///sdcard/Music/song.wav"), Uri.parse("plain"))));
    }

    @Test
    public void databaseRoundTripAndUnknownId() {
        AlbumDatabase database = new AlbumDatabase(app);
        database.saveAlbum(new Album("id1", "Trip", "file:///s.wav", 1, 3000, 4, "/sdcard/MusicAlbum/Trip"));
        // A second save under the same id keeps the first album: the fields read back are Trip's,
        // and only one row exists.
        database.saveAlbum(new Album("id1", "Other", "file:///t.wav", 1, 5000, 1, "/x"));
        Album album = database.findById("id1");
        // The interval is compared as 3000L because its getter returns a long, and a boxed Long
        // never equals an Integer.
        assertEquals(Arrays.asList("id1", "Trip", "file:///s.wav", 1, 3000L, 4, "/sdcard/MusicAlbum/Trip"),
                Arrays.asList(album.getId(), album.getImgName(), album.getAudioUri(), album.getAnimIndex(),
                        album.getIntervalTime(), album.getImgAmount(), album.getDirPath()));
        assertEquals(1, database.queryAll().size());
        assertNull(database.findById("nope"));
    }

    @Test
    public void listUrisOfMissingFolderIsNull() {
        // A folder that does not exist gives null rather than an empty list.
        assertNull(FileUtils.listUris(new File(storage, "MusicAlbum/none").getPath()));
        assertEquals(Arrays.asList(Uri.parse("file://" + new File(storage, "Pictures/Trip/c.png").getPath())),
                FileUtils.listUris(new File(storage, "Pictures/Trip").getPath()));
    }
}
