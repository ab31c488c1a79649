/*
 * Tests the song and video lists and SongService against a Robolectric media provider. Before each
 * test, three songs and three videos are inserted and the shadow player is told about each song
 * path; every MediaPlayer created is recorded. Robolectric does not run the service starts the app
 * makes, so deliver passes each recorded start to the service controller by hand.
 */
package drarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Video;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import com.khmersongplayermaim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import drarovik.servicepm3.SongService;
import drarovik.utilmp3.PlayerConstants;
import media.MediaStoreProvider;

/** Songs and videos on the phone, and the song service. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Only index 1 lies under /Download/; titles song 0 to song 2 sort in index order, so row i of
     * the full list plays SONGS[i].
     */
    static final String[] SONGS = {"/sdcard/a.mp3", "/sdcard/Download/b.mp3", "/sdcard/c.mp3"};
    private Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created service.
     */
    private ServiceController<SongService> service = Robolectric.buildService(SongService.class).create();
    /**
     * The most recently created player, which SongService replaces whenever the song changes.
     */
    private MediaPlayer player;

    /**
     * One row shape serves both tables; songs are added with a null album.
     */
    private void add(Uri table, String title, String path, String album) {
        ContentValues row = new ContentValues();
        row.put(Audio.Media.TITLE, title);
        row.put(Audio.Media.DATA, path);
        row.put(Video.Media.BUCKET_DISPLAY_NAME, album);
        app.getContentResolver().insert(table, row);
    }

    @Before
    public void mediaOnThePhone() {
        // Registered under the authority media, which the MediaStore URIs use, so the app's
        // queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (int i = 0; i < SONGS.length; i++) {
            add(Audio.Media.EXTERNAL_CONTENT_URI, "song " + i, SONGS[i], null);
            // Gives each path a 1000 ms duration and no preparation delay, so the shadow player
            // can prepare and play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONGS[i]), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        add(Video.Media.EXTERNAL_CONTENT_URI, "clip a", "/sdcard/a.mp4", "Movies");
        add(Video.Media.EXTERNAL_CONTENT_URI, "clip b", "/sdcard/DCIM/b.mp4", "Camera");
        add(Video.Media.EXTERNAL_CONTENT_URI, "clip c", "/sdcard/DCIM/c.mp4", "Camera");
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer created, ShadowMediaPlayer shadow) {
                player = created;
            }
        });
    }

    /** Taps row i of the list and returns the activity it started. */
    private static Intent tap(Activity list, int i) {
        ((ListActivity) list).getListView().performItemClick(null, i, i);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Taps song i of the launcher's cell and returns that list. */
    private ListView tapSong(int cell, int i) throws Exception {
        Activity songs = MenuTest.fromLauncher(cell);
        tap(songs, i);
        deliver();
        return ((ListActivity) songs).getListView();
    }

    /** Hands the command that the app sent on to SongService. */
    private void deliver() {
        // Idling first lets queued broadcasts and their receivers run before the recorded service
        // start is taken.
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 0);
    }

    private void press(int key) {
        // A key-down media button broadcast, as a headset sends; the app's receiver is expected to
        // turn it into a service command.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        deliver();
    }

    private void assertPlaying(int song) {
        assertTrue(player.isPlaying() && !PlayerConstants.SONG_PAUSED);
        assertEquals(DataSource.toDataSource(SONGS[song]), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
    }

    private Notification.Action[] actions() {
        // Index 0 suffices because the service always reuses one notification id.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).actions;
    }

    @Test
    public void aTappedSongPlaysAndItsNotificationPauses() throws Exception {
        // All three songs are listed; action 2 is pause in the service's button order.
        assertEquals(3, tapSong(0, 1).getCount());
        assertPlaying(1);
        assertEquals(5, actions().length);
        actions()[2].actionIntent.send();
        deliver();
        assertTrue(!player.isPlaying() && PlayerConstants.SONG_PAUSED);
    }

    @Test
    public void theHeadsetKeyPausesAndResumes() throws Exception {
        tapSong(0, 1);
        MediaPlayer paused = player;
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(!player.isPlaying() && PlayerConstants.SONG_PAUSED);
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        // Resuming keeps the same MediaPlayer, because the path matches the one already prepared.
        assertEquals(paused, player);
        assertPlaying(1);
    }

    @Test
    public void nextAndPreviousWrapAtTheEnds() throws Exception {
        // Starting at index 2 of 3: next gives (2+1)%3 = 0, previous gives (0+3-1)%3 = 2.
        tapSong(0, 2);
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertPlaying(0);
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertPlaying(2);
    }

    @Test
    public void deleteStopsTheServiceAndOpensTheSongs() throws Exception {
        tapSong(0, 0);
        // Action 4 is delete; the stop is only recorded, so destroy is run by hand to check the
        // notification is cancelled.
        actions()[4].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDownloadsListHoldsOnlyDownloadedSongs() throws Exception {
        // The downloads list shows one row, so its row 0 is SONGS[1], the only path matching the
        // filter.
        assertEquals(1, tapSong(1, 0).getCount());
        assertPlaying(1);
    }

    @Test
    public void theVideoListPlaysTheTappedVideo() throws Exception {
        // Launcher cell 2 lists all videos by title, so row 1 is clip b.
        Activity item = MenuTest.open(tap(MenuTest.fromLauncher(2), 1));
        assertEquals("clip b", item.getIntent().getStringExtra("title"));
        VideoView video = (VideoView) item.findViewById(R.id.video);
        assertEquals("/sdcard/DCIM/b.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void theAlbumListOpensTheTappedAlbumsVideosOnly() throws Exception {
        Activity albums = MenuTest.fromLauncher(3);
        // Camera and Movies, sorted; row 0 is Camera, whose two clips come back sorted by title.
        assertEquals(2, ((ListActivity) albums).getListView().getCount());
        ListView videos = ((ListActivity) MenuTest.open(tap(albums, 0))).getListView();
        assertEquals(2, videos.getCount());
        assertEquals("clip b", videos.getItemAtPosition(0));
        assertEquals("clip c", videos.getItemAtPosition(1));
    }
}
