/*
 * Binds one section image per row: convert sizes the image by its ratio and loads its cover URL.
 * The owning section must be set through setHomeSection before rows bind, because the URL is built
 * from it.
 */
package app.home.section;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.home.model.HomeImage;
import app.home.model.HomeSection2;
import app.util.ImageLoader;
import androidx.constraintlayout.widget.ConstraintSet;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ImageSectionAdapter extends BaseQuickAdapter<HomeImage, BaseViewHolder> {

    public HomeSection2 homeSection;

    public ImageSectionAdapter() {
        super(R.layout.layout_section_image);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeImage item) {
        ConstraintLayout cl = (ConstraintLayout) helper.findView(R.id.cl_section_image);
        ImageView iv = (ImageView) helper.findView(R.id.iv_section_image);
        // Rows whose layout lacks either view are left unbound instead of failing.
        if (cl == null || iv == null) {
            return;
        }

        // The constraint set is cloned from the live layout so that only the image's dimension
        // ratio changes. The image's shape then follows the ratio string from getRatioKey.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(cl);
        cs.setDimensionRatio(R.id.iv_section_image, item.getRatioKey());
        cs.applyTo(cl);

        ImageLoader.loaderFor(iv).load(item.buildCoverUrl(homeSection), iv);
    }

    public void setHomeSection(HomeSection2 homeSection) {
        this.homeSection = homeSection;
    }

    public HomeSection2 getHomeSection() {
        return homeSection;
    }
}
