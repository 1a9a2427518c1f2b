/*
 * Click listener that inverts the checked state of the AppCompatCheckBox it holds each time the
 * view it is attached to is clicked; only the checkbox is kept.
 */
package app.detail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class CheckBoxToggleListener implements View.OnClickListener {

    public final AppCompatCheckBox checkBox;

    public CheckBoxToggleListener(ItemDetailFragment itemDetailFragment, AppCompatCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
