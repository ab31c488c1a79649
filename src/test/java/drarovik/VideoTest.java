package drarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.VideoView;

import com.khmersongplayermaim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void videosOnThePhone() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        PlaybackTest.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip a", "/sdcard/Movies/a.mp4", "Movies");
        PlaybackTest.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip b", "/sdcard/DCIM/b.mp4", "Camera");
        PlaybackTest.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip c", "/sdcard/DCIM/c.mp4", "Camera");
    }

    /** Opens the launcher's cell and returns the list it shows. */
    private static ListActivity screen(int cell) throws Exception {
        return (ListActivity) MenuTest.open(MenuTest.cell(Robolectric.setupActivity(GridViewActivity2.class), cell));
    }

    /** Taps row i and returns what it started. */
    private static Intent tap(ListActivity screen, int i) {
        screen.getListView().performItemClick(null, i, i);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theVideoListPlaysTheTappedVideo() throws Exception {
        ListActivity videos = screen(2);
        assertEquals(3, videos.getListView().getCount());
        Activity item = MenuTest.open(tap(videos, 1));
        assertEquals("clip b", item.getIntent().getStringExtra("title"));
        VideoView video = (VideoView) item.findViewById(R.id.video);
        assertEquals("/sdcard/DCIM/b.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void theAlbumListOpensTheTappedAlbumsVideosOnly() throws Exception {
        ListActivity albums = screen(3);
        assertEquals(2, albums.getListView().getCount());
        assertEquals("Camera", albums.getListView().getItemAtPosition(0));
        ListView videos = ((ListActivity) MenuTest.open(tap(albums, 0))).getListView();
        assertEquals(2, videos.getCount());
        assertEquals("clip b", videos.getItemAtPosition(0));
        assertEquals("clip c", videos.getItemAtPosition(1));
    }
}
