// Stand-in for the ad SDK (com.qq.e.ads), which no registry serves: no ad network here.
package com.qq.e.ads.banner;

/** The sizes a banner can be asked for in. */
public enum ADSize {
    BANNER
}
