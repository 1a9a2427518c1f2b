/*
 * Holds an ItemDetailPayMarginBean and a marginPaid flag. It declares no constructor, so they
 * start as null and false.
 */
package app.event;

import com.bravano.dcloudauction.bean.ItemDetailPayMarginBean;

public class PayMarginEvent {

    public ItemDetailPayMarginBean payMargin;
    public boolean marginPaid;

    public ItemDetailPayMarginBean getPayMargin() {
        return payMargin;
    }

    public boolean isMarginPaid() {
        return marginPaid;
    }
}
