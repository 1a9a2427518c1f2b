/*
 * Carries one InvoiceResponse.DataBean.EntBean, stored by the constructor and returned by getEnt.
 */
package app.event;

import com.bravano.dcloudauction.response.InvoiceResponse;

public class InvoiceEntEvent {

    public InvoiceResponse.DataBean.EntBean ent;

    public InvoiceResponse.DataBean.EntBean getEnt() {
        return ent;
    }

    public InvoiceEntEvent(InvoiceResponse.DataBean.EntBean ent) {
        this.ent = ent;
    }
}
