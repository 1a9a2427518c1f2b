/*
 * Has the same shape as SocketDataBatchEvent: one SocketDataBean list, stored by reference and
 * returned by getSocketDataList.
 */
package app.event;

import com.bravano.dcloudauction.bean.SocketDataBean;

import java.util.List;

public class SocketDataEvent {

    public List<SocketDataBean> getSocketDataList() {
        return socketDataList;
    }

    public List<SocketDataBean> socketDataList;

    public SocketDataEvent(List<SocketDataBean> list) {
        this.socketDataList = list;
    }
}
