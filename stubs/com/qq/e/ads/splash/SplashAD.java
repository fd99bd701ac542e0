// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A splash ad requested into a container as soon as it is made. With no ad network there is never
 * an ad, so the listener is told onNoAD on the main thread.
 */
public class SplashAD {

    /** The code given to onNoAD: no ad network can be reached. */
    public static final int NO_AD = 1;

    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId,
                    String posId, final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        });
    }
}
