package app.util;

import f.g.a.b.f.j_2;

public class PaymentDialogHolder {

    /**
     * Shared static slot that stays null until something assigns a dialog.
     */
    public static j_2 dialog = null;
}
