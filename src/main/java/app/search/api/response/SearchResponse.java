/*
 * Gson response model for search. It reads the result list from the JSON key "ak", alongside what
 * BaseResponse2 provides.
 */
package app.search.api.response;

import app.net.request.BaseResponse2;
import app.search.model.SearchItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class SearchResponse extends BaseResponse2 {
    @SerializedName("ak")
    @Getter
    public List<SearchItem> items;
}
