package drarovik;

import android.provider.MediaStore;

/**
 * The downloaded songs: those under the Download folder.
 */
public class AndroidBuildingMusicPlayerActivity extends MainActivity {

    public AndroidBuildingMusicPlayerActivity() {
        selection = MediaStore.MediaColumns.DATA + " LIKE ?";
        selectionArgs = new String[] {"%/Download/%"};
    }
}
