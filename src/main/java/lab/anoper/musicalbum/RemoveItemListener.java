/*
 * Removes the tapped entry from SelectActivity.selectedUris, then refreshes the selected list and
 * the done button.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.AdapterView;

/**
 * 从待添加列表中删除一项
 */
class RemoveItemListener implements AdapterView.OnItemClickListener {

    final SelectActivity activity;

    RemoveItemListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // remove(int) drops by index, so position must be a valid index into selectedUris.
        activity.selectedUris.remove(position);
        activity.selectedAdapter.notifyDataSetChanged();
        activity.updateDoneButton();
    }
}
