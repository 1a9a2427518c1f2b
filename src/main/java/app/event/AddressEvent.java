/*
 * Carries one UserReceiveAddressInfoBean, set by the constructor, read through getAddress and also
 * exposed as a public field.
 */
package app.event;

import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;

public class AddressEvent {

    public UserReceiveAddressInfoBean address;

    public UserReceiveAddressInfoBean getAddress() {
        return address;
    }

    public AddressEvent(UserReceiveAddressInfoBean address) {
        this.address = address;
    }
}
