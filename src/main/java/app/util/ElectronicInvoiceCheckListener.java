/*
 * Check-change listener over four invoice boxes that shows the invoice_info_toast message on every
 * change and, when the change is to checked, leaves only specialBox checked.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

public class ElectronicInvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public ElectronicInvoiceCheckListener(AppCompatCheckBox pb, AppCompatCheckBox cb, AppCompatCheckBox eb, AppCompatCheckBox sb) {
        personalBox = pb;
        companyBox = cb;
        electronicBox = eb;
        specialBox = sb;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The toast runs before the state test, so it appears both when a box is checked and when
        // it is unchecked.
        ToastUtil.show(AppContext.getString(R.string.invoice_info_toast));

        // Whichever box triggered the check, the three non-special boxes end unchecked and
        // specialBox ends checked.
        if (isChecked) {
            personalBox.setChecked(false);
            companyBox.setChecked(false);
            electronicBox.setChecked(false);
            specialBox.setChecked(true);
        }
    }
}
