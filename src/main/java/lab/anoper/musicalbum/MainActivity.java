/*
 * Home screen: shows a banner ad, the entry buttons and the menu items, and gives the static
 * helper classes a context. onCreate sets those helpers up before initViews and loadBanner, so
 * they hold a context before any view code runs. Clicks go through onClick to open the select or
 * creations screens, show the about dialog, rate the app, or share it. Back uses a two-press exit
 * tracked by backPressedOnce, with a FlagToggleTask posted one second after the first press.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.umeng.analytics.MobclickAgent;

import lab.anoper.musicalbum.util.BitmapUtils;
import lab.anoper.musicalbum.util.ImageLoaderHelper;
import lab.anoper.musicalbum.util.ImageScanner;
import lab.anoper.musicalbum.util.Player;
import lab.anoper.musicalbum.util.RateHelper;
import lab.anoper.musicalbum.util.ResourceUtils;
import lab.anoper.musicalbum.util.ScreenUtils;
import lab.anoper.musicalbum.util.ToastUtils;
import lab.anoper.musicalbum.view.SettingItemView;

public class MainActivity extends Activity implements View.OnClickListener{

	private ImageButton selectButton,creationsButton,aboutButton;

	private BannerView bannerView;

	private RelativeLayout adContainer;

	private SettingItemView settingItem,praiseItem,contactItem,shareItem;

	private Handler handler=new Handler();

	/**
	 * Built once with this activity and posted again on each first back press.
	 */
	private Runnable exitResetTask=new FlagToggleTask(this);

	/**
	 * False until the first back press. While it is true, the next back press finishes the
	 * activity.
	 */
	boolean backPressedOnce;

	private void loadBanner(){
		bannerView=new BannerView(this,ADSize.BANNER,"GDT_APP_ID","GDT_BANNER_POS_ID");
		bannerView.setRefresh(30);
		bannerView.setADListener(new BannerAdListener(this));
		// The banner is added to the container before loadAD, so the view is already in the layout
		// when the ad arrives.
		adContainer.addView(bannerView);
		bannerView.loadAD();
	}

	private void initViews(){
		selectButton=(ImageButton)findViewById(R.id.ib_select);
		creationsButton=(ImageButton)findViewById(R.id.ib_creations);
		aboutButton=(ImageButton)findViewById(R.id.ib_about);
		settingItem=(SettingItemView)findViewById(R.id.btn_setting);
		praiseItem=(SettingItemView)findViewById(R.id.btn_praise);
		contactItem=(SettingItemView)findViewById(R.id.btn_contact);
		shareItem=(SettingItemView)findViewById(R.id.btn_share_app);
		selectButton.setOnClickListener(this);
		creationsButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		settingItem.setOnClickListener(this);
		praiseItem.setOnClickListener(this);
		contactItem.setOnClickListener(this);
		shareItem.setOnClickListener(this);
		// The setting and contact items are wired to this listener but hidden, and onClick has no
		// cases for them.
		settingItem.setVisibility(View.GONE);
		contactItem.setVisibility(View.GONE);
	}

	private void initSdks(){
		// Each helper is handed this activity as its context, and these calls run before initViews
		// and loadBanner in onCreate.
		ResourceUtils.setContext(this);
		ImageLoaderHelper.init(this);
		Player.setContext(this);
		ToastUtils.setContext(this);
		ScreenUtils.loadScreenSize(this);
		BitmapUtils.setContext(this);
	}

	private void showAboutDialog(){
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		View view=LayoutInflater.from(this).inflate(R.layout.main_about_dialog_view,null);
		dialog.show();
		dialog.getWindow().setContentView(view);
		Button confirmButton=(Button)view.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new DialogDismissListener(this,dialog));
	}

	private void openCreations(){
		startActivity(new Intent(this,CreationsActivity.class));
	}

	private void openSelect(){
		startActivity(new Intent(this,SelectActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){

	}

	private void rateApp(){
		// Any exception from RateHelper is caught and shown as a toast with the app name, so the
		// screen does not crash.
		try{
			RateHelper.rate(this);
		}catch(Exception e){
			ToastUtils.showToast(ResourceUtils.getString(R.string.app_name));
		}
	}

	// First press shows a hint; a second press within one second exits
	@Override
	public void onBackPressed(){
		if(!backPressedOnce){
			backPressedOnce=true;
			ToastUtils.showToast("再次点击退出应用");
			// The same runnable is reposted each time. For example, a press at 0s sets the flag
			// and a second press at 0.6s finishes. If the task has already run by a press at 1.2s,
			// that press counts as a first press again.
			handler.postDelayed(exitResetTask,1000);
		}else{
			finish();
		}
	}

	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.ib_select:
				openSelect();
				break;
			case R.id.ib_creations:
				openCreations();
				break;
			case R.id.ib_about:
				showAboutDialog();
				break;
			case R.id.btn_praise:
				rateApp();
				break;
			case R.id.btn_share_app:
				shareApp();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// The container must be looked up before loadBanner, which adds the banner view to it.
		adContainer=(RelativeLayout)findViewById(R.id.ad_container);
		initSdks();
		// ImageScanner gets its context separately from initSdks, but still before any view setup.
		ImageScanner.setContext(this);
		initViews();
		loadBanner();
	}

	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private void shareApp(){
		Intent sendIntent=new Intent(Intent.ACTION_SEND);
		// The MIME type lets any app that accepts text handle the share. The intent is started
		// directly, without a chooser wrapper.
		sendIntent.setType("text/*");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,"分享App给好友");
		sendIntent.putExtra(Intent.EXTRA_TEXT,"我们正在使用音乐相册来创建音乐相册, 要不你也来试试?\nhttp://m.pp.cn/detail.html?appid=7063674&ch_src=pp_dev&ch=default");
		startActivity(sendIntent);
	}
}
