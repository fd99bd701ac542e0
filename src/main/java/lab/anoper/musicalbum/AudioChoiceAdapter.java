/*
 * Shows FactoryActivity's audioGroups as radio-button rows with one checked row, tracked in
 * selectedPosition. FactoryItemClickListener sets that index and refreshes the list, and
 * CoverPickListener reads it back to pick the entry at the same index in audioFiles.
 */
package lab.anoper.musicalbum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

class AudioChoiceAdapter extends BaseAdapter {

    final FactoryActivity activity;
    /**
     * Index into audioGroups of the checked row; it starts at 0, so the first row shows as checked
     * until another is tapped.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    AudioChoiceAdapter(FactoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.audioGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.audio_list_item_view, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        tv.setText((CharSequence) activity.audioGroups.get(position));
        RadioButton rb = (RadioButton) convertView.findViewById(R.id.rb);
        // Unchecked first because convertView may be a recycled row that was checked for another
        // position.
        rb.setChecked(false);
        if (selectedPosition == position) {
            rb.setChecked(true);
        }
        return convertView;
    }

}
