/*
 * Turns an RSS feed at a URL into Item objects in document order. The stream goes through a pull
 * parser: an item element opens an Item, text inside its title, link, description or pubDate
 * element fills that field, and the closing tag adds it to the list.
 */
package drarovik;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an RSS 2.0 feed into its items, in feed order.
 */
public class NamesParser3 {

    /** Never null: a feed that can't be read or parsed gives the items read before the fault. */
    public List<Item> getData(String url) {
        List<Item> items = new ArrayList<Item>();
        try {
            InputStream in = new URL(url).openStream();
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, null);
                Item item = null;
                // Cleared at every end tag, so whitespace between elements is never taken as a
                // field.
                String tag = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        // Text outside an item, such as the channel's own title, arrives while
                        // item is null and is skipped.
                        if (tag.equals("item")) {
                            item = new Item();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("item")) {
                            items.add(item);
                            item = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && item != null && tag != null) {
                        if (tag.equals("title")) {
                            item.title = parser.getText();
                        } else if (tag.equals("link")) {
                            item.link = parser.getText();
                        } else if (tag.equals("description")) {
                            item.desc = parser.getText();
                        } else if (tag.equals("pubDate")) {
                            item.pubdate = parser.getText();
                        }
                    }
                }
            } finally {
                // Closing in finally releases the connection even when parsing throws.
                in.close();
            }
        } catch (Exception e) {
            // Mmen shows whatever was read.
        }
        // Unclosed HTML, as in FeedTest, throws before any item closes, so the list comes back
        // empty.
        return items;
    }
}
