package app.dialog;

import cn.touchv.auction.R;

import app.home.model.HomeSection2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds nothing for a section. The layout returned by getLayoutId() is shown as inflated.
 */
public class InvalidSectionProvider extends com.chad.library.adapter.base.provider.BaseItemProvider<HomeSection2> {

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSection2 data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_view_type_invalid;
    }
}
