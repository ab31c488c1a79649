package drarovik.utilmp3;

import java.util.ArrayList;

/**
 * Playback state shared by the song lists, Controls, SongService and NotificationBroadcast.
 */
public class PlayerConstants {

    /** True while no song plays, so a play/pause press starts playback. */
    public static boolean SONG_PAUSED = true;
    /** Paths of the songs to play, and the index of the current one. */
    public static ArrayList<String> SONGS_LIST = new ArrayList<String>();
    public static int SONG_NUMBER = 0;
}
