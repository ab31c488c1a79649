/*
 * Tests the feed screens end to end under Robolectric. Each test writes RSS files into a temporary
 * folder that FeedHost.serve points the feeds at, opens a screen, and checks its grid, the item
 * screen a tap opens, the offline dialog, refresh and a non-RSS feed; the checks rely on each
 * screen reading the file named after its own class.
 */
package drarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.khmersongplayermaim.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import feeds.FeedHost;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * A fresh folder per test, removed afterwards, so feeds never leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void serveFeeds() {
        FeedHost.serve(folder.getRoot());
        // Runs AsyncTask background work inline on the calling thread, so a screen's feed load
        // completes without a worker pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private void write(String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(folder.getRoot(), name + ".xml"));
        out.write(text);
        out.close();
    }

    /** Serves the feed name, one item a title. */
    private void feed(String name, String... titles) throws IOException {
        // Titles are pasted into the XML unescaped, so they must avoid < and &. feed("Mmen",
        // "Two") gives link Two.mp3, description about Two and pubDate day Two, the strings the
        // assertions below expect.
        String items = "";
        for (String t : titles) {
            items += "<item><title>" + t + "</title><link>" + t + ".mp3</link><description>about " + t
                    + "</description><pubDate>day " + t + "</pubDate></item>";
        }
        write(name, "<rss version=\"2.0\"><channel>" + items + "</channel></rss>");
    }

    private static GridView grid(Activity screen) {
        return (GridView) screen.findViewById(R.id.listview);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mmenShowsTheFeedAndATapPlaysItsItem() throws Exception {
        feed("Mmen", "One", "Two", "Three");
        // Launcher cell 5 opens the GridViewActivity menu, whose cell 1 is Mmen, as MenuTest's
        // lists show.
        Activity mmen = MenuTest.open(MenuTest.cell(MenuTest.fromLauncher(5), 1));
        GridView grid = grid(mmen);
        assertEquals(3, grid.getCount());
        assertEquals(View.INVISIBLE, mmen.findViewById(R.id.imgLogo1).getVisibility());
        assertEquals(View.INVISIBLE, mmen.findViewById(R.id.txtload).getVisibility());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Two day Two", text(row, R.id.title) + " " + text(row, R.id.date));

        grid.performItemClick(row, 1, 1);
        // Robolectric records the start without running it, so open builds the started screen from
        // the recorded intent.
        Activity item = MenuTest.open(shadowOf(mmen).getNextStartedActivity());
        View shown = item.getWindow().getDecorView();
        assertEquals("Two about Two day Two", text(shown, R.id.title) + " " + text(shown, R.id.desc) + " "
                + text(shown, R.id.date));
        VideoView video = (VideoView) item.findViewById(R.id.video);
        assertEquals("Two.mp3", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void eachSiblingShowsItsOwnFeed() throws IOException {
        // Each sibling's feed holds one item titled with its class name, so a screen reading
        // another class's file would show a wrong title.
        Class<?>[] siblings = {Mwomen.class, Omen.class, Owomen.class, allsong.class, Produnamesong.class,
                radio.class, tvvideo.class};
        for (Class<?> sibling : siblings) {
            feed(sibling.getSimpleName(), sibling.getSimpleName());
            GridView grid = grid(Robolectric.buildActivity(sibling.asSubclass(Activity.class)).setup().get());
            assertEquals(1, grid.getCount());
            assertEquals(sibling.getSimpleName(), ((Item) grid.getItemAtPosition(0)).getTitle());
        }
    }

    @Test
    public void offlineShowsTheDialogAndLoadsNothing() throws IOException {
        feed("Mmen", "One");
        // Clearing the active network makes the connectivity check fail; the feed exists, so an
        // empty grid can only come from being offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Activity mmen = Robolectric.setupActivity(Mmen.class);
        assertEquals("You have not Internet Connection !",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(grid(mmen).getAdapter());
    }

    @Test
    public void refreshShowsAChangedFeedAndBackFinishes() throws IOException {
        feed("Mmen", "One");
        Activity mmen = Robolectric.setupActivity(Mmen.class);
        // The file is rewritten after the first load, so only a real reload can show two rows.
        feed("Mmen", "One", "Two");
        MenuTest.tap(mmen, "Refresh");
        // Runs what the reload posted to the main thread before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid(mmen).getCount());
        MenuTest.tap(mmen, "Back");
        assertTrue(mmen.isFinishing());
    }

    @Test
    public void aFeedThatIsNotRssGivesAnEmptyGrid() throws IOException {
        // Unclosed HTML: the parser fails with no item read, so NamesParser3 returns an empty list
        // and the grid has no rows.
        write("Mmen", "<html><body>moved</body>");
        assertEquals(0, grid(Robolectric.setupActivity(Mmen.class)).getCount());
    }
}
