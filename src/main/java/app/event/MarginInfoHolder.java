/*
 * Wraps a list of MarginInfoListResponse.DataBean.ListBean entries; the constructor stores the
 * reference it is given.
 */
package app.event;

import com.bravano.dcloudauction.response.MarginInfoListResponse;

import java.util.List;

public class MarginInfoHolder {

    public List<MarginInfoListResponse.DataBean.ListBean> items;

    public List<MarginInfoListResponse.DataBean.ListBean> getItems() {
        return items;
    }

    public MarginInfoHolder(List<MarginInfoListResponse.DataBean.ListBean> items) {

        this.items = items;
    }
}
