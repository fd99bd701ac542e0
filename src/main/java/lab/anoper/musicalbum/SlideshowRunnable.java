package lab.anoper.musicalbum;

import android.net.Uri;

import lab.anoper.musicalbum.util.BitmapUtils;

/**
 * One slideshow step: it shows the current image, advances the index and reschedules itself after
 * album.getIntervalTime().
 */
class SlideshowRunnable implements Runnable{

    final ShowActivity activity;

    SlideshowRunnable(ShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.running) {
            activity.imageSwitcher.setImageDrawable(BitmapUtils.loadScaledDrawable((Uri) activity.uris.get(activity.currentIndex)));
            activity.currentIndex++;
            // Wraps using the stored image count, or uris.size() when fewer files are left; with 5
            // images, index 4 becomes 0.
            activity.currentIndex = activity.currentIndex % Math.min(activity.album.getImgAmount(), activity.uris.size());
            activity.handler.postDelayed(activity.slideshowTask, activity.album.getIntervalTime());
        }
    }

}
