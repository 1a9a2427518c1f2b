/*
 * Wraps a CheckMarginStatusResponse.MarginInfoBean. postEvent lets the holder publish this same
 * instance on the default EventBus instead of calling post at each call site.
 */
package app.event;

import com.bravano.dcloudauction.response.CheckMarginStatusResponse;

import org.greenrobot.eventbus.EventBus;

public class MarginStatusEvent {

    public CheckMarginStatusResponse.MarginInfoBean marginInfo;

    public CheckMarginStatusResponse.MarginInfoBean getMarginInfo() {
        return marginInfo;
    }

    public void postEvent() {
        EventBus.getDefault().post(this);
    }

    public MarginStatusEvent(CheckMarginStatusResponse.MarginInfoBean marginInfo) {
        this.marginInfo = marginInfo;
    }
}
