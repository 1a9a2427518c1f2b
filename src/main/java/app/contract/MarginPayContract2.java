/*
 * One call takes the margin bean and the activity the payment runs from.
 */
package app.contract;

import android.app.Activity;

import com.bravano.dcloudauction.bean.PayMarginBean;

/**
 * Paying the margin of one lot.
 */
public interface MarginPayContract2 {

    void paySingleMargin(PayMarginBean bean, Activity mActivity);
}
