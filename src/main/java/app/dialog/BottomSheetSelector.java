/*
 * Implements ItemSelector by forwarding setSelect, the click listener and getSelected unchanged to
 * the ItemSelector given to its constructor; that delegate must be non-null before any call.
 */
package app.dialog;

import app.dialog.listener.OnItemSelectedListener;

public class BottomSheetSelector implements ItemSelector, DialogCallback {
    public ItemSelector delegate;

    public BottomSheetSelector(
            DialogCallback dialog,
            ItemSelector item) {
        this.delegate = item;
    }

    @Override
    public void setSelect(int itemIndex) {
        delegate.setSelect(itemIndex);
    }

    @Override
    public void setOnItemClickListener(OnItemSelectedListener listener) {
        delegate.setOnItemClickListener(listener);
    }

    @Override
    public int getSelected() {
        return delegate.getSelected();
    }
}
