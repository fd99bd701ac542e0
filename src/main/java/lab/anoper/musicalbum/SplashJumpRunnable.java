/*
 * Sends SplashActivity on to MainActivity by calling its jumpToMain when run.
 */
package lab.anoper.musicalbum;

class SplashJumpRunnable implements Runnable{

    final SplashActivity activity;

    SplashJumpRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jumpToMain();
    }

}
