/*
 * Adapts two parallel lists for a menu grid: ArrayAdapter inflates gridview_row and writes label i
 * into textView1, and getView then sets imageView1 to drawable i.
 */
package drarovik;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.khmersongplayermaim.R;

import java.util.ArrayList;

/**
 * Menu cells: cell i shows label i with drawable i.
 */
public class GridviewAdapter extends ArrayAdapter<String> {

    /**
     * Drawable ids by position; it must be at least as long as the label list, or getView throws
     * for the extra cells.
     */
    private ArrayList<Integer> listFlag;

    public GridviewAdapter(Context context, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
        super(context, R.layout.gridview_row, R.id.textView1, listCountry);
        this.listFlag = listFlag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);
        ((ImageView) cell.findViewById(R.id.imageView1)).setImageResource(listFlag.get(position));
        return cell;
    }
}
