/*
 * Downloads and parses a remote feed off the main thread and shows its entries in a grid; tapping
 * an entry opens a detail screen with that entry's fields. onCreate wires the views and font, then
 * either starts MyTask with the address from feed() or shows the offline dialog; refresh repeats
 * that choice on demand. MyTask fills the shared arrayOfList field in the background. Back on the
 * main thread, it stops the logo animation and rebuilds the adapter from that field.
 */
package drarovik;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.khmersongplayermaim.R;

import java.util.List;

/**
 * TargetApi only silences lint's API-level checks for this class; it adds no runtime version
 * check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Mmen extends Activity implements AdapterView.OnItemClickListener, Animation.AnimationListener
{
	private static final String rssFeed = "https://feeds.example/Mmen.xml?dl=1";
	/**
	 * Replaced wholesale by each MyTask run on its background thread, and read by
	 * setAdapterToListview only after that run finishes.
	 */
	List<Item> arrayOfList;
	Dialog dialog;
	GridView listView;
	ImageView about;
	ImageView imgLogo; Animation animTogether;
	TextView tvtitle,txts;
	TextView txtnb;
	TextView txtload;
	//notification
	private static final int NOTIFY_ME_ID=0;
    private static final PendingIntent pendingIntent=null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maing);
		getActionBar().hide();
		imgLogo = (ImageView) findViewById(R.id.imgLogo1);
		animTogether=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ltogether);
		animTogether.setAnimationListener(this);
		txts = (TextView) findViewById(R.id.txts);
		txtload = (TextView) findViewById(R.id.txtload);
		
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/c1.ttf");
  	  	txts.setTypeface(tf);
  	  	txts.setSelected(true);

		listView = (GridView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		//without internet, show the offline dialog instead of loading
		if(Utilssong.isNetworkAvailable(this))	
			new MyTask().execute(feed());

		else offline();
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Position indexes the list shown, which a refresh under way may have replaced.
		Item item = (Item) parent.getItemAtPosition(position);
        // The detail screen gets the link, title and description under matching keys, and the
        // publish date under the key textid.
        Intent intent = new Intent(this, namesongcrfi.class);
        intent.putExtra("url", item.getLink());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("desc", item.getDesc());
        intent.putExtra("textid", item.getPubdate());
		startActivity(intent);
		((GridView) parent).setItemChecked(position, true);
	}
	
	//update ui
	public void setAdapterToListview() {
		
		// Builds a new adapter with row layout rowm after every completed load, replacing any
		// previous adapter instead of updating it.
		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(Mmen.this, R.layout.rowm, arrayOfList);
		listView.setAdapter(objAdapter);
		
	}
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	// the feed of this screen; a subclass reads the feed named after it
	String feed() {
		// For example, Mmen itself gets the constant unchanged, while a subclass whose simple name
		// is Foo gets the same address with Foo.xml in place of Mmen.xml.
		return rssFeed.replace("Mmen", getClass().getSimpleName());
	}
	
	public void offline(){
		// The dialog appears only when isOnline, checked here on its own, also finds no active
		// connection. Back and outside touches cannot dismiss it, and the OK button's empty
		// listener means the button only closes it.
		if (isOnline() == false){
	        AlertDialog.Builder builder = new AlertDialog.Builder(Mmen.this);
	        builder.setMessage("You have not Internet Connection !");
	        builder.setCancelable(false);
	        builder.setNegativeButton("OK",
	                new DialogInterface.OnClickListener() { 
	                @Override
	                public void onClick(DialogInterface dialog, int id) {
	                }
	        });
	        
	        builder.create().show();
	    }
	}
	// check online
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) 
getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null network info means there is no active network and gives false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
	// reload the feed and update ui
	public void refresh(){
		if(Utilssong.isNetworkAvailable(this))	
			new MyTask().execute(feed());
		else offline();
	}
	
		
		class MyTask extends AsyncTask<String, Void, Void>
		{
			ProgressDialog pDialog;
			//start animation
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				imgLogo.startAnimation(animTogether);
			}

			@Override
			protected Void doInBackground(String... params) {

				//call class to get data from xml and return it as list 
				arrayOfList = new NamesParser3().getData(params[0]);
				return null;
			}
			
			//close an animation
			@Override
			protected void onPostExecute(Void result) {

				super.onPostExecute(result);
				// The logo and loading text are set invisible, not removed from the layout.
				imgLogo.clearAnimation();
				imgLogo.setVisibility(View.INVISIBLE);
				txtload.setVisibility(View.INVISIBLE);
				//call method update ui
				setAdapterToListview();
			}
		}
		
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			 NotificationManager mNotifyMgr =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		     // Cancels the notification with id NOTIFY_ME_ID after the default back handling has
		     // run.
		     mNotifyMgr.cancel(NOTIFY_ME_ID);
		}
		//refresh list on click 
		public void ref(View view) {
			refresh();
		}
		/**
		 * These three callbacks exist because onCreate registers this activity as the animation's
		 * listener; none of them does anything.
		 */
		@Override
		public void onAnimationEnd(Animation arg0) {
			
		}
		@Override
		public void onAnimationRepeat(Animation arg0) {
			
		}
		@Override
		public void onAnimationStart(Animation arg0) {
		}

		  /** Called when the user clicks the back button */
		    public void backto(View v) {
		      // Sends a layout button's click through the same back handling, so it also cancels
		      // the notification.
		      onBackPressed();
		    }
}
