/*
 * Shows a menu of nine labeled image cells and sends each tap to a matching screen, with a banner
 * ad and an interstitial ad around it. onCreate loads the banner, creates and preloads the
 * interstitial, and sets the header font. It then fills two parallel lists through prepareList and
 * hands them to GridviewAdapter before attaching the click listener. The click position is the
 * only link between a cell and its target, so the order of labels and images in prepareList must
 * match the position checks in the listener.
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

public class GridViewActivity extends Activity {
 
    private ArrayList<String> listCountry;
    /**
     * Drawable ids for the cells, kept the same length and order as listCountry, so position i
     * shows label i and image i.
     */
    private ArrayList<Integer> listFlag;
    private GridView gridView;
    private GridviewAdapter mAdapter;
    /**
     * Set in onCreate; every show call below relies on onCreate having already created it.
     */
    InterstitialAd mInterstitialAd;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maingrid);
        getActionBar().hide();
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
		  requestNewInterstitial();
        TextView txts = (TextView) findViewById(R.id.txts);
  	  	// The font is read from the app's assets and applied only to the header view txts.
  	  	Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/c1.ttf");
  	  	txts.setTypeface(tf);
        // Must run before the adapter is built, because the adapter is constructed from the lists
        // this call fills; swapping the two lines would pass null lists.
        prepareList();
        
        mAdapter = new GridviewAdapter(this, listCountry, listFlag);
 
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(mAdapter);
 
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 
                // Each branch is a separate if, but a position matches at most one; positions
                // above 8 match none and do nothing. Only position 0 sets FLAG_ACTIVITY_NEW_TASK
                // on its intent, and every branch calls show after startActivity.
                if(position==0){
                	 Intent inent = new Intent(GridViewActivity.this, allsong.class);
                     inent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 	startActivity(inent);
                 	mInterstitialAd.show();
                }
                if(position==1){
                	   Intent inent = new Intent(GridViewActivity.this, Mmen.class);
                    	startActivity(inent);
                    	mInterstitialAd.show();
                }
                if(position==2){
               	   Intent inent = new Intent(GridViewActivity.this, Mwomen.class);
                   	startActivity(inent);
                   	mInterstitialAd.show();
           	}
                if(position==3){
             	   Intent inent = new Intent(GridViewActivity.this, Omen.class);
                 	startActivity(inent);
                 	mInterstitialAd.show();
         	}
                if(position==4){
              	   Intent inent = new Intent(GridViewActivity.this, Owomen.class);
                  	startActivity(inent);
                  	mInterstitialAd.show();
          	}
                if(position==5){
             	   Intent inent = new Intent(GridViewActivity.this, Produnamesong.class);
                 	startActivity(inent);
                 	mInterstitialAd.show();
         	}
                if(position==6){
          	   Intent inent = new Intent(GridViewActivity.this, AndroidBuildingMusicPlayerActivity.class);
              	startActivity(inent);
              	mInterstitialAd.show();
      	}
                if(position==7){
          	   Intent inent = new Intent(GridViewActivity.this, radio.class);
              	startActivity(inent);
              	mInterstitialAd.show();
      	}
                if(position==8){
              	   Intent inent = new Intent(GridViewActivity.this, tvvideo.class);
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
        // Nine labels for positions 0 to 8; inserting or reordering an entry shifts which screen
        // each cell opens, since the click branches test fixed positions.
        listCountry = new ArrayList<String>();
        listCountry.add("ចម្រៀងទាំអស់");
        listCountry.add("ចម្រៀងថ្មី(ប្រុស)");
        listCountry.add("ចម្រៀងថ្មី(ស្រី))");
        listCountry.add("ចម្រៀងសម័យដើម(ប្រុស)");
        listCountry.add("ចម្រៀងសម័យដើម(ស្រី)");
        listCountry.add("ចម្រៀងតាមវ៉ុល");
        listCountry.add("ចម្រៀងទាញយកបាន");
        listCountry.add("វិទ្យុខ្មែរ");
        listCountry.add("ទូរទស្សន៏ផ្សាយផ្ទាល់");
        listFlag = new ArrayList<Integer>();
        // Nine images in label order; position 5 is the only cell using zc, and the rest use z1.
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.zc);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        listFlag.add(R.drawable.z1);
        
    }
    /** Called when share button is clicked */
    public void sha(View view) {
        // Sends the app's store link as plain text through the system chooser; the View parameter
        // fits the signature a layout onClick attribute calls.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.khmreallsongfrewe";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "\u200b\u1785\u1798\u17d2\u179a\u17c0\u1784 \u1793\u17b7\u1784 \u1791\u17bc\u179a\u1791\u179f\u17d2\u179f\u1793\u17cf"));
    }
    private void requestNewInterstitial() {
        // Each call builds a fresh request that flags the emulator as a test device and loads it
        // into the existing mInterstitialAd, so that field must be set first.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        
        .build();

    mInterstitialAd.loadAd(adRequest);
  }
    @Override
    public void onBackPressed() {
      // The default back handling finishes the activity, and show is then called on the way out.
      super.onBackPressed();
      mInterstitialAd.show();
    }
}
