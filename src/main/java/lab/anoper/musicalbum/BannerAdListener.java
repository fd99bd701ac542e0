package lab.anoper.musicalbum;

import android.util.Log;

import com.qq.e.ads.banner.AbstractBannerADListener;

/**
 * MainActivity's banner listener. The banner shows itself in its container; a failed load is only
 * logged with its code.
 */
class BannerAdListener extends AbstractBannerADListener {

    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        Log.i("AD_DEMO", "onADReceive");
    }

    @Override
    public void onNoAD(int errorCode) {
        Log.i("AD_DEMO", "LoadBannerAd Fail:" + errorCode);
    }

}
