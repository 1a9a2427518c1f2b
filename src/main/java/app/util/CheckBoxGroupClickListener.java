/*
 * Click handler that ignores which view was clicked and forces the four boxes given at
 * construction into one state: personalBox, companyBox and electronicBox unchecked, specialBox
 * checked.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxGroupClickListener implements View.OnClickListener {

    public final AppCompatCheckBox personalBox;
    public final AppCompatCheckBox companyBox;
    public final AppCompatCheckBox electronicBox;
    public final AppCompatCheckBox specialBox;

    public CheckBoxGroupClickListener(AppCompatCheckBox psBox, AppCompatCheckBox cBox, AppCompatCheckBox eBox, AppCompatCheckBox sBox) {
        personalBox = psBox;
        companyBox = cBox;
        electronicBox = eBox;
        specialBox = sBox;
    }

    @Override
    public void onClick(View v) {
        personalBox.setChecked(false);
        companyBox.setChecked(false);
        electronicBox.setChecked(false);
        // Set last, so repeated clicks always give the same result: only specialBox checked.
        specialBox.setChecked(true);
    }
}
