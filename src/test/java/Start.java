/*
 * Launches GridViewActivity2 under Robolectric and prints its title and each grid label numbered
 * from 1; it asserts nothing, so it passes whatever the menu holds.
 */
import android.widget.GridView;

import com.khmersongplayermaim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import drarovik.GridViewActivity2;

/** Starts the app's launcher menu and prints its labels: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        GridViewActivity2 activity = Robolectric.setupActivity(GridViewActivity2.class);
        // The launcher's grid has id gridView1, the same one MenuTest taps.
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        System.out.println(activity.getTitle());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println((i + 1) + ". " + grid.getAdapter().getItem(i));
        }
    }
}
