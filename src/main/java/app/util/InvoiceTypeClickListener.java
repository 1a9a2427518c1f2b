/*
 * Click handler that, whatever view was clicked, unchecks personalBox, companyBox and
 * electronicBox and checks specialBox, all four boxes being given at construction.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public class InvoiceTypeClickListener implements View.OnClickListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public InvoiceTypeClickListener(AppCompatCheckBox pb, AppCompatCheckBox cb, AppCompatCheckBox eb, AppCompatCheckBox sb) {
        personalBox = pb;
        companyBox = cb;
        electronicBox = eb;
        specialBox = sb;
    }

    @Override
    public void onClick(View v) {
        personalBox.setChecked(false);
        companyBox.setChecked(false);
        electronicBox.setChecked(false);
        // Checked last, so after any number of clicks specialBox is the only checked box.
        specialBox.setChecked(true);
    }
}
