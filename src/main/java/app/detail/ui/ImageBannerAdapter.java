/*
 * Binds image URLs to banner pages in one of two modes, fixed at construction. In big image mode,
 * each page's MBigImageView is linked to the page's LoadingLayout, the loading spinner starts, and
 * BigImageView gets a derived thumbnail URI plus the full URL. Otherwise the URL goes to a plain
 * ImageView through ImageLoader.
 */
package app.detail.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.piasy.biv.view.BigImageView;
import com.bravano.dcloudauction.widget.LoadingLayout;
import com.bravano.dcloudauction.widget.MBigImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ImageLoader;
import app.util.Logger;

public class ImageBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Fixed in the constructor; the item layout must hold the view types that the chosen branch
     * casts to.
     */
    public final boolean bigImageMode;

    public ImageBannerAdapter(int layoutResId, boolean isBigImageView) {
        super(layoutResId);
        bigImageMode = isBigImageView;
    }

    public final void bindLoadingLayout(BaseViewHolder holder) {
        if (bigImageMode) {
            MBigImageView iv = holder.getView(R.id.iv_banner_detail_item);
            LoadingLayout loadingLayout = holder.getView(R.id.loading_view);
            iv.setLoadingLayout(loadingLayout);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, String url) {
        if (bigImageMode) {
            Logger.info("图片 convert " + holder.getAdapterPosition());
            bindLoadingLayout(holder);
            BigImageView iv;
            LoadingLayout loadingLayout = holder.getView(R.id.loading_view);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.startRotation();
            iv = holder.getView(R.id.iv_banner_detail_item);
            // The thumbnail shows first, then the full image replaces it
            String thumbUrl = url.replace("/t0.", "/t1.");
            iv.showImage(Uri.parse(thumbUrl), Uri.parse(url));
        } else {
            ImageView iv = holder.getView(R.id.iv_banner_detail_item);
            ImageLoader.loaderFor(iv).load(url, iv);
        }
    }

}
