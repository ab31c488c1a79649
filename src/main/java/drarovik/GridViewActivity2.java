/*
 * Presents an eight-cell menu whose taps open other screens; position 5 opens the nine-cell
 * GridViewActivity menu, so this grid links to that one. onCreate loads the banner, preloads an
 * interstitial, and sets the header font. It then fills the parallel label and image lists before
 * passing them to the adapter and attaching the click listener. The interstitial is shown on each
 * cell tap and on back, as well as on resume. onResume runs after onCreate and again each time
 * this screen returns to the front.
 */
package drarovik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.khmersongplayermaim.R;

import java.util.ArrayList;

import drarovik.activity.MainAlbumActivity;
import drarovik.activity.MainAlbumActivity2;

/**
 * Second menu grid with 8 cells. Unlike GridViewActivity, it keeps the action bar, uses
 * GridviewAdapter2 and also shows the interstitial on resume.
 */
public class GridViewActivity2 extends Activity {
 
    private ArrayList<String> listCountry;
    private ArrayList<Integer> listFlag;
    private GridView gridView;
    /**
     * Built in onCreate from listCountry and listFlag, which prepareList must fill first.
     */
    private GridviewAdapter2 mAdapter;
    InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maingrid2);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// One interstitial is loaded here, and a new one each time the shown one is closed.
		mInterstitialAd = new InterstitialAd(this);
		  mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		  // The close listener is attached before this first load, so every close, including the
		  // first, triggers a reload.
		  requestNewInterstitial();
        TextView txts = (TextView) findViewById(R.id.txts);
  	  	Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/c1.ttf");
  	  	// Only the header view txts gets the asset font c1.ttf.
  	  	txts.setTypeface(tf);
        prepareList();
        
        mAdapter = new GridviewAdapter2(this, listCountry, listFlag);
 
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(mAdapter);
 
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 
                // Positions 0 to 7 each open one screen, and any other position matches no branch.
                // Only position 0 sets FLAG_ACTIVITY_NEW_TASK. Positions 2 and 3 open the two
                // album activities from the activity subpackage, MainAlbumActivity2 first and then
                // MainAlbumActivity.
                if(position==0){
                	 Intent inent = new Intent(GridViewActivity2.this, MainActivity.class);
                     inent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 	startActivity(inent);
                 	mInterstitialAd.show();
                }
                if(position==1){
                	   Intent inent = new Intent(GridViewActivity2.this, AndroidBuildingMusicPlayerActivity.class);
                    	startActivity(inent);
                    	mInterstitialAd.show();
                }
                if(position==2){
               	   Intent inent = new Intent(GridViewActivity2.this, MainAlbumActivity2.class);
                   	startActivity(inent);
                   	mInterstitialAd.show();
           	}
                if(position==3){
             	   Intent inent = new Intent(GridViewActivity2.this, MainAlbumActivity.class);
                 	startActivity(inent);
                 	mInterstitialAd.show();
         	}
                if(position==4){
              	   Intent inent = new Intent(GridViewActivity2.this, allsong.class);
                  	startActivity(inent);
                  	mInterstitialAd.show();
          	}
                // Opens the nine-cell menu, which creates its own interstitial in its onCreate, so
                // each menu keeps a separate ad instance.
                if(position==5){
             	   Intent inent = new Intent(GridViewActivity2.this, GridViewActivity.class);
                 	startActivity(inent);
                 	mInterstitialAd.show();
         	}
                if(position==6){
          	   Intent inent = new Intent(GridViewActivity2.this, radio.class);
              	startActivity(inent);
              	mInterstitialAd.show();
      	}
                if(position==7){
          	   Intent inent = new Intent(GridViewActivity2.this, tvvideo.class);
              	startActivity(inent);
              	mInterstitialAd.show();
      	}
                
                
            }
        });
 
    }
    

   

	/**
     * Preparing the list data
     */
    public void prepareList() {
        // Eight labels for positions 0 to 7, stored as escaped text; their order must follow the
        // click branches in onCreate, because position is the only link between a cell and its
        // target.
        listCountry = new ArrayList<String>();
        listCountry.add("\u179f\u17d2\u178f\u17b6\u1794\u17cb\u1785\u1798\u17d2\u179a\u17c0\u1784\u1791\u17b6\u17c6\u1784\u17a2\u179f\u17cb\u178a\u17c2\u179b\u1798\u17b6\u1793\u1793\u17c5\u1780\u17d2\u1793\u1784\u1791\u17bd\u179a\u179f\u17d0\u1796\u17d2\u1791");
        listCountry.add("\u179f\u17d2\u178f\u17b6\u1794\u17cb\u1785\u1798\u17d2\u179a\u17c0\u1784\u178a\u17c2\u179b\u1791\u17b6\u1789\u1799\u1780\u1794\u17b6\u1793");
        listCountry.add("\u1791\u179f\u17d2\u179f\u1793\u17b6\u179c\u17b8\u178a\u17b8\u17a2\u17bc\u1791\u17b6\u17c6\u1784\u17a2\u179f\u17cb\u178a\u17c2\u179b\u1798\u17b6\u1793\u1793\u17c5\u1780\u17d2\u1793\u1784\u1791\u17bd\u179a\u179f\u17d0\u1796\u17d2\u1791");
        listCountry.add("\u1791\u179f\u17d2\u179f\u1793\u17b6\u179c\u17b8\u178a\u17b8\u17a2\u17bc\u178f\u17b6\u1798 Album \u178a\u17c2\u179b\u1798\u17b6\u1793\u1793\u17c5\u1780\u17d2\u1793\u1784\u1791\u17bd\u179a\u179f\u17d0\u1796\u17d2\u1791");
        listCountry.add("\u179f\u17d2\u178f\u17b6\u1794\u17cb\u1785\u1798\u17d2\u179a\u17c0\u1784\u1791\u17b6\u17c6\u1784\u17a2\u179f\u17cb\u178f\u17b6\u1798\u17a2\u17ca\u17b8\u1793\u1792\u17d0\u178e\u17c1\u178f");
        listCountry.add("\u179f\u17d2\u178f\u17b6\u1794\u17cb\u1785\u1798\u17d2\u179a\u17c0\u1784\u178f\u17b6\u1798 Album \u17a2\u17ca\u17b8\u1793\u1792\u17d0\u178e\u17c1\u178f");
        listCountry.add("\u179f\u17d2\u178f\u17b6\u1794\u17cb\u179c\u17b7\u1791\u17d2\u1799\u17bb\u178f\u17b6\u1798\u17a2\u17ca\u17b8\u1793\u1792\u17d0\u178e\u17c1\u178f");
        listCountry.add("\u1791\u179f\u17d2\u179f\u1793\u17b6\u1791\u17bd\u179a\u1791\u179f\u17d2\u179f\u1793\u17d0");
      
        listFlag = new ArrayList<Integer>();
        // All eight cells share the drawable sa, so the images do not tell cells apart, but the
        // list length must still match listCountry.
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
        listFlag.add(R.drawable.sa);
     
        
    }
    /** Called when share button is clicked */
    public void sha(View view) {
        // Same share action as GridViewActivity.sha: a plain-text store link sent through a
        // chooser with an escaped title. The View parameter lets a layout onClick handler call it.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.khmreallsongfrewe";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "\u200b\u1785\u1798\u17d2\u179a\u17c0\u1784 \u1793\u17b7\u1784 \u1791\u17bc\u179a\u1791\u179f\u17d2\u179f\u1793\u17cf"));
    }
    private void requestNewInterstitial() {
        // Each call builds a new request with the emulator flagged as a test device and reloads
        // the one interstitial field; it relies on onCreate having created that field.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        
        .build();

    mInterstitialAd.loadAd(adRequest);
  }
    @Override
    public void onBackPressed() {
      // The default handling finishes the activity on back, and show is then called.
      super.onBackPressed();
      mInterstitialAd.show();
    }
    @Override
	public void onResume() {
		// Runs after onCreate on first start and each time the screen comes back to the front, for
		// example when a screen opened from a cell is closed, so show is called on each of those.
		super.onResume();
		mInterstitialAd.show();
	}
	/**
	 * No ad here, as a pause may be the app leaving; a grid click shows its own.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
  
}
