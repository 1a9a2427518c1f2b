/*
 * Checked-change listener for a group of choices: when the box it is attached to becomes checked,
 * it unchecks the three boxes given to the constructor, which clears the other choices.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ExclusiveCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;

    public ExclusiveCheckedChangeListener(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An uncheck does nothing here, so a box can be cleared without touching the others.
        if (isChecked) {
            // 取消选中其他的复选框
            firstBox.setChecked(false);
            secondBox.setChecked(false);
            thirdBox.setChecked(false);
        }
    }
}
