/*
 * Handles message code 2, which SaveThread sends after copying the photos. It shows a success
 * toast, counts a creation event with MobclickAgent, finishes FactoryActivity and then asks it to
 * load an interstitial ad. Any other code is ignored.
 */
package lab.anoper.musicalbum;

import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import lab.anoper.musicalbum.util.ToastUtils;

class FactoryHandler extends Handler {

    final FactoryActivity activity;

    FactoryHandler(FactoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ToastUtils.showToast("音乐相册创建成功,请在主页的图库中查看");
                MobclickAgent.onEvent(activity, "creation_count");
                activity.finish();
                activity.loadInterstitialAd();
                break;
        }
    }

}
