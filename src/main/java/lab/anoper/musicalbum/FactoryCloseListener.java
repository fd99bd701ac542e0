/*
 * Finishes FactoryActivity when clicked; nothing that was chosen on that screen is saved.
 */
package lab.anoper.musicalbum;

import android.view.View;

class FactoryCloseListener implements View.OnClickListener {

    final FactoryActivity activity;

    FactoryCloseListener(FactoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
