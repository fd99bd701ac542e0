/*
 * Handles a tap on a photo by adding that photo from SelectActivity.photos to selectedUris, then
 * refreshing the selected list and the done button.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.AdapterView;

/**
 * 添加一项到待添加列表
 */
class AddItemListener implements AdapterView.OnItemClickListener {

    final SelectActivity activity;

    AddItemListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The contains check keeps selectedUris free of duplicates, so tapping a photo that is
        // already chosen does nothing.
        if (!activity.selectedUris.contains(activity.photos.get(position))) {
            activity.selectedUris.add(activity.photos.get(position));
            activity.selectedAdapter.notifyDataSetChanged();
            activity.updateDoneButton();
        }
    }
}
