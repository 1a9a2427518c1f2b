/*
 * Base for section list adapters that bind HomeRoom2 rows without timers. Subclasses read the
 * section field, set through setSection, when they build image URLs.
 */
package f.m.a.n.home.adapter;

import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class HomeSectionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeRoom2, BaseViewHolder> {
    public HomeSection2 section;


    public HomeSectionAdapter(int layoutId) {
        super(layoutId);
    }

    public void setSection(HomeSection2 section) {
        this.section = section;

    }
}
