/*
 * Wraps one InvoiceResponse.DataBean.IndiBean, passed to the constructor and returned as is by
 * getIndi.
 */
package app.event;

import com.bravano.dcloudauction.response.InvoiceResponse;

public class InvoiceHolder {
    public InvoiceResponse.DataBean.IndiBean indi;

    public InvoiceResponse.DataBean.IndiBean getIndi() {
        return indi;
    }

    public InvoiceHolder(InvoiceResponse.DataBean.IndiBean indi) {
        this.indi = indi;
    }
}
