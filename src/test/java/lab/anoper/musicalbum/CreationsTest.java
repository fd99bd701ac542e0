/*
 * Tests the saved-albums screen and the slideshow it opens. store writes an album's photos and
 * database row, openCreations reaches the list from the main screen, and openShow taps the first
 * album and builds ShowActivity from the intent started for result. The slideshow tests move the
 * main looper's clock in steps, checking currentIndex before and after each 1500 ms interval, and
 * check that pausing releases the shared Player.player.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.util.AlbumDatabase;
import lab.anoper.musicalbum.util.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreationsTest extends AppTestBase {

    /** Stores an album of two photos in MusicAlbum/name, as a save leaves it. */
    private void store(String id, String name) throws Exception {
        photo("MusicAlbum/" + name + "/a.png");
        photo("MusicAlbum/" + name + "/b.png");
        new AlbumDatabase(app).saveAlbum(new Album(id, name, "file://" + new File(storage, "Music/song.wav").getPath(),
                1, 1500, 2, new File(storage, "MusicAlbum/" + name).getPath()));
    }

    private CreationsActivity openCreations() {
        click(startApp(), R.id.ib_creations);
        return next(CreationsActivity.class);
    }

    private ActivityController<ShowActivity> openShow() {
        CreationsActivity creations = openCreations();
        ((GridView) creations.findViewById(R.id.gv_creations)).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ShowActivity.class,
                shadowOf(creations).getNextStartedActivityForResult().intent).setup();
    }

    private static String name(GridView grid, int i) {
        // Builds a fresh cell, so the text is that of the album at position i and not of a reused
        // view.
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void albumsListedInStoredOrder() throws Exception {
        // Ids and names both run opposite to the expected order, so seeing Zoo first shows the
        // list follows the order of storing, not id or name order.
        store("2", "Zoo");
        store("1", "Beach");
        CreationsActivity creations = openCreations();
        GridView grid = creations.findViewById(R.id.gv_creations);
        assertEquals(View.GONE, creations.findViewById(R.id.tv_notice).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Zoo", name(grid, 0));
        assertEquals("Beach", name(grid, 1));
    }

    @Test
    public void noAlbumsKeepsNotice() {
        CreationsActivity creations = openCreations();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_notice).getVisibility());
        // With no albums the grid is given no adapter at all.
        assertNull(((GridView) creations.findViewById(R.id.gv_creations)).getAdapter());
    }

    @Test
    public void tapPlaysSlideshowWithMusicAndLeavingStopsIt() throws Exception {
        store("1", "Beach");
        ActivityController<ShowActivity> controller = openShow();
        ShowActivity show = controller.get();
        MediaPlayer player = Player.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // As on a phone, a call on a released player throws.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Right after setup the index is 1. It is still 1 after 1000 ms, and by 1600 ms, past the
        // 1500 ms interval, it wraps to 0 and the switcher shows another view.
        assertEquals(1, show.currentIndex);
        View first = show.imageSwitcher.getCurrentView();
        shadowOf(show.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, show.currentIndex);
        shadowOf(show.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, show.currentIndex);
        assertTrue(show.imageSwitcher.getCurrentView() != first);
        // Pausing must release the player (state END) and stop the slides, so the index stays 0
        // through 3000 more ms.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        shadowOf(show.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, show.currentIndex);
        // The factory stops the player again when it closes.
        Robolectric.buildActivity(FactoryActivity.class,
                new Intent().putStringArrayListExtra("sel_list", new ArrayList<String>())).setup().destroy();
    }

    @Test
    public void pauseAndResumeWithinASlideKeepsOneLoop() throws Exception {
        store("1", "Beach");
        ActivityController<ShowActivity> controller = openShow();
        shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pausing and resuming 1000 ms into a slide moves on at once to index 0. No timer left
        // from before the pause may fire at 1500 ms, so 600 ms more leaves the index at 0.
        controller.pause().resume();
        idle();
        assertEquals(0, controller.get().currentIndex);
        shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, controller.get().currentIndex);
    }

    @Test
    public void slideshowWrapsAtThePhotosLeftInTheFolder() throws Exception {
        store("1", "Beach");
        // One of the two photos is deleted after a row saying two was stored. 3100 ms spans two
        // 1500 ms intervals, and with one photo left every advance must land on 0.
        new File(storage, "MusicAlbum/Beach/b.png").delete();
        ShowActivity show = openShow().get();
        shadowOf(show.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(0, show.currentIndex);
    }

    @Test
    public void backAsksThenReturnsOkAndCreationsRequestsAd() throws Exception {
        store("1", "Beach");
        CreationsActivity creations = openCreations();
        ((GridView) creations.findViewById(R.id.gv_creations)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(creations).getNextStartedActivityForResult().intent;
        // The tapped album's id travels to ShowActivity as the album_id extra.
        assertEquals("1", intent.getStringExtra("album_id"));
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        show.onBackPressed();
        // Cancel keeps the slideshow running; a second back followed by confirm finishes it with
        // RESULT_OK.
        clickInDialog(R.id.btn_cancel);
        assertFalse(show.isFinishing());
        assertTrue(show.running);
        show.onBackPressed();
        clickInDialog(R.id.btn_confirm);
        assertTrue(show.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        // The result is fed back by hand because the two activities were built separately. The log
        // line with code 1 shows the creations screen then asked for an interstitial ad.
        shadowOf(creations).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(ShadowLog.getLogsForTag("AD_DEMO").stream().anyMatch(log -> log.msg.equals("LoadInterstitialAd Fail:1")));
    }
}
