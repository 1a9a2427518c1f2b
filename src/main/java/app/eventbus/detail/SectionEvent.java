/*
 * Event bundling a HomeImage with a section title and a cover URL. The constructor's realCoverUrl
 * argument is stored as coverUrl, and the getters return the fields as they were passed in.
 */
package app.eventbus.detail;

import app.home.model.HomeImage;

public class SectionEvent {
    public HomeImage item;
    public String sectionTitle;
    public String coverUrl;

    public SectionEvent(HomeImage item, String sectionTitle, String realCoverUrl) {
        this.item = item;
        this.sectionTitle = sectionTitle;
        this.coverUrl = realCoverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public HomeImage getItem() {
        return item;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }
}
