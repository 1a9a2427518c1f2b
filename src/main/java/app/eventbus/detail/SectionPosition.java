/*
 * Immutable holder pairing a HomeSection2 with an int position and a page id. All three fields are
 * final and set once in the constructor, and the getters return them.
 */
package app.eventbus.detail;

import app.home.model.HomeSection2;

public class SectionPosition {

    public final HomeSection2 section;
    public final int position;
    public final int pageId;

    public SectionPosition(HomeSection2 homeSection, int position, int pageId) {
        this.section = homeSection;
        this.position = position;
        this.pageId = pageId;
    }

    public HomeSection2 getSection() {
        return section;
    }

    public int getPosition() {
        return position;
    }

    public int getPageId() {
        return pageId;
    }
}
