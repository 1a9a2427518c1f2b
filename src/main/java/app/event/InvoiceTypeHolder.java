/*
 * Wraps one string, given to the constructor and read back by getInvoiceType.
 */
package app.event;

public class InvoiceTypeHolder {

    public String invoiceType;

    public String getInvoiceType() {
        return invoiceType;
    }

    public InvoiceTypeHolder(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
