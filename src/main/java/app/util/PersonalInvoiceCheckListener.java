/*
 * Check-change listener over four invoice boxes: each change shows the invoice_info_toast message,
 * and a change to checked then leaves specialBox as the only checked box.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

public class PersonalInvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public PersonalInvoiceCheckListener(AppCompatCheckBox pb, AppCompatCheckBox cb, AppCompatCheckBox eb, AppCompatCheckBox sb) {
        personalBox = pb;
        companyBox = cb;
        electronicBox = eb;
        specialBox = sb;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shown before the state test, so unchecking a box also raises the toast.
        ToastUtil.show(AppContext.getString(R.string.invoice_info_toast));

        // On a check, whichever box fired it, the three non-special boxes end unchecked and
        // specialBox ends checked.
        if (isChecked) {
            personalBox.setChecked(false);
            companyBox.setChecked(false);
            electronicBox.setChecked(false);
            specialBox.setChecked(true);
        }
    }
}
