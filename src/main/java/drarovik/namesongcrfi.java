/*
 * Shows one item's text from the intent extras and plays its url in a VideoView as soon as the
 * screen is created.
 */
package drarovik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.khmersongplayermaim.R;

/**
 * One item: shows its title, description and date, and plays its url (audio or video).
 */
public class namesongcrfi extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namesongcrfi);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.desc)).setText(getIntent().getStringExtra("desc"));
        ((TextView) findViewById(R.id.date)).setText(getIntent().getStringExtra("textid"));
        // Video rows from MainAlbumActivity2 send only url and title; a feed item's screen also
        // gets desc, and its date under textid.
        VideoView video = (VideoView) findViewById(R.id.video);
        video.setVideoPath(getIntent().getStringExtra("url"));
        video.start();
    }
}
