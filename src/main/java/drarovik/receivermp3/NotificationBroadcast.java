/*
 * Receives media-button and notification action broadcasts and forwards each one to the static
 * Controls helpers. Media-button intents act only on key-down, and play/pause or the headset hook
 * toggles playback using the shared PlayerConstants.SONG_PAUSED flag. The custom "videohd" actions
 * map to play, pause, next and previous. The delete action instead stops SongService and reopens
 * MainActivity in a new task.
 */
package drarovik.receivermp3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import drarovik.MainActivity;
import drarovik.controlsmp3.Controls;
import drarovik.servicepm3.SongService;
import drarovik.utilmp3.PlayerConstants;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context mContext, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            // Filtering to ACTION_DOWN keeps a single press from acting twice, since each press
            // also delivers an ACTION_UP event.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // The shared flag decides the direction: false means playing, so pause;
                        // true means paused, so resume.
                        if (!PlayerConstants.SONG_PAUSED) {
                            Controls.pauseControl(mContext);
                        } else {
                            Controls.playControl(mContext);
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
                        Controls.nextControl(mContext);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
                        Controls.previousControl(mContext);
                        break;
                }
            }
        } else if (intent.getAction()
                .equals("videohd.play")) {
            Controls.playControl(mContext);
        } else if (intent.getAction()
                .equals("videohd.pause")) {
            Controls.pauseControl(mContext);
        } else if (intent.getAction()
                .equals("videohd.next")) {
            Controls.nextControl(mContext);
        } else if (intent.getAction()
                .equals("videohd.delete")) {

            Intent stopIntent = new Intent(mContext, SongService.class);
            mContext.stopService(stopIntent);
            Intent inten = new Intent(mContext, MainActivity.class);
            // NEW_TASK is required because a receiver's Context is not an Activity, and starting
            // an activity from it without this flag fails.
            inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(inten);
        } else if (intent.getAction()
                .equals("videohd.previous")) {
            Controls.previousControl(mContext);
        }


    }

    /**
     * Returns the fully qualified class name of this receiver.
     */
    public String ComponentName() {
        return getClass().getName();
    }
}
