/*
 * Validates a proxy price typed into the sheet's input and, if it passes, submits it through the
 * fragment's view model with ProxyBidResponseHandler. Nothing is sent unless the check box is
 * ticked and the input is non-empty, and each of those cases has its own toast. The remaining
 * checks run in order and the first failure shows a toast or a reset dialog and stops: start
 * price, current top bid, start price again, strictly above the top bid, not zero, and step
 * alignment.
 */
package app.detail.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.InvoiceStorage;
import app.util.MarginUtils;
import app.util.ToastUtils;
import app.auction.detail.model.BidRecord;

import java.util.HashMap;
import java.util.List;

public class ProxyBidClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;
    /**
     * Field holding the proxy price; its raw text, not the rounded value, is what gets sent as
     * trust_price.
     */
    public final EditText priceInput;
    /**
     * Must be checked before any proxy price is validated or sent.
     */
    public final AppCompatCheckBox proxyCheckBox;
    /**
     * Picks a reset dialog or a toast for a price below the start price, and which alignment rule
     * applies.
     */
    public final boolean showDialog;

    public final BottomSheetDialog dialog;
    /**
     * Label handed on to ProxyBidResponseHandler, which writes the accepted price into it.
     */
    public final TextView priceView;

    public ProxyBidClickListener(ItemDetailFragment fragment, EditText priceInput, AppCompatCheckBox proxyCheckBox, boolean showDialog, BottomSheetDialog dialog, TextView priceView) {
        this.fragment = fragment;
        this.priceInput = priceInput;
        this.proxyCheckBox = proxyCheckBox;
        this.showDialog = showDialog;
        this.dialog = dialog;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View view) {
        String proxyInput = priceInput.getText().toString();
        if (proxyCheckBox.isChecked()) {
            if (!"".equals(proxyInput)) {
                // The rounded value is used only for the checks and the step lookup;
                // Double.valueOf throws NumberFormatException if the text is not a number.
                long finalOfferPrice = Math.round(Double.valueOf(proxyInput)); // 最终的出价
                List<BidRecord> data = ItemDetailFragment.getBidAdapter(fragment).getData();
                double itemOpPrice = ItemDetailFragment.getItemDetail(fragment).getOpPrice();
                long finalStep = MarginUtils.getStep(finalOfferPrice); // 最终出价所在的阶梯

                // 代理出价必须大于起拍价
                if (Math.round(Double.valueOf(proxyInput) - itemOpPrice) < 0) {
                    if (showDialog)
                        AuctionDialogs.showPriceResetDialog(fragment.getContext(), (long) itemOpPrice, priceInput);
                    else ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_than_opprice));
                    return;
                }
                // 代理出价必须大于当前出价
                if (ItemDetailFragment.getBidAdapter(fragment).getData() != null && ItemDetailFragment.getBidAdapter(fragment).getData().size() > 0) {
                    double currentPrice = ((BidRecord) ItemDetailFragment.getBidAdapter(fragment).getData().get(0)).getPrice();
                    long curResult = Math.round(Double.valueOf(proxyInput) - currentPrice);
                    // An offer equal to the top bid gives 0 here and passes, but the later strict
                    // check rejects it: with a top bid of 500, an input of 500 fails at that check
                    // instead.
                    if (curResult < 0) {
                        ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_tan_cur));
                        return;
                    }
                }
                // 出价不能小于起拍价
                if (Math.round(ItemDetailFragment.getItemDetail(fragment).getOpPrice()) > finalOfferPrice) {
                    ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_than_opprice));
                    return;
                }
                // 出价不许等于或小于现有最高出价
                if (data != null && data.size() > 0) {
                    if (((BidRecord) data.get(0)).getPrice() >= Double.valueOf(proxyInput)) {
                        ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_than_crprice));
                        return;
                    }
                }
                // 出价不能为0
                if (finalOfferPrice == 0) {
                    ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_than_zero));
                    return;
                }
                // 出价必须同阶梯对齐
                if (showDialog) {
                    // The grouping is (not the start price && start price nonzero && off-step) ||
                    // (start price 0 && off-step), so an off-step proxy price equal to a nonzero
                    // start price is accepted.
                    if ((Double.parseDouble(proxyInput) != (ItemDetailFragment.getItemDetail(fragment).getOpPrice())) && ItemDetailFragment.getItemDetail(fragment).getOpPrice() != 0 && !MarginUtils.isAligned(finalOfferPrice, finalStep)
                            || (ItemDetailFragment.getItemDetail(fragment).getOpPrice() == 0 && !MarginUtils.isAligned(finalOfferPrice, finalStep))) {
                        AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), finalOfferPrice, finalStep, priceInput);
                        return;
                    }
                } else {
                    if (!MarginUtils.isAligned(finalOfferPrice, finalStep)) {
                        AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), finalOfferPrice, finalStep, priceInput);
                        return;
                    }
                }
                // Loading is shown before the request map is built; ProxyBidResponseHandler hides
                // it for every reply code.
                fragment.showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("trust_price", proxyInput);
                map.put("item_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getItemId()));
                map.put("room_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getRoomId()));
                map.put("user_nickname", InvoiceStorage.getMemberId());
                map.put("user_account", InvoiceStorage.getTenantId());
                map.put("user_auction_vip", InvoiceStorage.getToken());
                map.put("batch_number", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getBatchNumber()));
                Log.e("auction.debug", " ItemDetailFragment__onClick: 委托代理！！" + map.get("item_id"));
                dialog.dismiss();
                // The handler gets the raw input and this map, so it can store the price and read
                // room_id back out.
                ItemDetailFragment.getViewModel(fragment).requestRoomEnter(map, new ProxyBidResponseHandler(this, proxyInput, map));
            } else {
                ToastUtils.showToast(fragment.getString(R.string.agree_proxy_price_not_null));
            }
        } else {
            ToastUtils.showToast(fragment.getString(R.string.agree_proxy_price));
        }
    }
}
