/*
 * Screen where the user sets up a new album from images chosen on the previous screen: audio,
 * slide interval and name, then saves. onCreate reads the chosen image URIs from the "sel_list"
 * extra, wires the buttons and the preview grid, and loads the device's audio list. Each settings
 * button opens a dialog whose confirm and cancel listeners receive this activity and the dialog.
 * This class never assigns intervalTime, albumName, imgAmount or audioUri itself, so those
 * package-private fields are left for the listener classes and the handler. Both the back key and
 * the back button go through a quit confirmation, and playback is stopped on destroy.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import lab.anoper.musicalbum.util.MediaQuery;
import lab.anoper.musicalbum.util.Player;

public class FactoryActivity extends Activity implements View.OnClickListener{

	/**
	 * Built with this activity when the field is initialized, which is before onCreate runs.
	 */
	Handler handler=new FactoryHandler(this);

	InterstitialAD interstitialAd;

	AudioChoiceAdapter audioAdapter;

	private ImageButton animButton,intervalButton,nameButton,audioButton;

	private RelativeLayout backButton;

	private Button okButton;

	private GridView selectGrid;

	/**
	 * Holds Uri objects parsed from the launching intent.
	 */
	List selectedUris;

	/**
	 * Filled by loadAudioLists from MediaQuery. audioGroups is derived from this list by
	 * toFileNames.
	 */
	List audioFiles;

	List audioGroups;

	private BaseAdapter gridAdapter;

	long intervalTime;

	String albumName;

	int imgAmount;

	Uri audioUri;

	/**
	 * Unlike the private helper in CreationsActivity, this one is package-visible. It installs a
	 * new listener on every call before loading.
	 */
	final void loadInterstitialAd(){
		getInterstitialAd().setADListener(new FactoryAdListener(this));
		interstitialAd.loadAD();
	}

	private InterstitialAD getInterstitialAd(){
		if(interstitialAd==null){
			interstitialAd=new InterstitialAD(this,"GDT_APP_ID","GDT_INTERSTITIAL_POS_ID");
		}
		return interstitialAd;
	}

	private void readSelectedUris(){
		selectedUris=new ArrayList();
		// The launching intent must carry sel_list. A missing extra yields null here, and the loop
		// below then throws a NullPointerException.
		ArrayList<String> listRaw=getIntent().getStringArrayListExtra("sel_list");
		for(String raw:listRaw){
			Uri uri=Uri.parse(raw);
			selectedUris.add(uri);
		}
	}

	private void loadAudioLists(){
		audioFiles=MediaQuery.queryAudioUris(this);
		audioGroups=MediaQuery.toFileNames(audioFiles);
	}

	private void showNameDialog(){
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		View view=LayoutInflater.from(this).inflate(R.layout.ccums_name_dialog_view,null);
		// An AlertDialog whose view holds no editable text blocks the soft keyboard, so a
		// throwaway EditText is set before show(). The real layout then replaces the window
		// content after show(), once the window exists.
		dialog.setView(new EditText(this));
		dialog.show();
		dialog.getWindow().setContentView(view);
		EditText editText=(EditText)view.findViewById(R.id.et);
		editText.requestFocus();
		Button confirmButton=(Button)view.findViewById(R.id.btn_confirm);
		Button cancelButton=(Button)view.findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(new NameInputListener(this,editText,dialog));
		cancelButton.setOnClickListener(new FactoryCancelListener(this,dialog));
	}

	private void showIntervalDialog(){
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		View view=LayoutInflater.from(this).inflate(R.layout.ccums_interval_time_dialog_view,null);
		// Same keyboard handling as the name dialog: a placeholder EditText before show(), then
		// the real content afterwards.
		dialog.setView(new EditText(this));
		dialog.show();
		dialog.getWindow().setContentView(view);
		EditText editText=(EditText)view.findViewById(R.id.et);
		editText.requestFocus();
		Button confirmButton=(Button)view.findViewById(R.id.btn_confirm);
		Button cancelButton=(Button)view.findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(new DurationInputListener(this,editText,dialog));
		cancelButton.setOnClickListener(new FactoryInfoDismissListener(this,dialog));
	}

	private void showAudioDialog(){
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		// This dialog has no text input, so there is no placeholder EditText. Its content is set
		// only after show().
		dialog.show();
		View view=LayoutInflater.from(this).inflate(R.layout.ccums_audio_dialog_view,null);
		dialog.setContentView(view);
		ListView listView=(ListView)view.findViewById(R.id.lv);
		Button confirmButton=(Button)view.findViewById(R.id.btn_confirm);
		Button cancelButton=(Button)view.findViewById(R.id.btn_cancel);
		// A fresh adapter is built each time the dialog opens. It is stored in the field,
		// replacing any adapter from an earlier opening.
		audioAdapter=new AudioChoiceAdapter(this);
		listView.setAdapter(audioAdapter);
		confirmButton.setOnClickListener(new CoverPickListener(this,dialog));
		cancelButton.setOnClickListener(new FactoryPickerDismissListener(this,dialog));
		listView.setOnItemClickListener(new FactoryItemClickListener(this,listView));
	}

	private void initViews(){
		selectGrid=(GridView)findViewById(R.id.gv_sel);
		okButton=(Button)findViewById(R.id.btn_ok);
		backButton=(RelativeLayout)findViewById(R.id.btn_back);
		audioButton=(ImageButton)findViewById(R.id.ib_set_audio);
		animButton=(ImageButton)findViewById(R.id.ib_set_anim);
		intervalButton=(ImageButton)findViewById(R.id.ib_set_intercval);
		nameButton=(ImageButton)findViewById(R.id.ib_set_name);
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		audioButton.setOnClickListener(this);
		animButton.setOnClickListener(this);
		intervalButton.setOnClickListener(this);
		nameButton.setOnClickListener(this);
		gridAdapter=new SelectGridAdapter(this);
		selectGrid.setAdapter(gridAdapter);
	}

	private void showQuitDialog(){
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		dialog.show();
		View view=LayoutInflater.from(this).inflate(R.layout.ccums_normal_dialog_view,null);
		dialog.getWindow().setContentView(view);
		TextView desc=(TextView)view.findViewById(R.id.tv_desc);
		desc.setText(R.string.factory_quit_notice);
		Button cancel=(Button)view.findViewById(R.id.btn_cancel);
		cancel.setText(getResources().getString(R.string.cancel));
		Button confirm=(Button)view.findViewById(R.id.btn_confirm);
		confirm.setText(getResources().getString(R.string.confirm_quit));
		// Confirm receives only the activity, while cancel also receives the dialog it has to
		// dismiss.
		confirm.setOnClickListener(new FactoryCloseListener(this));
		cancel.setOnClickListener(new FactoryDismissListener(this,dialog));
	}

	@Override
	public void onBackPressed(){
		// The back key never finishes directly; leaving always goes through the quit dialog.
		showQuitDialog();
	}

	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.ib_set_name:
				showNameDialog();
				break;
			case R.id.ib_set_audio:
				showAudioDialog();
				break;
			case R.id.ib_set_intercval:
				showIntervalDialog();
				break;
			case R.id.btn_back:
				showQuitDialog();
				break;
			case R.id.btn_ok:
				// Runs the save listener synchronously, with the OK button as its view. A new
				// listener instance is made on each press.
				new SaveClickListener(this).onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_factory);
		// readSelectedUris runs before initViews, so selectedUris is already set when the grid
		// adapter is created. The audio lists are loaded only after the views exist.
		readSelectedUris();
		initViews();
		loadAudioLists();
	}

	@Override
	protected void onDestroy(){
		// Stops the static Player before teardown so playback does not outlive this screen.
		Player.stop();
		super.onDestroy();
	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
