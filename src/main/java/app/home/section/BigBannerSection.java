/*
 * Banner section for view type 24, for which BannerSection adds the indicator 16 dp above the
 * pager bottom. convert shows the background image only when this section is the first row of the
 * outer list. It then loads the section's rooms into SectionBigAdapter.
 */
package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.to.aboomy.pager2banner.Banner;

import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.adapter.SectionBigAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BigBannerSection extends BannerSection {
    @Override
    public int getItemViewType() {
        return 24;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_section_big_container;
    }

    @Override
    public BaseQuickAdapter<HomeRoom2, BaseViewHolder> createChildAdapter() {
        return new SectionBigAdapter(R.layout.layout_section_big);
    }

    @Override
    public int getBannerId() {
        return R.id.banner_big;
    }

    @Override
    public int getBottomMargin() {
        return 16;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Adds nothing beyond BannerSection's setup, so the indicator is still created for this
        // view type.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSection2 item) {
        Banner banner = helper.getView(R.id.banner_big);
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            // The holder is no longer bound to an adapter position
            return;
        }

        // The background image belongs only to the topmost row. Every other position hides it
        // explicitly, so a recycled holder does not keep it visible.
        if (adapterPosition == 0) {
            helper.setVisible(R.id.iv_section_big_bg, true);
        } else {
            helper.setVisible(R.id.iv_section_big_bg, false);
        }

        // The cast holds because createChildAdapter supplied a SectionBigAdapter to the banner. As
        // in the other banner, the section is set before the room list replaces the data.
        SectionBigAdapter adapter = (SectionBigAdapter) banner.getAdapter();

        adapter.setSection(item);
        adapter.setNewInstance(item.getRooms());
    }
}
