/*
 * Feeds the folder list in SelectActivity's drawer, one row per entry of the activity's albums
 * list. Each row shows the folder cover through the activity's shared imageLoader and
 * displayOptions, and the text after the last slash of the folder name. The row whose index equals
 * the activity's position field gets the highlighted background.
 */
package lab.anoper.musicalbum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lab.anoper.musicalbum.model.ImageFolder;

class AlbumListAdapter extends BaseAdapter {

    final SelectActivity activity;

    AlbumListAdapter(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albums.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.lv_item_view, null);
        } else {
            // A recycled row may still carry the highlight from another index, so it is reset to
            // the mask background before the position check below.
            view.setBackgroundResource(R.mipmap.item_bg_mask);
        }
        if (activity.position == i) {
            view.setBackgroundResource(R.mipmap.item_bg);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        ImageFolder bucket = (ImageFolder) activity.albums.get(i);
        activity.imageLoader.displayImage(bucket.getCover().toString(), imageView, activity.displayOptions);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(activity.fileName(bucket.getName()));
        return view;
    }

}
