// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad. With no ad network a load never gets an ad, so the listener is told onNoAD
 * on the main thread, and show() has nothing to show.
 */
public class InterstitialAD {

    /** The code given to onNoAD: no ad network can be reached. */
    public static final int NO_AD = 1;

    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        });
    }

    public void show() {
    }
}
