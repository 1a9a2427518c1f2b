package app.base;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.touchv.auction.R;

import f.l.a.b.b.a_2;
import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.b_2;

/**
 * Supplies the load-more footer. Each call builds a new footer.
 */
public class RefreshFooterFactory implements b_2 {

    /**
     * The suppression covers passing R.color.bg_load_txt as a plain int.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public f.l.a.b.d.a.c_2 a(Context context, f_2 layout) {
       a_2 classicsFooter = new a_2(context);
       classicsFooter.a(28.0F);
        classicsFooter.a(context.getDrawable(R.drawable.load_more_loading));
        classicsFooter.b(14.0F);
        classicsFooter.b(R.color.bg_load_txt);
         layout.b(false);
        return classicsFooter;
    }
}
