/*
 * Marks the tapped row as the chosen track in the audio adapter and redraws the list.
 */
package lab.anoper.musicalbum;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class FactoryItemClickListener implements AdapterView.OnItemClickListener {

    final FactoryActivity activity;
    final ListView listView;

    FactoryItemClickListener(FactoryActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.audioAdapter.setSelectedPosition(position);
        // The first visible row is read before notifyDataSetChanged and passed to setSelection
        // afterwards, so the redraw puts the list back at the same row.
        int sp = listView.getFirstVisiblePosition();
        activity.audioAdapter.notifyDataSetChanged();
        listView.setSelection(sp);

    }

}
