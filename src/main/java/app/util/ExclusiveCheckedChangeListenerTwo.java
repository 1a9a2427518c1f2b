/*
 * Keeps one choice at a time: when the watched box is ticked, the three boxes passed in are all
 * set to unchecked.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ExclusiveCheckedChangeListenerTwo implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;

    public ExclusiveCheckedChangeListenerTwo(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the change to checked acts. Unchecking the watched box fires this callback with
        // false, and nothing happens.
        if (isChecked) {
            // 取消选中其他的复选框
            firstBox.setChecked(false);
            secondBox.setChecked(false);
            thirdBox.setChecked(false);
        }
    }
}
