/*
 * Photo picker: it scans the device for image folders, lists them in a drawer, shows one folder's
 * images in a candidate grid and the chosen ones in a second grid. Adapters and listeners built
 * here get this activity and work on its package-private fields; AlbumListAdapter, for one, reads
 * albums, position, imageLoader and displayOptions. Confirming hands the chosen URIs as strings to
 * FactoryActivity and closes this screen; backing out with a selection asks first.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import lab.anoper.musicalbum.model.ImageFolder;
import lab.anoper.musicalbum.util.ImageScanner;

public class SelectActivity extends Activity implements View.OnClickListener {

    // variables for views
    private DrawerLayout drawerLayout;
    private LinearLayout leftDrawer, contentLayout;
    private GridView candidateGrid;
    private GridView selectedGrid;
    private ListView albumListView;
    private RelativeLayout backButton;
    private Button okButton;

    // data variables
    List albums;
    List photos;
    BaseAdapter photoAdapter;
    BaseAdapter albumAdapter;
    BaseAdapter selectedAdapter;
    /**
     * Chosen images as Uri values; it stays null when the scan finds no images, because
     * initSelectedGrid then never runs, so updateDoneButton and handleBack test for null.
     */
    List selectedUris;
    /**
     * Index of the highlighted drawer row; 0 matches initPhotoGrid, which starts on folder 0.
     */
    int position = 0;

    // image loader variables
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    /**
     * Returns the text after the last slash: "/sdcard/DCIM/Camera" gives "Camera", and a name with
     * no slash comes back whole since lastIndexOf gives -1.
     */
    final String fileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Runs after setContentView; the final updateDoneButton disables the done button while
     * selectedUris is still null.
     */
    private void bindViews() {
        albumListView = (ListView) findViewById(R.id.lv);
        candidateGrid = (GridView) findViewById(R.id.gv);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
        selectedGrid = (GridView) findViewById(R.id.gv_sel);
        okButton = (Button) findViewById(R.id.btn_ok);
        backButton = (RelativeLayout) findViewById(R.id.btn_back);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        updateDoneButton();
    }

    /**
     * With nothing chosen the button shows only the done text, the disabled background and takes
     * no clicks; with 3 images it reads the done text plus "(3)" and becomes clickable.
     */
    final void updateDoneButton() {
        if (selectedUris == null || selectedUris.size() == 0) {
            okButton.setText(getResources().getString(R.string.done));
            okButton.setBackgroundResource(R.drawable.ok_btn_bg_disable);
            okButton.setClickable(false);
        } else {
            okButton.setText(getResources().getString(R.string.done) + "(" + selectedUris.size() + ")");
            okButton.setBackgroundResource(R.drawable.ok_btn_bg_selector);
            okButton.setClickable(true);
        }
    }

    /**
     * With no images the content area is hidden and no lists or adapters are built; otherwise
     * albums is filled first because the album list and photo grid read it.
     */
    private void initContent() {
        if (ImageScanner.hasNoImages()) {
            contentLayout.setVisibility(View.GONE);
        } else {
            albums = ImageScanner.buildFolders();
            initAlbumList();
            initPhotoGrid();
            initSelectedGrid();
        }
    }

    private void initSelectedGrid() {
        selectedUris = new ArrayList();
        selectedAdapter = new SelectedGridAdapter(this);
        selectedGrid.setAdapter(selectedAdapter);
        selectedGrid.setOnItemClickListener(new RemoveItemListener(this));
    }

    private void initPhotoGrid() {
        ImageFolder album = (ImageFolder) albums.get(0);
        photos = album.getImages();
        photoAdapter = new PhotoGridAdapter(this);
        candidateGrid.setAdapter(photoAdapter);
        candidateGrid.setOnItemClickListener(new AddItemListener(this));
    }

    private void initAlbumList() {
        albumAdapter = new AlbumListAdapter(this);
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(new AlbumSelectListener(this));
    }

    private void confirmSelection() {
        Intent intent = new Intent(this, FactoryActivity.class);
        ArrayList uriStrings = new ArrayList();
        for (Uri uri : (List<Uri>) selectedUris) {
            uriStrings.add(uri.toString());
        }
        intent.putExtra("sel_list", uriStrings);
        startActivity(intent);
        finish();
    }

    private void handleBack() {
        if (selectedUris == null || selectedUris.size() == 0) {
            finish();
        } else {
            showQuitDialog();
        }
    }

    /**
     * Must run before initContent, whose adapters call imageLoader.displayImage with these
     * options.
     */
    private void initImageLoader() {
        displayOptions = new DisplayImageOptions.Builder().
                showStubImage(R.mipmap.img_loading). //设置图片下载期间显示的图片
                showImageForEmptyUri(R.mipmap.img_loading_fail). //设置图片Uri为空或是错误的时候显示的图片
                showImageOnFail(R.mipmap.img_loading_fail). //设置图片加载或解码过程中发生错误显示的图片
                build();
        ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(this);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(imageLoaderConfiguration);
    }

    private void showQuitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.ccums_normal_dialog_view, null);
        dialog.show();
        // The custom view is set after show() because AlertDialog installs its own layout when
        // first shown and would replace one set earlier.
        dialog.getWindow().setContentView(dialogView);
        TextView tvDesc = (TextView) dialogView.findViewById(R.id.tv_desc);
        tvDesc.setText(R.string.select_quit_notice);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancelButton.setText(getResources().getString(R.string.cancel));
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_confirm);
        confirmButton.setText(getResources().getString(R.string.confirm_quit));
        cancelButton.setOnClickListener(new SelectDialogDismissListener(this, dialog));
        confirmButton.setOnClickListener(new SelectQuitConfirmListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the drawer when drawerLayout.isDrawerOpen(leftDrawer) is true. Only
        // otherwise does it reach handleBack.
        if (drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.closeDrawers();
        } else {
            handleBack();
        }
    }

    @Override
    public void onClick(View view) {
        // The done button reaches here only while updateDoneButton has made it clickable.
        switch (view.getId()) {
            case R.id.btn_back:
                handleBack();
                break;
            case R.id.btn_ok:
                confirmSelection();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select);
        bindViews();
        initImageLoader();
        initContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
