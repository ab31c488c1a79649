package drarovik;

/**
 * One item of a feed, as NamesParser3 reads it.
 */
public class Item {

    String title, link, desc, pubdate;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDesc() {
        return desc;
    }

    public String getPubdate() {
        return pubdate;
    }
}
