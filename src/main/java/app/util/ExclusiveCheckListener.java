/*
 * Listens for a compound button becoming checked and then clears the three check boxes passed to
 * its constructor. Unchecking the listened button changes nothing.
 */
package app.util;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;

    public ExclusiveCheckListener(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This guard also stops the unchecks triggered below from cascading if they reach this
        // listener again.
        if (isChecked) {
            firstBox.setChecked(false);
            secondBox.setChecked(false);
            thirdBox.setChecked(false);
        }
    }
}
