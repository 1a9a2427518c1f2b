/*
 * Sets up a home-page section that shows its rooms in an auto-turning banner. onCreateViewHolder
 * configures the Banner found by getBannerId and installs the adapter from createChildAdapter. For
 * every view type except 25 it also adds a dot indicator pinned to the bottom of the pager.
 * Subclasses supply the banner id, the child adapter and the indicator margin, and fill the
 * adapter in their own convert. A tap on a page posts a RoomEvent on the default EventBus.
 */
package app.home.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import app.eventbus.AppConstants;
import app.eventbus.detail.RoomEvent;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

public abstract class BannerSection extends BaseItemProvider<HomeSection2> {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        Banner banner = baseViewHolder.getView(getBannerId());
        // Keeps one page laid out on each side of the current one; pages turn every 5.5 seconds
        // and each slide lasts 1.5 seconds.
        banner.setOffscreenPageLimit(1);
        banner.setAutoTurningTime(5500L);
        banner.setPagerScrollDuration(1500L);

        BaseQuickAdapter<HomeRoom2, BaseViewHolder> childAdapter = createChildAdapter();
        childAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            // The room is looked up from the page the banner currently shows, not from the
            // position argument.
            int pos = banner.getCurrentPager();
            HomeRoom2 homeRoom = (HomeRoom2) adapter.getItem(pos);
            EventBus.getDefault().post(new RoomEvent(homeRoom));
        });

        // The big2 banner (view type 25) has no indicator
        if (viewType == 25) {
            banner.setAdapter(childAdapter);
            return baseViewHolder;
        }

        // The params are built before the indicator takes them, because createLayoutParams also
        // gives the pager the id the indicator aligns to.
        RelativeLayout.LayoutParams params = createLayoutParams(banner);
        IndicatorView indicatorView = new IndicatorView(parent.getContext())
                .setIndicatorColor(AppConstants.indicatorColor)
                .setIndicatorSelectorColor(AppConstants.indicatorSelectorColor)
                .setIndicatorSpacing(8)
                .setIndicatorRadius(4);
        indicatorView.setParams(params);
        banner.setIndicator(indicatorView)
                .setAdapter(childAdapter);

        return baseViewHolder;
    }

    /**
     * Centres the indicator on the bottom edge of the banner's ViewPager2 and lifts it by
     * getBottomMargin dp. For example, a margin of 16 becomes 48 px on a screen of density 3.
     */
    public final RelativeLayout.LayoutParams createLayoutParams(Banner banner) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The pager gets a freshly generated id because ALIGN_BOTTOM needs an id to refer to.
        int id = View.generateViewId();
        banner.getViewPager2().setId(id);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = SizeUtils.dp2px(getBottomMargin());
        return params;
    }

    public abstract int getBannerId();

    public abstract BaseQuickAdapter<HomeRoom2, BaseViewHolder> createChildAdapter();

    public abstract int getBottomMargin();
}
