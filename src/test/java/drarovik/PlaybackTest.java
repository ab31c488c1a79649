package drarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;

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

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    static final String[] SONGS = {"/sdcard/Music/a.mp3", "/sdcard/Download/b.mp3", "/sdcard/Music/c.mp3"};
    private Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SongService> service;
    private MediaPlayer player;

    @Before
    public void songsOnThePhone() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (int i = 0; i < SONGS.length; i++) {
            add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song " + i, SONGS[i], null);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONGS[i]), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer created, ShadowMediaPlayer shadow) {
                player = created;
            }
        });
        service = Robolectric.buildService(SongService.class).create();
    }

    /** Adds a row to the media store stand-in. */
    static void add(Uri table, String title, String path, String album) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.TITLE, title);
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, album);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, row);
    }

    /** Opens the launcher's cell, taps song i of that list and hands the command to the service. */
    private ListView tapSong(int cell, int i) throws Exception {
        Intent open = MenuTest.cell(Robolectric.setupActivity(GridViewActivity2.class), cell);
        ListView list = ((ListActivity) MenuTest.open(open)).getListView();
        list.performItemClick(null, i, i);
        deliver();
        return list;
    }

    /** Hands the command that the app sent to SongService. */
    private void deliver() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(SongService.class.getName(), command.getComponent().getClassName());
        service.get().onStartCommand(command, 0, 0);
    }

    private void press(int key) {
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        deliver();
    }

    private void assertPlaying(int song) {
        assertTrue(player.isPlaying());
        assertFalse(PlayerConstants.SONG_PAUSED);
        assertEquals(DataSource.toDataSource(SONGS[song]), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void aTappedSongPlaysAndItsNotificationPauses() throws Exception {
        assertEquals(3, tapSong(0, 1).getCount());
        assertPlaying(1);
        Notification.Action[] actions = notification().actions;
        assertEquals(5, actions.length);
        actions[2].actionIntent.send();
        deliver();
        assertFalse(player.isPlaying());
        assertTrue(PlayerConstants.SONG_PAUSED);
    }

    @Test
    public void theHeadsetKeyPausesAndResumes() throws Exception {
        tapSong(0, 1);
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(player.isPlaying());
        assertTrue(PlayerConstants.SONG_PAUSED);
        MediaPlayer paused = player;
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertEquals(paused, player);
        assertPlaying(1);
    }

    @Test
    public void nextAndPreviousWrapAtTheEnds() throws Exception {
        tapSong(0, 2);
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertPlaying(0);
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertPlaying(2);
    }

    @Test
    public void deleteStopsTheServiceAndOpensTheSongs() throws Exception {
        tapSong(0, 0);
        notification().actions[4].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        assertTrue(PlayerConstants.SONG_PAUSED);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDownloadsListHoldsOnlyDownloadedSongs() throws Exception {
        assertEquals(1, tapSong(1, 0).getCount());
        assertPlaying(1);
    }
}
