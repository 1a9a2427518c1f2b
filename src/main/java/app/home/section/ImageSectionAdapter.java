package app.home.section;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeImage;
import app.home.model.HomeSection2;
import app.util.ImageLoader;
import b.f.b.d_2;
import f.e.a.a.a.g_2;

/**
 * Image rows for ContainerSection; the cover URL depends on the section, so setHomeSection must
 * come before the images are bound.
 */
public class ImageSectionAdapter extends g_2<HomeImage, BaseViewHolder> {

    public HomeSection2 homeSection;

    public ImageSectionAdapter() {
        super(R.layout.layout_section_image);
    }

    @Override
    public void a(BaseViewHolder helper, HomeImage item) {
        ConstraintLayout cl = (ConstraintLayout) helper.findView(R.id.cl_section_image);
        ImageView iv = (ImageView) helper.findView(R.id.iv_section_image);
        // Skips the bind when the row layout lacks either view.
        if (cl == null || iv == null) {
            return;
        }

        d_2 cs = new d_2();
        cs.c(cl);
        // The ratio is applied on every bind because a recycled row may carry another image's
        // ratio.
        cs.a(R.id.iv_section_image, item.getRatioKey());
        cs.a(cl);

        ImageLoader.loaderFor(iv).load(item.buildCoverUrl(homeSection), iv);
    }

    public void setHomeSection(HomeSection2 homeSection) {
        this.homeSection = homeSection;
    }

    public HomeSection2 getHomeSection() {
        return homeSection;
    }
}
