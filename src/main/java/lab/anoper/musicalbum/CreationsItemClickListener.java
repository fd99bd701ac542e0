/*
 * Opens a tapped creation: the clicked position indexes the activity's albums list, and that Album
 * goes to openAlbum.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.AdapterView;

import lab.anoper.musicalbum.a.Album;

class CreationsItemClickListener implements AdapterView.OnItemClickListener {

    final CreationsActivity activity;

    CreationsItemClickListener(CreationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Album album = (Album) activity.albums.get(position);
        activity.openAlbum(album);
    }

}
