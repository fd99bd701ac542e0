/*
 * Tests the main screen's buttons and its rule for exiting, each test starting from the splash
 * screen as a launch would.
 */
package lab.anoper.musicalbum;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    @Test
    public void selectAndCreationsOpenTheirScreens() {
        MainActivity main = startApp();
        click(main, R.id.ib_select);
        next(SelectActivity.class);
        click(main, R.id.ib_creations);
        next(CreationsActivity.class);
    }

    @Test
    public void aboutDialogClosesOnConfirm() {
        click(startApp(), R.id.ib_about);
        assertTrue(dialogShowing());
        assertTrue(dialog().findViewById(R.id.btn_confirm).isShown());
        clickInDialog(R.id.btn_confirm);
        assertFalse(dialogShowing());
    }

    @Test
    public void rateOpensStorePageOrToastsAppName() {
        MainActivity main = startApp();
        click(main, R.id.btn_praise);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=lab.anoper.musicalbum", intent.getDataString());
        // With checkActivities on, starting an activity that nothing can handle throws; the app
        // then shows its name in a toast instead.
        shadowOf(app).checkActivities(true);
        click(main, R.id.btn_praise);
        assertEquals("音乐相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsText() {
        click(startApp(), R.id.btn_share_app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("分享App给好友", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("我们正在使用音乐相册"));
    }

    @Test
    public void secondBackWithinASecondLeaves() {
        MainActivity main = startApp();
        // The first back only warns; a second back within a second finishes the screen.
        main.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterASecondOnlyWarnsAgain() {
        MainActivity main = startApp();
        main.onBackPressed();
        // A second back exactly 1000 ms later counts as a new first press: it warns again, making
        // two toasts.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
