package app.dialog;

import cn.touchv.auction.R;

import app.home.model.HomeSection2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds nothing for a section. The layout returned by e() is shown as inflated.
 */
public class InvalidSectionProvider extends f.e.a.a.a.e.c_2<HomeSection2> {

    @Override
    public int d() {
        return -1;
    }

    @Override
    public void a(BaseViewHolder helper, HomeSection2 data) {

    }

    @Override
    public int e() {
        return R.layout.layout_view_type_invalid;
    }
}
