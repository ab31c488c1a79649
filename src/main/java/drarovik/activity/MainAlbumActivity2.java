package drarovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import drarovik.MainActivity;
import drarovik.namesongcrfi;

/**
 * All videos on the phone by title, or those of the album named in the extra "album"; a tap
 * plays the video in namesongcrfi.
 */
public class MainAlbumActivity2 extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String album = getIntent().getStringExtra("album");
        if (album != null) {
            selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            selectionArgs = new String[] {album};
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, namesongcrfi.class);
        intent.putExtra("url", paths.get(position));
        intent.putExtra("title", titles.get(position));
        startActivity(intent);
    }
}
