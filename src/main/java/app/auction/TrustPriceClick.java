/*
 * Confirm handler for the trust-bid bottom sheet on a goods page. It requires the agreement box to
 * be ticked and a non-empty price, rejects prices below the start price, at or below the current
 * price, or rounding to zero, and checks the price against the bid step from MarginUtils, offering
 * a reset dialog where it fails. A passing bid shows loading, closes the sheet and goes out
 * through the bid presenter with a TrustPriceCallback that reports the outcome.
 */
package app.auction;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.MarginUtils;
import app.util.ToastUtils;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.InvoiceStorage;
import app.pay.AuctionBidPresenter;

import java.util.HashMap;

public class TrustPriceClick implements View.OnClickListener {
    public final AuctionGoodFragment fragment;
    public final EditText priceInput;
    public final AppCompatCheckBox proxyCheckBox;
    /**
     * Selects the proxy variant: a price below the start gets a reset dialog rather than a toast,
     * and the step check covers every price except one equal to a nonzero start price.
     */
    public final boolean isProxy;
    public final BottomSheetDialog dialog;
    /**
     * View that shows the trust price; TrustPriceCallback writes the accepted bid into it.
     */
    public final TextView priceView;

    public TrustPriceClick(AuctionGoodFragment fragment, EditText priceInput, AppCompatCheckBox proxyCheckBox, boolean isProxy, BottomSheetDialog dialog, TextView priceView) {
        this.fragment = fragment;
        this.priceInput = priceInput;
        this.proxyCheckBox = proxyCheckBox;
        this.isProxy = isProxy;
        this.dialog = dialog;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is caught below; any other non-numeric text reaches
        // Double.valueOf, which throws NumberFormatException.
        String input = priceInput.getText().toString();
        // Agreement is checked before the input: an unticked box shows the agree-proxy message
        // whatever was typed.
        if (proxyCheckBox.isChecked()) {
            if ("".equals(input)) {
                ToastUtils.showToast(fragment.getString(R.string.agree_proxy_price_not_null));
                return;
            }
        } else {
            ToastUtils.showToast(fragment.getString(R.string.agree_proxy_price));
            return;
        }
        // Rounded to the nearest whole unit, so "99.5" becomes 100 and "99.4" becomes 99; the step
        // and zero checks use this value, while the raw string is what gets sent.
        long trustPrice = Math.round(Double.valueOf(input));
        double itemOpPrice = AuctionGoodFragment.getGoodBean(fragment).getStartPrice();
        // Step size is derived from the rounded bid, so it can differ with the price entered.
        final long step = MarginUtils.calcStep(Math.round(Double.valueOf(input)));
        // The rounded difference lets a bid within half a unit below the start pass here: start
        // 100, input 99.6 gives round(-0.4) = 0, not below zero.
        if (Math.round(Double.valueOf(input) - itemOpPrice) < 0) {//委托出价小于开价
            if (isProxy) {
                // Offers to reset the input to the start price, truncated to a whole number by the
                // long cast.
                AuctionDialogs.showPriceResetDialog(fragment.getContext(), (long) itemOpPrice, priceInput);
            } else {
                ToastUtils.showToast(AppContext.getString2(R.string.trust_must_greater_than_opprice));
            }
            return;
        }
        long currentPrice = AuctionGoodFragment.getGoodBean(fragment).getCurrentPrice();
        // Same rounding tolerance as above, measured against the current price.
        if (Math.round(Double.valueOf(input) - currentPrice) < 0) {
            ToastUtils.showToast(AppContext.getString2(R.string.trust_must_greater_than_crprice));
            return;
        }
        // Exact second pass without rounding: with no current price the bid must reach the start
        // price, so start 100 and input 99.6 fails here; otherwise it must be strictly above the
        // current price, so current 500 and input 500 fails.
        if (AuctionGoodFragment.getGoodBean(fragment).getCurrentPrice() == 0) {
            if (Double.valueOf(AuctionGoodFragment.getGoodBean(fragment).getStartPrice()) > Double.valueOf(input)) {
                ToastUtils.showToast(AppContext.getString2(R.string.trust_must_greater_than_opprice));
                return;
            }
        } else {
            if (Double.valueOf(AuctionGoodFragment.getGoodBean(fragment).getCurrentPrice()) >= Double.valueOf(input)) {
                ToastUtils.showToast(AppContext.getString2(R.string.trust_must_greater_than_crprice));
                return;
            }
        }
        // Catches inputs such as 0.3 that round to 0 after passing the checks above, for example
        // when start and current prices are both 0.
        if (trustPrice == 0) {
            ToastUtils.showToast(AppContext.getString2(R.string.trust_must_greater_than_zero));
            return;
        }
        // The condition reduces to: step invalid and either no start price or a bid different from
        // the start price.
        if (isProxy) {//代理出价输入价格匹配加减
            if (Double.parseDouble(input) != AuctionGoodFragment.getGoodBean(fragment).getStartPrice()
                    && AuctionGoodFragment.getGoodBean(fragment).getStartPrice() != 0 && !MarginUtils.isValidStep(trustPrice, step)
                    || AuctionGoodFragment.getGoodBean(fragment).getStartPrice() == 0 && !MarginUtils.isValidStep(trustPrice, step)) {
                // The dialog gets the rounded price and the step to propose a corrected value in
                // priceInput; nothing is sent.
                AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), trustPrice, step, priceInput);
                return;
            }
        } else {
            // With no current price and a nonzero start price, the step is not checked at all in
            // this branch.
            if (AuctionGoodFragment.getGoodBean(fragment).getCurrentPrice() != 0 ||
                    AuctionGoodFragment.getGoodBean(fragment).getStartPrice() == 0) {
                //无效
                if (!MarginUtils.isValidStep(trustPrice, step)) {
                    AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), trustPrice, step, priceInput);
                    return;
                }
            }
        }

        // Loading starts only after every check passes; each reply path in TrustPriceCallback
        // hides it.
        fragment.showLoading();

        final HashMap<String, String> params = new HashMap<>();
        // The raw input string is sent as typed, so "99.6" goes out unrounded.
        params.put("trust_price", input);
        params.put("user_nickname", InvoiceStorage.getMemberId());
        params.put("user_account", InvoiceStorage.getTenantId());
        params.put("item_id", AuctionGoodFragment.getGoodBean(fragment).getItem_id());
        params.put("room_id", AuctionGoodFragment.getGoodBean(fragment).getRoom_id());
        params.put("user_auction_vip", InvoiceStorage.getToken());
        params.put("batch_number", AuctionGoodFragment.getGoodBean(fragment).getBatch_number());

        Log.e("jm.Hart", "AuctionGoodFragment onClick:" + params.get("item_id"));
        // Closed before the request goes out, so the sheet is already gone when the callback's
        // toast appears.
        dialog.dismiss();
        dialog.dismiss();
        ((AuctionBidPresenter) AuctionGoodFragment.getBidPresenter(fragment)).requestUnsubscribe(params, new TrustPriceCallback(this, input, params));
    }
}
