/*
 * Switches SelectActivity to the tapped folder. It stores the new position, redraws the folder
 * list, points photos at that folder's images and then redraws the photo grid.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.AdapterView;

import lab.anoper.musicalbum.model.ImageFolder;

/**
 * 在图片文件夹列表中选择一项
 */
class AlbumSelectListener implements AdapterView.OnItemClickListener {

    final SelectActivity activity;

    AlbumSelectListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 当前选中的文件夹如果发生变化，更新相册列表
        if (activity.position != position) {
            activity.position = position;
            activity.albumAdapter.notifyDataSetChanged();
            // albums is a raw list, which is why the cast is needed. photos then refers to the
            // folder's own images list, not a copy of it.
            activity.photos = ((ImageFolder) activity.albums.get(position)).getImages();
            activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
