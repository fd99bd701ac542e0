/*
 * Save action for FactoryActivity: it checks that a name and a track are set, shows a modal
 * spinner, writes an Album record through AlbumDatabase on the calling thread, then starts
 * SaveThread to copy the selected photos. SaveThread dismisses the spinner and signals the
 * activity's handler when the copy ends.
 */
package lab.anoper.musicalbum;

import android.app.ProgressDialog;
import android.view.View;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.util.AlbumDatabase;
import lab.anoper.musicalbum.util.FileUtils;
import lab.anoper.musicalbum.util.ToastUtils;
import lab.anoper.musicalbum.util.UuidUtils;

class SaveClickListener implements View.OnClickListener {

    final FactoryActivity activity;

    SaveClickListener(FactoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each failed check shows a toast and returns before any dialog is shown or record
        // written.
        if (activity.albumName == null || activity.albumName.equals("")) {
            ToastUtils.showToast("请先为相册命名");
            return;
        }
        if (activity.audioUri == null || activity.audioUri.toString().equals("")) {
            ToastUtils.showToast("请先为相册选择一个音乐");
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        // Not cancelable, so the spinner cannot be dismissed by the user while SaveThread is still
        // copying.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("在整保存相册, 请稍等...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        AlbumDatabase albumDatabase = new AlbumDatabase(activity);
        String id = UuidUtils.randomId();
        // imgAmount is the number of selected photos, stored with the album.
        activity.imgAmount = activity.selectedUris.size();
        // The record's folder comes from getAlbumFilePath(albumName), and SaveThread copies into
        // getSubDir(albumName); both take the same name.
        albumDatabase.saveAlbum(new Album(id, activity.albumName, activity.audioUri.toString(), 1, activity.intervalTime, activity.imgAmount, FileUtils.getAlbumFilePath(activity.albumName)));
        SaveThread t = new SaveThread(this, progressDialog);
        t.start();
    }

}
