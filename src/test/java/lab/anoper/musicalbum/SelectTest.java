/*
 * Drives the photo picker screen through its views and checks its public state: the folder list,
 * the photo grid, the picked grid, the done button and the exit dialog. Each test opens a fresh
 * picker on three photos, two in DCIM/Camera and one in Pictures/Trip. Expectations are written as
 * file URIs built by uri(), so they compare equal to the picker's own lists.
 */
package lab.anoper.musicalbum;

import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectTest extends AppTestBase {

    private Uri uri(String path) {
        return Uri.parse("file://" + new File(storage, path).getPath());
    }

    @Test
    public void foldersListedAndTappedFolderFillsGrid() {
        SelectActivity select = openPicker();
        ListView folders = select.findViewById(R.id.lv);
        GridView grid = select.findViewById(R.id.gv);
        // Camera comes first at position 0 and Trip second, and Camera's photos fill the grid
        // before any tap.
        assertEquals(2, folders.getAdapter().getCount());
        View trip = folders.getAdapter().getView(1, null, folders);
        assertEquals("Trip", ((TextView) trip.findViewById(R.id.tv)).getText().toString());
        assertEquals(Arrays.asList(uri("DCIM/Camera/a.png"), uri("DCIM/Camera/b.png")), select.photos);
        assertEquals(2, grid.getAdapter().getCount());
        // The view passed in is only what the listener receives; position 1 picks Trip, so photos
        // and the grid shrink to Trip's single photo.
        folders.performItemClick(trip, 1, 1);
        assertEquals(Arrays.asList(uri("Pictures/Trip/c.png")), select.photos);
        assertEquals(1, grid.getAdapter().getCount());
        // Backgrounds are read from newly built rows, since they are set when a row is bound: the
        // tapped folder gets item_bg and the others get item_bg_mask.
        assertEquals(R.mipmap.item_bg, shadowOf(folders.getAdapter().getView(1, null, folders).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.item_bg_mask, shadowOf(folders.getAdapter().getView(0, null, folders).getBackground()).getCreatedFromResId());
    }

    @Test
    public void noImagesHidesContent() {
        // Removes all three photos before the picker opens, so it finds no images at all.
        for (String photo : new String[]{"DCIM/Camera/a.png", "DCIM/Camera/b.png", "Pictures/Trip/c.png"}) {
            new File(storage, photo).delete();
        }
        SelectActivity select = openPicker();
        assertEquals(View.GONE, select.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void pickOnceAndUnpick() {
        SelectActivity select = openPicker();
        GridView grid = select.findViewById(R.id.gv);
        GridView picked = select.findViewById(R.id.gv_sel);
        Button done = select.findViewById(R.id.btn_ok);
        assertFalse(done.isClickable());
        // A second tap on a photo that is already picked adds nothing and does not unpick it, so
        // b.png appears once.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(uri("DCIM/Camera/b.png")), select.selectedUris);
        assertEquals(1, picked.getAdapter().getCount());
        assertEquals("完成(1)", done.getText().toString());
        assertTrue(done.isClickable());
        // Tapping a photo in the picked grid removes it, and the button drops its count and stops
        // being clickable.
        picked.performItemClick(null, 0, 0);
        assertEquals(0, picked.getAdapter().getCount());
        assertEquals("完成", done.getText().toString());
        assertFalse(done.isClickable());
    }

    @Test
    public void doneHandsPicksToFactory() {
        SelectActivity select = openPicker();
        GridView grid = select.findViewById(R.id.gv);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        click(select, R.id.btn_ok);
        assertTrue(select.isFinishing());
        FactoryActivity factory = next(FactoryActivity.class);
        // Picks reach FactoryActivity as strings in the order they were tapped, b.png before
        // a.png, not in grid order.
        assertEquals(Arrays.asList(uri("DCIM/Camera/b.png").toString(), uri("DCIM/Camera/a.png").toString()),
                factory.getIntent().getStringArrayListExtra("sel_list"));
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        SelectActivity select = openPicker();
        DrawerLayout drawer = select.findViewById(R.id.drawer_layout);
        View left = select.findViewById(R.id.left_drawer);
        drawer.openDrawer(left, false);
        idle();
        select.onBackPressed();
        // Closing the drawer animates, so time is advanced 20 ms at a time, at most 50 times (one
        // second), and computeScroll drives the drawer's scroller until it reports closed.
        for (int i = 0; i < 50 && drawer.isDrawerOpen(left); i++) {
            shadowOf(select.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(left));
        assertFalse(select.isFinishing());
        select.onBackPressed();
        assertTrue(select.isFinishing());
    }

    @Test
    public void leavingWithPicksAsksFirst() {
        SelectActivity select = openPicker();
        ((GridView) select.findViewById(R.id.gv)).performItemClick(null, 0, 0);
        click(select, R.id.btn_back);
        assertEquals("放弃已选的照片并退出吗?", ((TextView) dialog().findViewById(R.id.tv_desc)).getText().toString());
        // Cancel only closes the dialog: the picker stays open and keeps its one pick.
        clickInDialog(R.id.btn_cancel);
        assertFalse(dialogShowing());
        assertFalse(select.isFinishing());
        assertEquals(1, select.selectedUris.size());
        // The back key asks the same question as the back button, and confirming ends the picker.
        select.onBackPressed();
        clickInDialog(R.id.btn_confirm);
        assertTrue(select.isFinishing());
    }
}
