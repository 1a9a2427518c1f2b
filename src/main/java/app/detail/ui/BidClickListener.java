/*
 * Validates the price typed into the fragment's bid field and, if it passes, submits one bid. The
 * checks run in a fixed order and the first failure shows a toast or a price-reset dialog and
 * stops: not below the item's start price, not below the first bid record, not below startPrice,
 * not zero, and on a price step. A passing offer goes to AuctionGoodViewModel.submitOffer with
 * BidResponseHandler, which reaches the fragment back through this listener.
 */
package app.detail.ui;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.InvoiceStorage;
import app.util.MarginUtils;
import app.util.ToastUtils;
import app.auction.detail.model.BidRecord;
import app.auction.model2.AuctionGoodViewModel;

import java.util.HashMap;

public class BidClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;
    /**
     * Floor for the third check; it is separate from the item's own start price returned by
     * getOpPrice.
     */
    public final long startPrice;
    /**
     * Picks a reset dialog or a toast for a price below the start price, and also picks the
     * alignment rule.
     */
    public final boolean showDialog;
    /**
     * Sheet holding the bid input; it is dismissed just before the request is sent.
     */
    public final BottomSheetDialog dialog;

    public BidClickListener(
            ItemDetailFragment fragment, long startPrice, boolean showDialog, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.startPrice = startPrice;
        this.showDialog = showDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The field must hold a number, since Double.valueOf throws NumberFormatException on other
        // text; the value is rounded to whole units before the step lookup.
        long finalOfferPrice = Math.round(Double.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()));
        long finalStep = MarginUtils.getStep(finalOfferPrice); // 是所在的步点
        long result = Math.round(Double.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()) - startPrice); // 出价与起始价之差
        double itemOpPrice = ItemDetailFragment.getItemDetail(fragment).getOpPrice();
        // 出价必须大于起拍价
        if (Math.round(Double.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()) - itemOpPrice) < 0) {
            if (showDialog)
                AuctionDialogs.showPriceResetDialog(fragment.getContext(), (long) itemOpPrice, ItemDetailFragment.getCurrentPriceEdit(fragment));
            else
                ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_tan_op));
            return;
        }
        // 出价必须大于当前价格
        if (ItemDetailFragment.getBidAdapter(fragment).getData() != null && ItemDetailFragment.getBidAdapter(fragment).getData().size() > 0) {
            // The first record in the bid adapter is taken as the current price; an offer equal to
            // it gives 0 and is accepted.
            double currentPrice = ((BidRecord) ItemDetailFragment.getBidAdapter(fragment).getData().get(0)).getPrice();
            long curResult = Math.round(Double.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()) - currentPrice);
            if (curResult < 0) {
                ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_tan_cur));
                return;
            }
        }
        // 出价不能低于起始价
        if (result < 0) {
            AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), finalOfferPrice, finalStep, ItemDetailFragment.getCurrentPriceEdit(fragment));
            return;
        }
        // 出价不能为0
        if (finalOfferPrice == 0) {
            ToastUtils.showToast(AppContext.getString(R.string.trust_must_greater_than_zero));
            return;
        }
        ItemDetailFragment.getBidAdapter(fragment).getData();
        // 出价必须同阶梯对齐
        if (showDialog) {
            // && binds tighter than ||: with a nonzero start price an off-step offer is rejected
            // unless it equals the start price exactly, and with a start price of 0 every off-step
            // offer is rejected.
            if ((Double.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()) != (ItemDetailFragment.getItemDetail(fragment).getOpPrice())) && ItemDetailFragment.getItemDetail(fragment).getOpPrice() != 0 && !MarginUtils.isAligned(finalOfferPrice, finalStep)
                    || (ItemDetailFragment.getItemDetail(fragment).getOpPrice() == 0 && !MarginUtils.isAligned(finalOfferPrice, finalStep))) {
                AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), finalOfferPrice, finalStep, ItemDetailFragment.getCurrentPriceEdit(fragment));
                return;
            }
        } else {
            // Here every off-step offer is rejected, even one equal to the start price.
            if (!MarginUtils.isAligned(finalOfferPrice, finalStep)) {
                AuctionDialogs.showFinalPriceResetDialog(fragment.getContext(), finalOfferPrice, finalStep, ItemDetailFragment.getCurrentPriceEdit(fragment));
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getItemId()));
        map.put("room_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getRoomId()));
        map.put("price", ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString());
        map.put("user_nickname", InvoiceStorage.getMemberId());
        map.put("user_account", InvoiceStorage.getTenantId());
        map.put("user_auction_vip", InvoiceStorage.getToken());
        map.put("bid_type", "1");
        map.put("batch_number", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getBatchNumber()));
        fragment.showLoading();
        AuctionGoodViewModel auctionGoodModel = new AuctionGoodViewModel();
        dialog.dismiss();
        auctionGoodModel.submitOffer(map, new BidResponseHandler(this));
    }
}
