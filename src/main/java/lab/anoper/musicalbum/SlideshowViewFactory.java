/*
 * Builds the views for ShowActivity's ImageSwitcher: each is an ImageView that fills its parent in
 * both directions and stretches the image with FIT_XY, ignoring its aspect ratio. The switcher
 * asks this factory for its child views when setFactory is called.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class SlideshowViewFactory implements ViewSwitcher.ViewFactory{

    final ShowActivity activity;

    SlideshowViewFactory(ShowActivity activity){
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

}
