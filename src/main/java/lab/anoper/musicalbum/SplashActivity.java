/*
 * Startup screen that shows a splash ad in adContainer. When the ad is dismissed or none can be
 * shown it opens MainActivity and finishes itself, and back presses are swallowed meanwhile.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class SplashActivity extends Activity implements SplashADListener {

    private SplashAD splashAd;
    private RelativeLayout adContainer;
    private Handler handler = new Handler();
    private Runnable jumpTask = new SplashJumpRunnable(this);

    final void jumpToMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
        jumpToMain();
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADTick(long millisLeft) {

    }

    /**
     * Left empty so back cannot skip the splash.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        // The ad's outcome arrives through this activity's SplashADListener methods, which lead to
        // jumpToMain on dismissal or on no ad.
        splashAd = new SplashAD(this, adContainer, null, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this, 3);
    }

    @Override
    public void onNoAD(int errorCode) {
        jumpToMain();
    }

}
