/*
 * Shows a list of image Uris as a grid of image cells. Subclasses supply only uris(), and count,
 * items and cells all go through it, so each call sees the list as it is at that moment. Each cell
 * is loaded by the shared ImageLoader with the given display options.
 */
package lab.anoper.musicalbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A grid of image Uris. The list is read on every call, since a screen may replace it.
 */
abstract class ImageGridAdapter extends BaseAdapter {

    final Context context;
    final ImageLoader imageLoader;
    final DisplayImageOptions displayOptions;

    ImageGridAdapter(Context context, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
    }

    /**
     * Each entry is turned to text with toString before loading, so it must print as a Uri string
     * the loader can open.
     */
    abstract List uris();

    @Override
    public int getCount() {
        return uris().size();
    }

    @Override
    public Object getItem(int i) {
        return uris().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item_view, null);
        }
        // The root of grid_item_view must be an ImageView, as the cast requires; a reused cell is
        // simply given the new image.
        imageLoader.displayImage(uris().get(i).toString(), (ImageView) view, displayOptions);
        return view;
    }

}
