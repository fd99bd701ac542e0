/*
 * Tests the album factory screen, reached through the picker with two photos chosen. enter opens
 * one of the screen's input dialogs, types into its field and confirms, so each test can check
 * whether the dialog stayed up and what the activity kept. The tests cover name and interval
 * checks, the music chooser, saving with its database row and copied photos, and leaving without
 * saving.
 */
package lab.anoper.musicalbum;

import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.util.AlbumDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FactoryTest extends AppTestBase {

    /** Opens a dialog of the factory and confirms it with this text in its field. */
    private static void enter(FactoryActivity factory, int button, String text) {
        click(factory, button);
        ((EditText) dialog().findViewById(R.id.et)).setText(text);
        clickInDialog(R.id.btn_confirm);
    }

    private static String songName(ListView list, int row) {
        // Builds a fresh cell, so the text is that of the given row and not of a reused view.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void gridShowsThePicks() {
        GridView grid = openFactory().findViewById(R.id.gv_sel);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(Uri.parse("file://" + new File(storage, "DCIM/Camera/b.png").getPath()), grid.getAdapter().getItem(1));
    }

    @Test
    public void nameIsKeptTrimmedAndBlankKeepsDialog() {
        FactoryActivity factory = openFactory();
        // A blank name is refused: the dialog stays up and albumName stays null. A padded name is
        // kept trimmed and closes the dialog.
        enter(factory, R.id.ib_set_name, "   ");
        assertTrue(dialogShowing());
        assertNull(factory.albumName);
        enter(factory, R.id.ib_set_name, " Trip ");
        assertFalse(dialogShowing());
        assertEquals("Trip", factory.albumName);
    }

    @Test
    public void intervalIsKept() {
        FactoryActivity factory = openFactory();
        enter(factory, R.id.ib_set_intercval, "1500");
        assertFalse(dialogShowing());
        assertEquals(1500, factory.intervalTime);
    }

    @Test
    public void badIntervalsAreRefused() {
        FactoryActivity factory = openFactory();
        // An empty field and 999 keep the dialog open, the second with a toast; text that is not a
        // number closes it with an error toast. None of the three sets the interval, which stays
        // 0.
        enter(factory, R.id.ib_set_intercval, "");
        assertTrue(dialogShowing());
        enter(factory, R.id.ib_set_intercval, "999");
        assertEquals("请输入大于1000的值", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogShowing());
        enter(factory, R.id.ib_set_intercval, "abc");
        assertEquals("发生错误,请重新输入.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());
        assertEquals(0, factory.intervalTime);
    }

    @Test
    public void musicDialogListsSongsAndConfirmKeepsTheCheckedOne() throws Exception {
        // A second song in another folder; the list shows it first and the setup's song second.
        File tune = song("Download/tune.wav");
        FactoryActivity factory = openFactory();
        click(factory, R.id.ib_set_audio);
        ListView list = dialog().findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("tune.wav", songName(list, 0));
        assertEquals("song.wav", songName(list, 1));
        // Checking row 1 unchecks row 0, but cancel keeps nothing. Reopening and confirming
        // without a tap keeps the first row, tune.wav.
        list.performItemClick(null, 1, 1);
        assertTrue(((RadioButton) list.getAdapter().getView(1, null, list).findViewById(R.id.rb)).isChecked());
        assertFalse(((RadioButton) list.getAdapter().getView(0, null, list).findViewById(R.id.rb)).isChecked());
        clickInDialog(R.id.btn_cancel);
        assertNull(factory.audioUri);
        click(factory, R.id.ib_set_audio);
        clickInDialog(R.id.btn_confirm);
        assertEquals(Uri.parse("file://" + tune.getPath()), factory.audioUri);
    }

    @Test
    public void okSavesTheAlbumAtOnce() throws Exception {
        FactoryActivity factory = openFactory();
        enter(factory, R.id.ib_set_name, "Trip");
        enter(factory, R.id.ib_set_intercval, "2000");
        click(factory, R.id.ib_set_audio);
        // Confirming without a tap keeps the first song; in this test that is the setup's
        // song.wav, the only one on the phone.
        clickInDialog(R.id.btn_confirm);
        click(factory, R.id.btn_ok);
        // Saving takes more than one idle, so the test waits up to 250 rounds of 20 ms, 5 s in
        // all, idling the looper each round until the screen finishes.
        for (int i = 0; i < 250 && !factory.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(factory.isFinishing());
        assertEquals("音乐相册创建成功,请在主页的图库中查看", ShadowToast.getTextOfLatestToast());
        List albums = new AlbumDatabase(factory).queryAll();
        assertEquals(1, albums.size());
        Album album = (Album) albums.get(0);
        assertEquals("Trip", album.getImgName());
        assertEquals(2000, album.getIntervalTime());
        assertEquals(2, album.getImgAmount());
        assertEquals("file://" + new File(storage, "Music/song.wav").getPath(), album.getAudioUri());
        // The picked photos are copied into MusicAlbum/<name> under their own file names.
        File dir = new File(storage, "MusicAlbum/Trip");
        assertEquals(dir.getPath(), album.getDirPath());
        assertTrue(new File(dir, "a.png").length() > 0 && new File(dir, "b.png").length() > 0);
        // The extra idle lets the interstitial ad request run; its failed load with code 1 shows
        // it was made.
        idle();
        assertTrue(ShadowLog.getLogsForTag("AD_DEMO").stream().anyMatch(log -> log.msg.equals("LoadInterstitialAd Fail:1")));
    }

    @Test
    public void saveNeedsNameThenMusic() {
        FactoryActivity factory = openFactory();
        // The name is checked before the music: with neither set the name toast shows, and with
        // only a name the music toast shows. Nothing is saved and the screen stays.
        click(factory, R.id.btn_ok);
        assertEquals("请先为相册命名", ShadowToast.getTextOfLatestToast());
        enter(factory, R.id.ib_set_name, "Trip");
        click(factory, R.id.btn_ok);
        assertEquals("请先为相册选择一个音乐", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new AlbumDatabase(factory).queryAll().size());
        assertFalse(factory.isFinishing());
    }

    @Test
    public void leavingAsksAndSavesNothing() {
        FactoryActivity factory = openFactory();
        // Back and the screen's back button both ask first; cancel keeps the screen, and confirm
        // finishes it without saving.
        factory.onBackPressed();
        assertEquals("放弃正在制作的相册并退出吗?", ((TextView) dialog().findViewById(R.id.tv_desc)).getText().toString());
        clickInDialog(R.id.btn_cancel);
        assertFalse(factory.isFinishing());
        click(factory, R.id.btn_back);
        clickInDialog(R.id.btn_confirm);
        assertTrue(factory.isFinishing());
        assertEquals(0, new AlbumDatabase(factory).queryAll().size());
    }
}
