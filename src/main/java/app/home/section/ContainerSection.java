package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.home.data.RelSectionImage;

import app.eventbus.detail.SectionEvent;
import app.home.model.HomeImage;
import app.home.model.HomeSection2;
import f.e.a.a.a.b.e_2;
import f.e.a.a.a.e.c_2;
import k.a.a.d_2;

import java.util.List;

/**
 * Vertical list of section images, capped at the section's line count.
 */
public class ContainerSection extends c_2<HomeSection2> {
    /**
     * Shared by every holder of this section and overwritten on each bind; the click handler reads
     * it when the click happens.
     */
    public String title;

    @Override
    public int d() {
        return 35;
    }

    @Override
    public int e() {
        return R.layout.layout_section_container;
    }

    @Override
    public BaseViewHolder a(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.a(parent, viewType);
        RecyclerView rv = baseViewHolder.getView(R.id.rv_section_container);
        ImageSectionAdapter imageSectionAdapter = new ImageSectionAdapter();
        rv.setAdapter(imageSectionAdapter);
        // The click event gets the cover URL built from the section held by the adapter at click
        // time.
        imageSectionAdapter.a((e_2) (adapter, view, position) -> {
            HomeImage item = (HomeImage) adapter.c(position);
            HomeSection2 homeSection = ((ImageSectionAdapter)adapter).getHomeSection();
            d_2.b().a(new SectionEvent(item, title, item.buildCoverUrl(homeSection)));
        });

        rv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return baseViewHolder;
    }

    @Override
    public void a(BaseViewHolder helper, HomeSection2 item) {
        title = item.getTitle();
        // The header group is shown or hidden on every bind, since holders are recycled.
        if (item.isTitleShown()) {
            helper.setGone(R.id.group_section_header, false);
            helper.setText(R.id.tv_section_header, title);
        } else {
            helper.setGone(R.id.group_section_header, true);
        }

        RecyclerView rv = helper.getView(R.id.rv_section_container);
        ImageSectionAdapter adapter = (ImageSectionAdapter) rv.getAdapter();
        if (adapter != null) {
            adapter.setHomeSection(item);

            // The same list is treated as RelSectionImage here and as HomeImage when handed to the
            // adapter.
            List<RelSectionImage> imageList = (List<RelSectionImage>) (List) item.getImages();
            int lineCount = item.getLineCount();
            // Shows at most lineCount images: 5 images with lineCount 3 show the first 3. subList
            // is a view onto the section's list, not a copy.
            if (imageList.size() > lineCount) {
                List<RelSectionImage> relSectionImages = imageList.subList(0, lineCount);
                adapter.a((List<HomeImage>) (List) relSectionImages);
            } else {
                adapter.a((List<HomeImage>) (List) imageList);
            }
        }
    }
}
