/*
 * Checked-change listener that clears the three boxes it was built with each time its watched box
 * becomes checked. Unchecking the watched box leaves the others as they are.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ExclusiveCheckedChangeListenerThree implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;

    public ExclusiveCheckedChangeListenerThree(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any of the three boxes that carries a listener of this kind is called back with
        // isChecked false and returns at once, so no chain of updates follows.
        if (isChecked) {
            // 取消选中其他的复选框
            firstBox.setChecked(false);
            secondBox.setChecked(false);
            thirdBox.setChecked(false);
        }
    }
}
