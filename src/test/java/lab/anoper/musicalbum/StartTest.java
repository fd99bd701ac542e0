/*
 * Checks the start of the app when no ad is served: the splash screen and the banner on the main
 * screen.
 */
package lab.anoper.musicalbum;

import android.widget.RelativeLayout;

import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashIgnoresBackAndOpensMainWhenThereIsNoAd() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Before setup() the splash screen has not requested anything, and back is ignored rather
        // than ending it.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        // setup() creates the splash ad, whose no-ad reply leads the splash to finish and start
        // MainActivity.
        SplashActivity splash = controller.setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainRequestsBannerIntoItsContainer() {
        MainActivity main = startApp();
        RelativeLayout container = main.findViewById(R.id.ad_container);
        assertTrue(container.getChildAt(0) instanceof BannerView);
        // The banner's no-ad reply is posted to the main looper with code 1, so it is only logged
        // once the looper runs.
        idle();
        assertEquals("LoadBannerAd Fail:1", ShadowLog.getLogsForTag("AD_DEMO").get(0).msg);
    }
}
