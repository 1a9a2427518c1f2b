/*
 * A click listener that forces one choice among four check boxes. Whatever view was tapped, the
 * first box ends up checked and the other three end up unchecked.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Row tap that ticks the first of the four pay boxes (the WeChat box, as the pay dialogs pass it
 * first) and clears the other three; the B and D listeners do the same for the second and fourth.
 */
public class SelectOptionCListener implements View.OnClickListener {
    public final AppCompatCheckBox firstBox;
    public final AppCompatCheckBox secondBox;
    public final AppCompatCheckBox thirdBox;
    public final AppCompatCheckBox fourthBox;

    /**
     * Keeps the four boxes it is given, and the same box objects are changed on every click.
     */
    public SelectOptionCListener(AppCompatCheckBox firstBox, AppCompatCheckBox secondBox, AppCompatCheckBox thirdBox, AppCompatCheckBox fourthBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
    }

    @Override
    public void onClick(View v) {
        // Each setChecked call here fires that box's own change listeners.
        firstBox.setChecked(true);
        // The clears run after the check, so listeners on the other boxes already see the first
        // box checked.
        secondBox.setChecked(false);
        thirdBox.setChecked(false);
        fourthBox.setChecked(false);
    }
}
