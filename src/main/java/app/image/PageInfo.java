/*
 * Describes one bottom-tab page from the page list in AppInfo. Id, name, display type and style
 * are mapped from JSON keys, while order has no serialized name, so Gson maps it by its field
 * name. getType and getName hand out the id and name under the names the bottom bar uses.
 */
package app.image;

import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName(value = "page_id")
    public int pageId;

    @SerializedName(value = "page_name")
    public String pageName;

    @SerializedName(value = "page_show_type")
    public int pageShowType;

    @SerializedName(value = "display_style_id")
    public int displayStyleId;

    /**
     * Settable after construction through setOrder, unlike the other fields, which only have
     * getters.
     */
    public int order;

    public PageInfo(int pageId, String pageName, int pageShowType, int displayStyleId, int order) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageShowType = pageShowType;
        this.displayStyleId = displayStyleId;
        this.order = order;
    }

    public int getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public int getPageShowType() {
        return pageShowType;
    }

    public int getDisplayStyleId() {
        return displayStyleId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** The page id under the name the bottom bar uses: 1 home, 3 auctioning, 6 help, 4 mine. */
    public int getType() {
        // Plain alias of getPageId; the page ids are the tab types, and no other mapping is
        // applied.
        return getPageId();
    }

    /** The tab title. */
    public String getName() {
        return getPageName();
    }
}
