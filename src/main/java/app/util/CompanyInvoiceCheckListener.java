/*
 * Check-change listener over four invoice boxes: every change shows the invoice_info_toast
 * message, and a change to checked then forces personalBox, companyBox and electronicBox off and
 * specialBox on.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

public class CompanyInvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public CompanyInvoiceCheckListener(AppCompatCheckBox pb, AppCompatCheckBox cb, AppCompatCheckBox eb, AppCompatCheckBox sb) {
        personalBox = pb;
        companyBox = cb;
        electronicBox = eb;
        specialBox = sb;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ToastUtil.show(AppContext.getString(R.string.invoice_info_toast));

        // A change to unchecked stops after the toast; a check, whichever box raised it, ends with
        // only specialBox checked.
        if (isChecked) {
            personalBox.setChecked(false);
            companyBox.setChecked(false);
            electronicBox.setChecked(false);
            specialBox.setChecked(true);
        }
    }
}
