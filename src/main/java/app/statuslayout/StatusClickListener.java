/*
 * Abstract click listener type with no members of its own.
 */
package app.statuslayout;

import android.view.View;

public abstract class StatusClickListener implements View.OnClickListener {

}
