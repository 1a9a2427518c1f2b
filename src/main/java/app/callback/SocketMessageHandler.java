/*
 * Parses each incoming socket text with Gson and routes it by content. Text containing "data" is
 * read as an array of JSON strings: each element becomes a SocketDataBean, one EndTimeRoomEvent
 * per element and then one SocketDataEvent for the batch go to the default EventBus. Any other
 * text is read as a server time and stored on the AuctionApp instance.
 */
package app.callback;

import app.base.AuctionApp;
import app.event.EndTimeRoomEvent;
import app.event.SocketDataEvent;
import app.util.Logger;

import com.google.gson.Gson;
import com.bravano.dcloudauction.bean.ServerTimeBean;
import com.bravano.dcloudauction.bean.SocketDataBean;
import com.bravano.dcloudauction.bean.SocketMessageArrayBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SocketMessageHandler implements SocketMarker {

    public void onMessage(Object... args) {
        // The first argument must be a String; empty args or another type throws before anything
        // is logged.
        String message = (String) args[0];
        Logger.debug("socket-----------onMessaged------------" + message);
        Gson gson = new Gson();
        // A plain substring test on the raw text, so any message with "data" anywhere, even inside
        // a value, takes the array path.
        if (message.contains("data")) {
            SocketMessageArrayBean socketMessageArrayBean = gson.fromJson(message, SocketMessageArrayBean.class);
            List<String> datas = socketMessageArrayBean.getData();
            List<SocketDataBean> dataBeans = new ArrayList<>();
            for (int i = 0, size = datas.size(); i < size; i++) {
                String data = datas.get(i);
                SocketDataBean bean = gson.fromJson(data, SocketDataBean.class);
                // Per-room events are posted inside the loop, so listeners see every
                // EndTimeRoomEvent before the single SocketDataEvent below.
                EventBus.getDefault().post(new EndTimeRoomEvent(Long.valueOf(bean.getEnd_time()), bean.getRoom_id()));
                dataBeans.add(bean);
            }
            EventBus.getDefault().post(new SocketDataEvent(dataBeans));
        } else {
            ServerTimeBean timeBean = gson.fromJson(message, ServerTimeBean.class);
            // Scaled by 1000 before storing, e.g. a parsed 1234 is stored as 1234000.
            long serverTimeLong = timeBean.getServerTimeLong() * 1000L;
            AuctionApp.getInstance().setServerTime(serverTimeLong);
        }
    }

    public void onOpen() {

    }

    public void onFailed(Object... args) {

    }
}
