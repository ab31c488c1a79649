package drarovik;

import android.content.Context;

import java.util.ArrayList;

/**
 * Cells of the second menu, drawn as those of the first.
 */
public class GridviewAdapter2 extends GridviewAdapter {

    public GridviewAdapter2(Context context, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
        super(context, listCountry, listFlag);
    }
}
