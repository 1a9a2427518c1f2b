/*
 * Filters the margin EditText after each edit. The watcher must be added to the same EditText it
 * holds; otherwise setText would change a different field and the filtered text would never be
 * re-checked.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the margin amount a plain whole number: anything but digits is dropped as it is typed, so
 * the pay button can read the amount as a number.
 */
public class MarginInputWatcher implements TextWatcher {

    public final EditText marginInput;

    public MarginInputWatcher(EditText marginInput) {
        this.marginInput = marginInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Pasting 1,000 gives 1000 here, and input made only of letters gives the empty string.
        String digits = text.replaceAll("[^0-9]", "");
        if (!digits.equals(text)) {
            // Setting the text calls this watcher again, this time with nothing to drop.
            marginInput.setText(digits);
            // The cursor is moved to the end, because setText would otherwise leave it at the
            // start.
            marginInput.setSelection(digits.length());
        }
    }
}
