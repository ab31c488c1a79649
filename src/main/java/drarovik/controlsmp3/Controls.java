/*
 * Turns each playback call into a startService intent for SongService carrying the matching
 * action; the service's onStartCommand does the work, and starting it creates the service first if
 * it is not running.
 */
package drarovik.controlsmp3;

import android.content.Context;
import android.content.Intent;

import drarovik.servicepm3.SongService;

/**
 * Hands each playback command to SongService.
 */
public class Controls {

    public static void playControl(Context context) {
        send(context, SongService.PLAY);
    }

    public static void pauseControl(Context context) {
        send(context, SongService.PAUSE);
    }

    public static void nextControl(Context context) {
        send(context, SongService.NEXT);
    }

    public static void previousControl(Context context) {
        send(context, SongService.PREVIOUS);
    }

    private static void send(Context context, String command) {
        context.startService(new Intent(context, SongService.class).setAction(command));
    }
}
