/*
 * Builds the classic-style load-more footer for SmartRefreshLayout: a ClassicsFooter with the
 * app's loading drawable, drawable size 28, title size 14 and the accent colour, returned to the
 * library when it asks for a footer.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public class RefreshFooterFactory implements DefaultRefreshFooterCreator {

    /**
     * The text colour is given as the colour resource R.color.bg_load_txt.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
       ClassicsFooter classicsFooter = new ClassicsFooter(context);
       classicsFooter.setDrawableSize(28.0F);
        classicsFooter.setProgressDrawable(context.getDrawable(R.drawable.load_more_loading));
        classicsFooter.setTextSizeTitle(14.0F);
        classicsFooter.setAccentColorId(R.color.bg_load_txt);
         // Set on the layout being given this footer, so load-more stays off while that layout's
         // content does not fill it.
         layout.setEnableLoadMoreWhenContentNotFull(false);
        return classicsFooter;
    }
}
