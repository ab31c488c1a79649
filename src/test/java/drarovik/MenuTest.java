/*
 * Navigation helpers used by the other tests, plus tests of the two menus. A menu tap is simulated
 * on gridView1 and the intent Robolectric recorded is then built into a real activity by open, so
 * fromLauncher(n) yields the screen behind launcher cell n. The tests check each cell's target,
 * that only the first cell starts a new task, the ad count, the cell image and the share intent.
 */
package drarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.khmersongplayermaim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import drarovik.activity.MainAlbumActivity;
import drarovik.activity.MainAlbumActivity2;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Taps the view showing word. */
    static void tap(Activity activity, String word) {
        // FIND_VIEWS_WITH_TEXT matches text case-insensitively as a substring, and the first match
        // is clicked; no match throws.
        ArrayList<View> views = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Taps cell i of the menu and returns what it started. */
    static Intent cell(Activity menu, int i) {
        ((GridView) menu.findViewById(R.id.gridView1)).performItemClick(null, i, i);
        // Robolectric only records the start; each call consumes one recorded intent, so a tap
        // that started nothing returns null.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Starts the screen that intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        // Passing the intent to buildActivity lets the screen read its extras through getIntent;
        // setup runs it through create, start and resume.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    static Activity fromLauncher(int cell) throws ClassNotFoundException {
        // A new launcher each call, so every helper starts from a fresh menu.
        return open(cell(Robolectric.setupActivity(GridViewActivity2.class), cell));
    }

    private static void assertCellsOpen(Activity menu, Class<?>... screens) {
        assertEquals(screens.length, ((GridView) menu.findViewById(R.id.gridView1)).getCount());
        for (int i = 0; i < screens.length; i++) {
            Intent started = cell(menu, i);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(i == 0, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void launcherCellsOpenTheirScreens() {
        ActivityController<GridViewActivity2> launcher = Robolectric.buildActivity(GridViewActivity2.class).setup();
        // Launcher cells 0 to 7 in order; fromLauncher(n) elsewhere relies on this mapping, e.g. 5
        // for the menu and 2 for the video list.
        assertCellsOpen(launcher.get(), MainActivity.class,
                AndroidBuildingMusicPlayerActivity.class, MainAlbumActivity2.class, MainAlbumActivity.class,
                allsong.class, GridViewActivity.class, radio.class, tvvideo.class);
        launcher.pause();
        // one on resume, one a cell
        assertEquals(9, launcher.get().mInterstitialAd.shown);
    }

    @Test
    public void menuCellsOpenTheirScreensAndBackFinishesIt() throws Exception {
        Activity menu = fromLauncher(5);
        // Nine menu cells; cell 1 is Mmen, which FeedTest reaches this way.
        assertCellsOpen(menu, allsong.class, Mmen.class, Mwomen.class, Omen.class, Owomen.class,
                Produnamesong.class, AndroidBuildingMusicPlayerActivity.class, radio.class, tvvideo.class);
        assertEquals(9, ((GridViewActivity) menu).mInterstitialAd.shown);
        GridView grid = (GridView) menu.findViewById(R.id.gridView1);
        // Builds cell 5 directly from the adapter to check the image GridviewAdapter set from the
        // drawable list.
        ImageView image = (ImageView) grid.getAdapter().getView(5, null, grid).findViewById(R.id.imageView1);
        assertEquals(R.drawable.zc, shadowOf(image.getDrawable()).getCreatedFromResId());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Activity launcher = Robolectric.setupActivity(GridViewActivity2.class);
        tap(launcher, "Share");
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.khmreallsongfrewe",
                send.getStringExtra(Intent.EXTRA_TEXT));
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }
}
