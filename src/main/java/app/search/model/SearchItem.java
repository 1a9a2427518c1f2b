/*
 * A search result item that extends HomeItem2 with start, current and end prices read from the
 * JSON keys au6, au7 and au8. It also holds the search keyword and a copy of the display name with
 * that keyword coloured. Setting the keyword rebuilds the highlighted name immediately, and the
 * list adapter shows it in place of the plain name. equals and hashCode cover the inherited state,
 * the three prices, the keyword and the highlighted name.
 */
package app.search.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.eventbus.AppConstants;
import app.home.model.HomeItem2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

public class SearchItem extends HomeItem2 {
    @SerializedName("au6")
    @Getter
    public long startPrice;

    @SerializedName("au7")
    @Getter
    public long currentPrice;

    @SerializedName("au8")
    @Getter
    public long endPrice;

    @Expose(serialize = false, deserialize = false)
    public String keyword;

    @Expose(serialize = false, deserialize = false)
    @Getter
    public SpannableStringBuilder highlightedName;

    protected SearchItem() {
        // Gson uses this no-argument constructor. Every inherited field starts at zero or null and
        // is then filled from the JSON.
        super(0, null, null, null, 0.0, 0.0, 0.0, 0.0, 0, 0L, null, 0, null);
    }

    public final void highlightKeyword() {
        // A null or empty keyword leaves highlightedName untouched, so any earlier highlight
        // stays.
        if (!TextUtils.isEmpty(keyword)) {
            SpannableStringBuilder spanName = new SpannableStringBuilder(getDisplayName());

            //匹配所有关键字，不区分大小写
            Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
            Matcher matcher = p.matcher(getDisplayName());

            // Each match gets its own span. For example, the keyword "ab" in "Abc ab" colours
            // positions 0–2 and 4–6.
            while (matcher.find()) {
                //获取关键字匹配的开始和结束的位置
                int highStartIdx = matcher.start();
                int highEndIdx = matcher.end();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside
                // the colour.
                spanName.setSpan(new ForegroundColorSpan(AppConstants.HIGHLIGHT_COLOR), highStartIdx, highEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            highlightedName = spanName;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        highlightKeyword();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of any subclass never equals a plain SearchItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchItem that = (SearchItem) o;
        return startPrice == that.startPrice && currentPrice == that.currentPrice && endPrice == that.endPrice
                && Objects.equals(keyword, that.keyword) && Objects.equals(highlightedName, that.highlightedName);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike.
        return Objects.hash(super.hashCode(), startPrice, currentPrice, endPrice, keyword, highlightedName);
    }
}
