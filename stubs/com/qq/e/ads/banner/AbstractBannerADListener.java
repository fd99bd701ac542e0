// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.banner;

/** What a banner tells the screen that loads it. */
public abstract class AbstractBannerADListener {

    public abstract void onADReceive();

    public abstract void onNoAD(int errorCode);
}
