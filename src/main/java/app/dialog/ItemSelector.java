/*
 * Contract for a selectable set of items: select by index, report the selection, notify a
 * listener.
 */
package app.dialog;

import app.dialog.listener.OnItemSelectedListener;

public interface ItemSelector {
    void setSelect(int itemIndex);

    void setOnItemClickListener(OnItemSelectedListener listener);

    int getSelected();
}
