/*
 * Plays a saved album: it loads the Album named by the "album_id" extra, lists the image URIs in
 * its folder, and steps through them with SlideshowRunnable on the main Handler while Player plays
 * the album's audio. onResume starts music and slideshow and onPause stops both, so they run only
 * while the screen is in front. onPause also reports the visible time to MobclickAgent. Back asks
 * for confirmation before leaving.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageSwitcher;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.util.AlbumDatabase;
import lab.anoper.musicalbum.util.BitmapUtils;
import lab.anoper.musicalbum.util.FileUtils;
import lab.anoper.musicalbum.util.Player;

public class ShowActivity extends Activity {

    Album album;
    ImageSwitcher imageSwitcher;
    /**
     * Index of the image shown on the next step. It wraps at album.getImgAmount(), or at uris.size()
     * when fewer files are left.
     */
    int currentIndex;
    /**
     * A missing or empty folder makes loadPhotos call finish inside onCreate, and the platform
     * then skips onResume, so the slideshow never indexes an empty list.
     */
    List uris;
    Handler handler = new Handler();
    private boolean ready;
    boolean running;
    /**
     * Reposts itself only while running is true; onPause clears running and removes the pending step,
     * so the loop ends.
     */
    Runnable slideshowTask = new SlideshowRunnable(this);
    /**
     * Wall-clock milliseconds; their difference over 1000 is the seconds sent as show_time.
     */
    private long resumeTime, pauseTime;

    private void loadPhotos() {
        uris = FileUtils.listUris(album.getDirPath());
        if (uris == null || uris.size() == 0) {
            finish();
            return;
        }
        imageSwitcher.setFactory(new SlideshowViewFactory(this));
        // Shows the image at currentIndex, which is 0 here; the first slideshow step posted in
        // onResume shows it again before advancing.
        imageSwitcher.setImageDrawable(BitmapUtils.loadScaledDrawable((Uri) uris.get(currentIndex)));
        ready = true;
    }

    private void bindViews() {
        imageSwitcher = (ImageSwitcher) findViewById(R.id.img_switcher);
    }

    private void readAlbum() {
        String id = getIntent().getStringExtra("album_id");
        AlbumDatabase albumDatabase = new AlbumDatabase(this);
        // Runs before loadPhotos, which needs the album's folder path.
        album = albumDatabase.findById(id);
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.show_back_confirm_dialog_view, null);
        dialog.show();
        // The custom view is set after show() so AlertDialog's own layout does not replace it.
        dialog.getWindow().setContentView(dialogView);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new ShowDismissListener(this, dialog));
        confirmButton.setOnClickListener(new ShowExitConfirmListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show);
        readAlbum();
        bindViews();
        loadPhotos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Player.stop();
        MobclickAgent.onPause(this);
        pauseTime = System.currentTimeMillis();
        // The cast truncates: 125900 ms gives 125.9 and is sent as 125.
        MobclickAgent.onEventValue(this, "show_time", null, (int)((pauseTime - resumeTime) * 1.0 / 1000));
        running = false;
        // Clearing running stops a step already running from reposting, and removeCallbacks drops
        // the queued one, so no image changes after pause.
        handler.removeCallbacks(slideshowTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Player.play(Uri.parse(album.getAudioUri()));
        MobclickAgent.onResume(this);
        resumeTime = System.currentTimeMillis();
        running = true;
        handler.post(slideshowTask);
    }

}
