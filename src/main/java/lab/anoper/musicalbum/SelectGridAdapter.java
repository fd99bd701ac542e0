/*
 * Feeds FactoryActivity's selectedUris to the image grid, taking the loader and display options
 * from ImageLoaderHelper's static fields.
 */
package lab.anoper.musicalbum;

import java.util.List;

import lab.anoper.musicalbum.util.ImageLoaderHelper;

/**
 * The image cells of activity.selectedUris.
 */
class SelectGridAdapter extends ImageGridAdapter {

    final FactoryActivity activity;

    SelectGridAdapter(FactoryActivity activity) {
        super(activity, ImageLoaderHelper.imageLoader, ImageLoaderHelper.displayOptions);
        this.activity = activity;
    }

    @Override
    List uris() {
        return activity.selectedUris;
    }

}
