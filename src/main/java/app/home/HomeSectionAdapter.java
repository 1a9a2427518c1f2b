/*
 * Multi-type adapter for home sections. The constructor registers one provider per section kind.
 * getItemType returns a section's own type when ItemViewTypes lists it, and -1 otherwise. The
 * attach and detach hooks only log each holder's position and hash so that view recycling can be
 * traced.
 */
package app.home;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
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

public class HomeSectionAdapter extends BaseProviderMultiAdapter<HomeSection2> {


    public HomeSectionAdapter() {
        addItemProvider(new BigBannerSection());

        addItemProvider(new BigBanner2Section());

        addItemProvider(new FastSection());

        addItemProvider(new RoomSection());

        addItemProvider(new Room2Section());

        addItemProvider(new Room4Section());

        addItemProvider(new ItemSection());

        addItemProvider(new ContainerSection());

        addItemProvider(new InvalidSectionProvider());//添加一个void ViewType以容错错误的empty类型Section
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getItemType(List<? extends HomeSection2> data, int position) {
        HomeSection2 section = data.get(position);
        int type = section.getType();
        // Any type that ItemViewTypes does not list is mapped to -1, so it never passes through
        // unchanged.
        if (ItemViewTypes.containsViewType(type))
            return type;
        else
            return -1;
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) when the holder is not bound to
        // a current adapter position, so logged positions may show -1.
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
