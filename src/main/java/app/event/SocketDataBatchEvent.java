/*
 * Carries a list of SocketDataBean updates, the same element type that
 * ItemDetailViewModel.mergeSocketData applies; the list is stored by reference.
 */
package app.event;

import com.bravano.dcloudauction.bean.SocketDataBean;

import java.util.List;

public class SocketDataBatchEvent {

    public List<SocketDataBean> getSocketDataList() {
        return socketDataList;
    }

    public List<SocketDataBean> socketDataList;

    public SocketDataBatchEvent(List<SocketDataBean> list) {
        this.socketDataList = list;
    }
}
