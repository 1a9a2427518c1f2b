/*
 * Holds a list of MarginInfoListResponse.DataBean.ListBean entries. It declares no constructor, so
 * marginList stays null until assigned directly.
 */
package app.event;

import com.bravano.dcloudauction.response.MarginInfoListResponse;

import java.util.List;

public class MarginListEvent {

    public List<MarginInfoListResponse.DataBean.ListBean> marginList;

    public List<MarginInfoListResponse.DataBean.ListBean> getMarginList() {
        return marginList;
    }
}
