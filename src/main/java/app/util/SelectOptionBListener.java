/*
 * Click listener that turns the second of four checkboxes on and the other three off, giving a
 * single selection whatever their earlier states.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SelectOptionBListener implements View.OnClickListener{
    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;
    public final AppCompatCheckBox fourthBox;

    public SelectOptionBListener(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox, AppCompatCheckBox fourthBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
    }

    @Override
    public void onClick(View v) {
        // A box set to the state it already has fires no change callback, so repeated clicks stay
        // quiet.
        firstBox.setChecked(false);
        secondBox.setChecked(true);
        thirdBox.setChecked(false);
        fourthBox.setChecked(false);
    }
}
