/*
 * Queries media rows through the content resolver, shows their titles sorted by title, and plays a
 * tapped row. Subclasses pick the table and filter by setting the protected fields before this
 * onCreate runs; a tap publishes the paths and the row index through PlayerConstants and asks
 * Controls to play.
 */
package drarovik;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import drarovik.controlsmp3.Controls;
import drarovik.utilmp3.PlayerConstants;

/**
 * All songs on the phone, by title; a tap plays the song through Controls.
 */
public class MainActivity extends ListActivity {

    // What the list holds; subclasses narrow it.
    protected Uri media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    protected String selection;
    protected String[] selectionArgs;
    /**
     * Filled in the same loop, so row i shows titles[i] and plays paths[i].
     */
    protected ArrayList<String> titles = new ArrayList<String>();
    protected ArrayList<String> paths = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(media,
                new String[] {MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA},
                selection, selectionArgs, MediaStore.MediaColumns.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
            cursor.close();
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The list itself is shared, not copied, so next and previous walk this screen's rows.
        PlayerConstants.SONGS_LIST = paths;
        PlayerConstants.SONG_NUMBER = position;
        Controls.playControl(this);
    }
}
