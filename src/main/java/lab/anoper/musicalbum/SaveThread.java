/*
 * Copies the activity's selectedUris off the UI thread into the folder that FileUtils.getSubDir
 * returns for the album name. It then dismisses the progress dialog and sends message 2 to the
 * activity's handler, which finishes the screen.
 */
package lab.anoper.musicalbum;

import android.app.ProgressDialog;

import java.io.File;

import lab.anoper.musicalbum.util.FileUtils;

class SaveThread extends Thread {

    final SaveClickListener clickListener;
    final ProgressDialog progressDialog;

    SaveThread(SaveClickListener clickListener, ProgressDialog progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        File file = FileUtils.getSubDir(clickListener.activity.albumName);
        FileUtils.copyFiles(clickListener.activity.selectedUris, file);
        progressDialog.dismiss();
        clickListener.activity.handler.sendEmptyMessage(2);
    }

}
