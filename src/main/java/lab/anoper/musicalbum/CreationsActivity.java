/*
 * Lists the saved albums in a grid and opens one when it is tapped. On creation it reads every
 * album from AlbumDatabase. If there are none, the notice view stays visible and the grid gets no
 * adapter or click listener. openAlbum starts ShowActivity for a result, passing the album id.
 * When that screen returns RESULT_OK, an interstitial ad is loaded through a lazily created ad
 * object.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import lab.anoper.musicalbum.a.Album;
import lab.anoper.musicalbum.util.AlbumDatabase;

public class CreationsActivity extends Activity{

	private GridView creationsGrid;

	/**
	 * Set by initViews. It stays null or empty when the database holds no albums, and in that case
	 * the grid is left without an adapter.
	 */
	List albums;
	private TextView noticeView;

	InterstitialAD interstitialAd;

	/**
	 * Creates the ad object on first use and returns the same instance afterwards, so repeated
	 * results reuse one ad object.
	 */
	private InterstitialAD getInterstitialAd(){
		if(interstitialAd==null){
			interstitialAd=new InterstitialAD(this,"GDT_APP_ID","GDT_INTERSTITIAL_POS_ID");
		}
		return interstitialAd;
	}

	/**
	 * Request code 0 is the only one used, and onActivityResult does not check it.
	 */
	final void openAlbum(Album album){
		Intent intent=new Intent(this,ShowActivity.class);
		intent.putExtra("album_id",album.getId());
		startActivityForResult(intent,0);
	}

	private void loadInterstitialAd(){
		getInterstitialAd().setADListener(new CreationsAdListener(this));
		// Reads the field directly, which is non-null because getInterstitialAd on the line above
		// has just set it.
		interstitialAd.loadAD();
	}

	private void initViews(){
		creationsGrid=(GridView)findViewById(R.id.gv_creations);
		noticeView=(TextView)findViewById(R.id.tv_notice);
		albums=new AlbumDatabase(this).queryAll();
		// The early return leaves the notice view visible as the empty-state message.
		if(albums==null||albums.size()==0){
			return;
		}
		noticeView.setVisibility(View.GONE);
		creationsGrid.setAdapter(new CreationsAdapter(this));
		creationsGrid.setOnItemClickListener(new CreationsItemClickListener(this));
	}

	// Shows an interstitial ad when the album screen returns RESULT_OK
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		Log.w("CreationsActivity","resultCode="+resultCode+", Onresult");
		if(resultCode==Activity.RESULT_OK){
			loadInterstitialAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_creations);
		initViews();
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

}
