/*
 * Backs the grid of saved albums on CreationsActivity. Count and items are read straight from the
 * activity's albums list on every call, so a changed list shows once the grid redraws. Each row's
 * id is its position, and a cell handed back for reuse is refilled rather than inflated again.
 */
package lab.anoper.musicalbum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lab.anoper.musicalbum.a.Album;

/**
 * One cell per album in activity.albums, in list order, showing the album's name.
 */
class CreationsAdapter extends BaseAdapter {

    final CreationsActivity activity;

    CreationsAdapter(CreationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albums.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means layout parameters set on the item layout's root
            // are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.creations_item_view, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(((Album) activity.albums.get(i)).getImgName());
        return view;
    }

}
