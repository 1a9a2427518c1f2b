/*
 * Check-change listener that, on any change reported to it, resets the four boxes given at
 * construction so that only specialBox stays checked. Unlike the invoice check listeners elsewhere
 * in this package, it shows no toast.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class InvoiceTypeExclusiveListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public InvoiceTypeExclusiveListener(AppCompatCheckBox pb, AppCompatCheckBox cb, AppCompatCheckBox eb, AppCompatCheckBox sb) {
        personalBox = pb;
        companyBox = cb;
        electronicBox = eb;
        specialBox = sb;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both states force the same selection: only the last box stays checked.
        if (isChecked) {
            personalBox.setChecked(false);
            companyBox.setChecked(false);
            electronicBox.setChecked(false);
            specialBox.setChecked(true);
        } else {
            // Unchecking also re-checks specialBox, so after any change handled here specialBox is
            // checked and the other three boxes are not.
            personalBox.setChecked(false);
            companyBox.setChecked(false);
            electronicBox.setChecked(false);
            specialBox.setChecked(true);
        }
    }
}
