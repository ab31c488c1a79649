/*
 * Lists the distinct bucket names of the device's videos and opens MainAlbumActivity2 filtered to
 * a tapped one. Rows come sorted by bucket name and each name is kept at its first appearance,
 * e.g. buckets Movies, Camera, Camera give the list Camera, Movies.
 */
package drarovik.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The albums of the videos on the phone, each once; a tap lists that album's videos.
 */
public class MainAlbumActivity extends ListActivity {

    private ArrayList<String> albums = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bucket = MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {bucket}, null, null, bucket);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // contains scans the whole list, so the loop is quadratic in the number of videos.
                if (!albums.contains(cursor.getString(0))) {
                    albums.add(cursor.getString(0));
                }
            }
            cursor.close();
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, albums));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, MainAlbumActivity2.class);
        // The name goes out as the album extra, which MainAlbumActivity2 matches against
        // BUCKET_DISPLAY_NAME.
        intent.putExtra("album", albums.get(position));
        startActivity(intent);
    }
}
