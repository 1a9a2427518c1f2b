package app.home;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import f.e.a.a.a.f_2;
import app.util.Logger;
import app.home.model.HomeSection2;
import app.home.section.BigBannerSection;
import app.home.section.BigBanner2Section;
import app.home.section.FastSection;
import app.home.section.Room2Section;
import app.home.section.Room4Section;
import app.home.section.RoomSection;
import app.home.section.ItemSection;
import app.home.section.ContainerSection;
import app.dialog.InvalidSectionProvider;
import app.auction.viewtype.ItemViewTypes;

import java.util.List;

public class HomeSectionAdapter extends f_2<HomeSection2> {


    public HomeSectionAdapter() {
        a(new BigBannerSection());

        a(new BigBanner2Section());

        a(new FastSection());

        a(new RoomSection());

        a(new Room2Section());

        a(new Room4Section());

        a(new ItemSection());

        a(new ContainerSection());

        // Registered last, alongside the real sections.
        a(new InvalidSectionProvider());//添加一个void ViewType以容错错误的empty类型Section
    }

    @Override
    @SuppressLint("WrongConstant")
    public int a(List<? extends HomeSection2> data, int position) {
        // Any type unknown to ItemViewTypes collapses to -1. The returned value is therefore
        // either a listed view type or this single fallback. -1 is not a declared constant, hence
        // the suppressed lint.
        HomeSection2 section = data.get(position);
        int type = section.getType();
        if (ItemViewTypes.containsViewType(type))
            return type;
        else
            return -1;
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // May be RecyclerView.NO_POSITION (-1) while the holder is detached or changing, and it is
        // logged as-is.
        int position = holder.getAdapterPosition();
        Logger.log("Attach <<< " + position+"("+holder.hashCode()+")");
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        Logger.log("Detach >>> " + position+"("+holder.hashCode()+")");
    }

}
