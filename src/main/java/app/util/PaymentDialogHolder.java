/*
 * Keeps one BottomSheetDialog in a mutable static field, initially null, shared process-wide.
 */
package app.util;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PaymentDialogHolder {

    public static BottomSheetDialog dialog = null;
}
