// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner view that its container holds. With no ad network a load never gets an ad, so
 * the listener is told onNoAD on the main thread.
 */
public class BannerView extends FrameLayout {

    /** The code given to onNoAD: no ad network can be reached. */
    public static final int NO_AD = 1;

    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** Seconds between reloads; with no ad there is nothing to reload. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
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
}
