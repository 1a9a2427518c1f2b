package app.event;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class DetailMapHolder {

    public HashMap detailMap;

    public DetailMapHolder(HashMap detailMap){

        this.detailMap = detailMap;
    }

    /**
     * Passes this holder to EventBus.getDefault().post, the call also used for other events.
     */
    public void post(){
        EventBus.getDefault().post(this);
    }

    public HashMap getDetailMap() {
        return detailMap;
    }
}
