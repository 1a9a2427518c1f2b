/*
 * Checks the offer typed into the fragment's price input when submit is clicked, and sends it
 * through the fragment's AuctionBidPresenter only if every check passes. Each failed check shows a
 * toast or a price-reset dialog and returns early, leaving the bottom sheet open. On success the
 * keyboard is hidden, the dialog dismissed and a BidCallback attached for the reply. isTrust
 * selects the step-grid rules, and minOffer is the lowest offer accepted.
 */
package app.auction;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.pay.AuctionBidPresenter;
import app.util.AuctionDialogs;
import app.util.MarginUtils;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.util.InvoiceStorage;

import java.util.HashMap;

public class BidSubmitListener implements View.OnClickListener {

    public final AuctionGoodFragment fragment;
    public final long minOffer;
    public final boolean isTrust;
    public final BottomSheetDialog dialog;

    public BidSubmitListener(AuctionGoodFragment fragment, long minOffer, boolean isTrust, BottomSheetDialog dialog){
        this.fragment = fragment;
        this.minOffer = minOffer;
        this.isTrust = isTrust;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only empty or blank input is caught here; text that Double.valueOf cannot parse throws
        // NumberFormatException on the next lines.
        if (AuctionGoodFragment.getPriceInput(fragment).getText().toString().trim().isEmpty()) {
            ToastUtils.show(ResUtils.getString(R.string.trust_must_greater_than_zero));
            return;
        }
        // Each difference is rounded after subtracting, so an input of 100.4 with minOffer 100
        // gives againstNum 0 and passes, while 99.4 gives -1 and fails.
        long bidNum = Math.round(Double.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString()));
        long step = MarginUtils.getStep(bidNum);
        long againstNum = Math.round(Double.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString()) - minOffer);
        double startPrice = AuctionGoodFragment.getGoodDetail(fragment).getStartPrice();
        long startNum = Math.round(Double.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString()) - startPrice);

        // Tested before the current-price check: below the start price, a trust offer gets a reset
        // dialog given the start price truncated to long, while a plain offer only gets a toast.
        if (startNum < 0) {
            if (isTrust) {
                AuctionDialogs.showPriceResetDialog(fragment.getActivity(), (long) startPrice, AuctionGoodFragment.getPriceInput(fragment));
            } else {
                ToastUtils.show(ResUtils.getString(R.string.trust_must_greater_tan_cur));
            }
            return;
        }

        long curPrice = AuctionGoodFragment.getGoodDetail(fragment).getCurrentPrice();
        long curNum = Math.round(Double.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString()) - curPrice);

        // An offer under the current price is rejected even when it clears the start price.
        if (curNum < 0) {
            ToastUtils.show(ResUtils.getString(R.string.trust_must_greater_tan_cur));
            return;
        }

        if (againstNum < 0) {
            ToastUtils.show(ResUtils.getString(R.string.bid_isnt_rule));
            return;
        }

        // bidNum is the rounded input, so anything under 0.5 counts as zero here; for example, 0.4
        // rounds to 0.
        if (bidNum == 0) {
            ToastUtils.show(ResUtils.getString(R.string.trust_must_greater_than_zero));
            return;
        }

        // an offer off the step grid is only accepted when it equals a non-zero start price
        if (isTrust) {
            // With a start price of 500 and an input of exactly 500, this test passes even when
            // 500 is off the grid. With a start price of 0, any offer passes this first test.
            if ((Double.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString()) == AuctionGoodFragment.getGoodDetail(fragment).getStartPrice() || AuctionGoodFragment.getGoodDetail(fragment).getStartPrice() == 0) || MarginUtils.isOnStep(bidNum, step)) {

            } else {
                AuctionDialogs.showFinalPriceResetDialog(fragment.getActivity(), bidNum, step, AuctionGoodFragment.getPriceInput(fragment));
                return;
            }

            // Needed because the start-price-zero case above lets any offer through; this
            // re-applies the grid check for that case.
            if (AuctionGoodFragment.getGoodDetail(fragment).getStartPrice() == 0 && !MarginUtils.isOnStep(bidNum, step)) {
                AuctionDialogs.showFinalPriceResetDialog(fragment.getActivity(), bidNum, step, AuctionGoodFragment.getPriceInput(fragment));
                return;
            }
        } else {
            // Plain offers get no start-price exception: each one must satisfy
            // MarginUtils.isOnStep for the step derived from bidNum.
            if (!MarginUtils.isOnStep(bidNum, step)) {
                AuctionDialogs.showFinalPriceResetDialog(fragment.getActivity(), bidNum, step, AuctionGoodFragment.getPriceInput(fragment));
                return;
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", AuctionGoodFragment.getGoodDetail(fragment).getItem_id());
        params.put("room_id", AuctionGoodFragment.getGoodDetail(fragment).getRoom_id());
        // The raw input text is sent, not the rounded bidNum, so a fractional offer goes out
        // exactly as typed.
        params.put("price", AuctionGoodFragment.getPriceInput(fragment).getText().toString());
        params.put("bid_type", "1");
        params.put("user_nickname", InvoiceStorage.getMemberId());
        params.put("user_account", InvoiceStorage.getTenantId());
        params.put("user_auction_vip", InvoiceStorage.getToken());
        params.put("batch_number", AuctionGoodFragment.getGoodDetail(fragment).getBatch_number());

        // The dialog closes before the reply arrives, so BidCallback reports results through the
        // fragment instead.
        fragment.hideKeyboard();
        dialog.dismiss();

        ((AuctionBidPresenter) AuctionGoodFragment.getPresenter(fragment)).postBidRequest(params, new BidCallback(this, params));
    }

}
