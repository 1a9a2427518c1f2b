/*
 * Binds search results to list rows. The name cell shows the keyword-highlighted text when there
 * is one, otherwise the plain display name. The cover is loaded through ImageLoader, and the
 * estimate row shows the formatted low–high price range. The TimerAdapter overrides give the base
 * class its view ids and times: no timer view, the end-time and flag views, and the item's end
 * time for both start and end. getRoom builds a HomeRoom2 from the row's start, current and end
 * prices.
 */
package app.search;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import f.m.a.n.home.adapter.TimerAdapter;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.search.model.SearchItem;
import app.util.AppContext;
import app.util.ImageLoader;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchResultAdapter extends TimerAdapter<SearchItem> {
    public SearchResultAdapter(int layoutResId) {
        // The base class receives the layout id, this class's simple name, 3 and true.
        super(layoutResId, SearchResultAdapter.class.getSimpleName(), 3, true);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem item) {
        SpannableStringBuilder highlightedName = item.getHighlightedName();
        // highlightedName is set only after setKeyword has been given a non-empty keyword. Rows
        // without one fall back to the display name.
        if (highlightedName != null) {
            helper.setText(R.id.tv_list_item, highlightedName);
        } else {
            String displayName = item.getDisplayName();
            helper.setText(R.id.tv_list_item, displayName);
        }

        ImageView imageView = helper.getView(R.id.iv_list_item);
        // The loader is chosen for this ImageView, and the cover URL is requested with the "/t3."
        // argument.
        ImageLoader.loaderFor(imageView).load(item.getCoverUrl("/t3."), imageView);

        // The price range text is slotted into the item_est_price string resource.
        helper.setText(R.id.tv_list_item_est_price, AppContext.getFormattedString(R.string.item_est_price,
                HomeItem2.formatPriceRange(item.getPriceLow(), item.getPriceHigh())));
    }

    @Override
    public int getTimerViewId() {
        // Returning 0 supplies no timer view id for these rows.
        return 0;
    }

    @Override
    public int getEndTimeViewId() {
        return R.id.tv_list_item_end;
    }

    @Override
    public long getStartTime(SearchItem item) {
        // The end time in milliseconds serves as both the start time and the end time.
        return item.getEndTimeMillis();
    }

    @Override
    public long getEndTime(SearchItem item) {
        return item.getEndTimeMillis();
    }

    @Override
    public int getFlagViewId() {
        return R.id.iv_list_item_flag;
    }

    @Override
    public HomeRoom2 getRoom(BaseViewHolder helper) {
        int pos = helper.getAdapterPosition();
        // -1 表示无效位置
        if (pos != -1) {
            SearchItem item = getItem(pos);

            return new HomeRoom2(item.getStartPrice(), item.getCurrentPrice(), item.getEndPrice());
        }

        return null;
    }

    /**
     * The body is empty. Highlighting is driven by SearchItem.setKeyword, which SearchApi calls on
     * each result.
     */
    public void applyKeyword(String keyword) {
    }
}
