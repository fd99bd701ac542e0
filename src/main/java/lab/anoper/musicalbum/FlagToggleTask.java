/*
 * Runnable that inverts MainActivity.backPressedOnce on each run, so two runs restore the original
 * value.
 */
package lab.anoper.musicalbum;

/**
 * 标志位反转任务
 */
class FlagToggleTask implements Runnable {

    final MainActivity activity;

    FlagToggleTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = !activity.backPressedOnce;
    }
}
