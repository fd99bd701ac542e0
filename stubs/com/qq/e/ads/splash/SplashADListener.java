// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.splash;

/** What a splash ad tells the screen that asked for it. */
public interface SplashADListener {

    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onADTick(long millisLeft);

    void onNoAD(int errorCode);
}
