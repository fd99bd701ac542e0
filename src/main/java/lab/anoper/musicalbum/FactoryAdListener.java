/*
 * Interstitial ad callbacks for FactoryActivity: a received ad is shown at once through its
 * interstitialAd, and a failed load is only logged with its error code.
 */
package lab.anoper.musicalbum;

import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

class FactoryAdListener extends AbstractInterstitialADListener {

    final FactoryActivity activity;

    FactoryAdListener(FactoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        Log.i("AD_DEMO", "onADReceive");
        activity.interstitialAd.show();
    }

    @Override
    public void onNoAD(int errorCode) {
        Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + errorCode);
    }

}
