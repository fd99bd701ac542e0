/*
 * Feeds SelectActivity's selectedUris list to the image grid, loading with the activity's own
 * loader and display options.
 */
package lab.anoper.musicalbum;

import java.util.List;

/**
 * The image cells of activity.selectedUris.
 */
class SelectedGridAdapter extends ImageGridAdapter {

    final SelectActivity activity;

    SelectedGridAdapter(SelectActivity activity) {
        super(activity, activity.imageLoader, activity.displayOptions);
        this.activity = activity;
    }

    @Override
    List uris() {
        return activity.selectedUris;
    }

}
