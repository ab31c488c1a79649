package drarovik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.khmersongplayermaim.R;

import java.util.ArrayList;

/**
 * Menu cells: cell i shows label i above drawable i.
 */
public class GridviewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> listCountry;
    private ArrayList<Integer> listFlag;

    public GridviewAdapter(Context context, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
        this.context = context;
        this.listCountry = listCountry;
        this.listFlag = listFlag;
    }

    @Override
    public int getCount() {
        return listCountry.size();
    }

    @Override
    public String getItem(int position) {
        return listCountry.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_row, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(listFlag.get(position));
        ((TextView) convertView.findViewById(R.id.textView1)).setText(listCountry.get(position));
        return convertView;
    }
}
