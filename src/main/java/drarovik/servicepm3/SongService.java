/*
 * Plays PlayerConstants.SONGS_LIST in a started service. onStartCommand handles each command:
 * pause halts the player, next and previous move SONG_NUMBER with wraparound, and play starts the
 * song at that index; after each start, notifyPlaying posts a notification whose buttons send the
 * same commands as broadcasts. A finished song re-enters as NEXT, so playback loops through the
 * list.
 */
package drarovik.servicepm3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.util.ArrayList;

import drarovik.receivermp3.NotificationBroadcast;
import drarovik.utilmp3.PlayerConstants;

/**
 * Plays PlayerConstants.SONGS_LIST and shows a notification whose actions reach
 * NotificationBroadcast.
 */
public class SongService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Actions sent by Controls and the notification buttons; substring(8) strips the
     * eight-character videohd. prefix, so the buttons read previous, play, pause, next, delete.
     */
    public static final String PREVIOUS = "videohd.previous", PLAY = "videohd.play",
            PAUSE = "videohd.pause", NEXT = "videohd.next", DELETE = "videohd.delete";
    private static final String CHANNEL = "songs";
    /**
     * Fixed, so each notification replaces the last and onDestroy can cancel it.
     */
    private static final int NOTIFICATION_ID = 1;
    private MediaPlayer player;
    /**
     * Path the current player was prepared with; play compares it to decide between resuming and
     * building a new player.
     */
    private String playing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).registerMediaButtonEventReceiver(
                new ComponentName(this, new NotificationBroadcast().ComponentName()));
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(CHANNEL, "Songs", NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<String> songs = PlayerConstants.SONGS_LIST;
        String action = intent.getAction();
        // Checked before the empty test, so pause always sets the flag, even without a player.
        if (PAUSE.equals(action)) {
            if (player != null) {
                player.pause();
            }
            PlayerConstants.SONG_PAUSED = true;
        } else if (songs.isEmpty()) {
            // Also keeps the modulo below from dividing by zero.
            return START_NOT_STICKY;
        } else if (NEXT.equals(action)) {
            PlayerConstants.SONG_NUMBER = (PlayerConstants.SONG_NUMBER + 1) % songs.size();
            play();
        } else if (PREVIOUS.equals(action)) {
            // Adding the size first keeps the index non-negative, as Java's % keeps the dividend's
            // sign: from 0 of three songs, (0+3-1)%3 = 2.
            PlayerConstants.SONG_NUMBER = (PlayerConstants.SONG_NUMBER + songs.size() - 1) % songs.size();
            play();
        } else if (PLAY.equals(action)) {
            play();
        }
        return START_NOT_STICKY;
    }

    /** Resumes the current song where it was paused, or starts it from its beginning. */
    private void play() {
        try {
            String song = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
            // Same path and a live player: start resumes where pause left off.
            if (player == null || !song.equals(playing)) {
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                player.setOnCompletionListener(this);
                player.setDataSource(song);
                // Blocks until ready; any failure here, or an index outside the list, lands in the
                // catch, which marks playback paused and posts no notification.
                player.prepare();
                playing = song;
            }
            player.start();
            PlayerConstants.SONG_PAUSED = false;
            notifyPlaying();
        } catch (Exception e) {
            PlayerConstants.SONG_PAUSED = true;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reuses the NEXT branch, so the last song wraps to the first.
        onStartCommand(new Intent(NEXT), 0, 0);
    }

    private void notifyPlaying() {
        Notification.Builder builder = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(playing);
        String[] actions = {PREVIOUS, PLAY, PAUSE, NEXT, DELETE};
        for (int i = 0; i < actions.length; i++) {
            // Distinct actions and request codes keep the five PendingIntents from replacing one
            // another.
            Intent intent = new Intent(actions[i]).setClass(this, NotificationBroadcast.class);
            builder.addAction(new Notification.Action.Builder(null, actions[i].substring(8),
                    PendingIntent.getBroadcast(this, i, intent, PendingIntent.FLAG_IMMUTABLE)).build());
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        PlayerConstants.SONG_PAUSED = true;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }
}
