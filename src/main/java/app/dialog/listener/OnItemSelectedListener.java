package app.dialog.listener;

/**
 * Selection events of the bottom tab bar.
 */
public interface OnItemSelectedListener {
    /**
     * @param index the newly selected tab
     * @param old   the tab selected before (-1 when none was)
     */
    void onItemSelected(int index, int old);

    /** The selected tab was tapped again. */
    void onItemReselected(int index);
}
