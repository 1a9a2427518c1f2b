/*
 * Base for grid-shaped home sections. onCreateViewHolder picks a child adapter by
 * ItemViewTypes.isSpecialType, wires its clicks and lays it out in a grid of getSpanCount columns.
 * convert fills it with at most getSpanCount times getLineCount entries. Special types show the
 * items of the section's first room and post ItemDetailEvent on tap; other types show the rooms
 * themselves and post RoomEvent. Subclasses give the column count, the padding and two adapter
 * factories, and only the factory matching the view type is called.
 */
package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;

import app.auction.viewtype.ItemViewTypes;
import app.eventbus.detail.ItemDetailEvent;
import app.eventbus.detail.RoomEvent;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.adapter.BaseRoomAdapter;
import f.m.a.n.home.adapter.HomeItemAdapter;
import f.m.a.n.home.adapter.HomeSectionAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public abstract class GridSectionBase extends BaseItemProvider<HomeSection2> {
    /**
     * Shared by the provider and rewritten on every holder creation. While the adapter factories
     * run, it holds the label of the holder being created.
     */
    public String title;

    public abstract int getSpanCount();

    public abstract BaseQuickAdapter<HomeRoom2, BaseViewHolder> createRoomAdapter();

    public abstract BaseQuickAdapter<HomeItem2, BaseViewHolder> createItemAdapter();

    public abstract float getRvPadding();

    @Override
    public int getLayoutId() {
        return R.layout.layout_section_container;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        // Set before the factories below so that room adapters built with title receive a label
        // such as "RoomSection(12345)": the class name plus this holder's hash code.
        title = getClass().getSimpleName() + "(" + baseViewHolder.hashCode() + ")";

        RecyclerView rv = baseViewHolder.getView(R.id.rv_section_container);

        BaseQuickAdapter childAdapter;
        if (ItemViewTypes.isSpecialType(viewType)) {
            childAdapter = createItemAdapter();
        } else {
            childAdapter = createRoomAdapter();
        }
        childAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            Object item = adapter.getItem(position);
            // The click branch tests the view type captured at creation, so it always matches the
            // adapter chosen above.
            if (ItemViewTypes.isSpecialType(viewType)) {
                HomeItem2 homeItem = (HomeItem2) item;
                EventBus.getDefault().post(new ItemDetailEvent(homeItem));
            } else {
                HomeRoom2 homeRoom = (HomeRoom2) item;
                EventBus.getDefault().post(new RoomEvent(homeRoom));
            }
        });
        rv.setAdapter(childAdapter);
        rv.setLayoutManager(new GridLayoutManager(parent.getContext(), getSpanCount()));

        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSection2 section) {
        RecyclerView rv = helper.getView(R.id.rv_section_container);
        // Applies the same padding on left and right and none on top or bottom; the float value is
        // truncated to an int.
        int rvPaddingLeft = (int)getRvPadding();
        rv.setPadding(rvPaddingLeft, 0, rvPaddingLeft, 0);

        int itemViewType = getItemViewType();
        // View types that ItemViewTypes does not contain return here, leaving the child list and
        // the header as the recycled holder last had them.
        if (!ItemViewTypes.containsViewType(itemViewType)) {
            return;
        }

        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (adapter != null) {
            // The section reaches the child adapter before its data is replaced, whichever of the
            // two base classes the adapter extends.
            if (adapter instanceof HomeSectionAdapter) {
                ((HomeSectionAdapter) adapter).setSection(section);
            } else if (adapter instanceof BaseRoomAdapter) {
                ((BaseRoomAdapter) adapter).setSection(section);
            }

            List<HomeRoom2> roomList = section.getRooms();
            int lineCount = section.getLineCount();
            // The cap is columns times lines; for example, 2 columns and 3 lines allow 6 entries,
            // and 1 column and 3 lines allow 3.
            int total = getSpanCount() * lineCount;
            if (ItemViewTypes.isSpecialType(itemViewType)) {
                // When the section has no rooms, a special-type row keeps the adapter's previous
                // data.
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(roomList)) {
                    // Only the first room's items are shown; any further rooms in the section are
                    // not read on this path.
                    HomeRoom2 homeRoom = (HomeRoom2) roomList.get(0);
                    List<HomeItem2> itemList = homeRoom.getItemList();
                    if (adapter instanceof HomeItemAdapter) {
                        ((HomeItemAdapter) adapter).setRoom(homeRoom);
                        if (itemList.size() > total) {
                            List<HomeItem2> homeItems = itemList.subList(0, total);
                            adapter.setNewInstance(homeItems);
                        } else {
                            adapter.setNewInstance(itemList);
                        }
                    } else {
                        // A special view type must be backed by a HomeItemAdapter; any other
                        // adapter ends binding with an AssertionError.
                        throw new AssertionError();
                    }
                }
            } else if (roomList.size() > total) {
                List<HomeRoom2> homeRooms = roomList.subList(0, total);
                adapter.setNewInstance(homeRooms);
            } else {
                adapter.setNewInstance(roomList);
            }
        }

        // Multi-image types leave the header group untouched; all other types show or hide it by
        // isTitleShown.
        if (!ItemViewTypes.isMultiImageType(itemViewType)) {
            // 多联不需要标题框架
            if (section.isTitleShown()) {
                helper.setGone(R.id.group_section_header, false);
                helper.setText(R.id.tv_section_header, section.getTitle());
            } else {
                helper.setGone(R.id.group_section_header, true);
            }
        }
    }
}
