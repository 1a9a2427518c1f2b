/*
 * Shows a section as a vertical list of images. Each holder gets its own ImageSectionAdapter in
 * onCreateViewHolder. convert hands that adapter the current section, shows or hides the header
 * and loads at most getLineCount images. Tapping an image posts a SectionEvent carrying the image,
 * the section title and the cover URL built for that section. Because the section is stored in the
 * child adapter, both clicks and image binding use the section the row was last bound to.
 */
package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.home.model.HomeImage;

import app.eventbus.detail.SectionEvent;
import app.home.model.HomeImage;
import app.home.model.HomeSection2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ContainerSection extends BaseItemProvider<HomeSection2> {
    /**
     * Shared by every holder of this section and overwritten on each bind; the click handler takes
     * the title from the section its adapter holds instead.
     */
    public String title;

    @Override
    public int getItemViewType() {
        return 35;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_section_container;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView rv = baseViewHolder.getView(R.id.rv_section_container);
        ImageSectionAdapter imageSectionAdapter = new ImageSectionAdapter();
        rv.setAdapter(imageSectionAdapter);
        // The section is read from the adapter at click time, so a recycled holder reports
        // whichever section it now shows.
        imageSectionAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            HomeImage item = (HomeImage) adapter.getItem(position);
            HomeSection2 homeSection = ((ImageSectionAdapter)adapter).getHomeSection();
            EventBus.getDefault().post(new SectionEvent(item, homeSection.getTitle(), item.buildCoverUrl(homeSection)));
        });

        rv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSection2 item) {
        title = item.getTitle();
        if (item.isTitleShown()) {
            helper.setGone(R.id.group_section_header, false);
            helper.setText(R.id.tv_section_header, title);
        } else {
            helper.setGone(R.id.group_section_header, true);
        }

        RecyclerView rv = helper.getView(R.id.rv_section_container);
        ImageSectionAdapter adapter = (ImageSectionAdapter) rv.getAdapter();
        if (adapter != null) {
            // Must happen before setNewInstance, since ImageSectionAdapter builds each cover URL
            // from this section while binding.
            adapter.setHomeSection(item);

            List<HomeImage> imageList = item.getImages();
            int lineCount = item.getLineCount();
            // Caps the list at lineCount images; for example, 5 images with a lineCount of 3 show
            // the first three. subList returns a view of the section's own list, not a copy.
            if (imageList.size() > lineCount) {
                List<HomeImage> relSectionImages = imageList.subList(0, lineCount);
                adapter.setNewInstance(relSectionImages);
            } else {
                adapter.setNewInstance(imageList);
            }
        }
    }
}
