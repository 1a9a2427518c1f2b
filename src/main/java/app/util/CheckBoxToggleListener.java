/*
 * Click listener that flips the stored checkbox's checked state, so a click on any view it is
 * attached to toggles that box.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

//toggle
public class CheckBoxToggleListener implements View.OnClickListener {

    public final AppCompatCheckBox checkBox;

    public CheckBoxToggleListener(AppCompatCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
