/*
 * Binds Item objects to rows of the given layout, writing each item's title and pubDate into its
 * title and date text views.
 */
package drarovik;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.khmersongplayermaim.R;

import java.util.List;

/**
 * Feed rows: each shows its item's title and date.
 */
public class NewsRowAdapter3 extends ArrayAdapter<Item> {

    private Activity activity;
    private int resource;

    public NewsRowAdapter3(Activity activity, int resource, List<Item> items) {
        super(activity, resource, items);
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated against parent without
        // attaching, since the grid attaches it itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(resource, parent, false);
        }
        Item item = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.date)).setText(item.getPubdate());
        return convertView;
    }
}
