/*
 * Click listener that flips the AppCompatCheckBox it was built with between checked and unchecked
 * on every click; of the constructor arguments only the checkbox is stored.
 */
package app.detail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

public class CheckBoxToggleListenerDuplicate implements View.OnClickListener {

    public final AppCompatCheckBox checkBox;

    public CheckBoxToggleListenerDuplicate(ItemDetailFragment itemDetailFragment, AppCompatCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
