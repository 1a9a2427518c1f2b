/*
 * Confirm handler for the buyer-message bottom sheet that copies the typed text into the order
 * query bean and into the page's message field, then closes the sheet.
 */
package app.auction;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderBuyerMsgClick implements View.OnClickListener {
    public final AuctionOrderPayDetailFragment fragment;
    public final AppCompatEditText messageInput;
    public final BottomSheetDialog dialog;

    public OrderBuyerMsgClick(AuctionOrderPayDetailFragment fragment, AppCompatEditText input, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.messageInput = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both targets receive the same text, so the stored order data and the visible field stay
        // in step.
        AuctionOrderPayDetailFragment.getOrderQueryBean(fragment).setBuyer_message(messageInput.getText().toString());
        fragment.order_buyer_msg_input.setText(messageInput.getText().toString());
        // Dismissed last, once both copies have been made.
        dialog.dismiss();
    }
}
