package app.event;

/**
 * Groups a URL, a title and a tag string, all set by the constructor and read back through
 * getters.
 */
public class ShareLink {

    public String url;
    public String title;
    public String tag;

    public ShareLink(String url, String title, String tag){

        this.url = url;
        this.title = title;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
