/*
 * Builds and shows the app's confirmation dialogs, each pairing a title and message from
 * AppContext string resources with two buttons whose listeners do the actual work. Every method
 * follows the same order: construct an AlertDialog on the given context, call build(), set title,
 * message and buttons, and call show() last. Reset dialogs give their listener the same inputs
 * used to compose the message, so the value written on confirm matches the one displayed. Event
 * dialogs hand off to listeners that post to EventBus.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.AlertDialog;

import cn.touchv.auction.R;

public class AuctionDialogs {

    /**
     * The caller supplies the confirm action; the negative button gets an empty lambda, so
     * declining runs no code of its own.
     */
    public static void showCancelConfirmDialog(Context context, View.OnClickListener posListener) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice_simple));
        iosDialog.setMessage(AppContext.getString(R.string.user_cancel_msg));
        iosDialog.setPositiveButton(AppContext.getString(R.string.user_cancel_confirm), posListener);
        iosDialog.setNegativeButton(AppContext.getString(R.string.let_me_think), v -> {

        });
        iosDialog.show();
    }

    /**
     * The message reads price_not_rule, then price in decimal, then click_to_reset; confirming
     * writes that same price into priceView through PriceResetListener, while cancel does nothing.
     */
    public static void showPriceResetDialog(Context context, long price, TextView priceView) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(AppContext.getString(R.string.price_not_rule) + price + AppContext.getString(R.string.click_to_reset));
        iosDialog.setPositiveButton(AppContext.getString(R.string.dialog_query_reset), new PriceResetListener(priceView, price));
        iosDialog.setNegativeButton(AppContext.getString(R.string.cancel), new PriceCancelListener());
       iosDialog.show();
    }

    /**
     * The message and PriceWithStepResetListener both call MarginUtils.calculatePrice with the
     * same finalOfferPrice and step, so the number written into finalPriceView is recomputed from
     * exactly the inputs behind the displayed one.
     */
    public static void showFinalPriceResetDialog(Context context, long finalOfferPrice, long step, TextView finalPriceView) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(AppContext.getString(R.string.price_not_rule) + MarginUtils.calculatePrice(finalOfferPrice, step) + AppContext.getString(R.string.click_to_reset));
        iosDialog.setPositiveButton(AppContext.getString(R.string.dialog_query_reset), new PriceWithStepResetListener(finalPriceView, finalOfferPrice, step));
        iosDialog.setNegativeButton(AppContext.getString(R.string.cancel), new FinalPriceCancelListener());
        iosDialog.show();
    }

    /**
     * One of two dialogs here built with setCancelable(false); confirming posts an
     * InvoiceTypeHolder for invoiceType, and declining posts CancelCheckEvent and then EmptyEvent.
     */
    public static void showAddInvoiceDialog(Context context, String message, String invoiceType) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(message);
        iosDialog.setCancelable(false);
        iosDialog.setPositiveButton(AppContext.getString(R.string.add_immediately), new AddInvoiceListener(invoiceType));
        iosDialog.setNegativeButton(AppContext.getString(R.string.let_me_think), new InvoiceThinkListener());
        iosDialog.show();
    }

    /**
     * The message and MarginResetListener both use MarginUtils.calculateMargin(margin, step), so
     * confirming writes into marginView a margin computed from the same numbers the message
     * showed.
     */
    public static void showMarginResetDialog(Context context, TextView marginView, long margin, long step) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(AppContext.getString(R.string.margin_not_rule) + MarginUtils.calculateMargin(margin, step) + AppContext.getString(R.string.click_to_reset));
        iosDialog.setPositiveButton(AppContext.getString(R.string.dialog_query_reset), new MarginResetListener(marginView, margin, step));
        iosDialog.setNegativeButton(AppContext.getString(R.string.cancel), new InvoiceMarginCancelListener());
        iosDialog.setNegativeButton(AppContext.getString(R.string.let_me_think), new InvoiceMarginThinkListener());
        iosDialog.show();
    }

    /**
     * Confirming posts an ItemKey holding roomId; declining runs RoomThinkListener, whose onClick
     * is empty.
     */
    public static void showAddMarginDialog(Context context, String message, String roomId) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(message);
        iosDialog.setPositiveButton(AppContext.getString(R.string.add_margin_right_now), new AddMarginListener(roomId));
        iosDialog.setNegativeButton(AppContext.getString(R.string.let_me_think), new RoomThinkListener());
        iosDialog.show();
    }

    /**
     * Confirming posts a ClearEvent; declining runs an empty listener.
     */
    public static void showCertificationDialog(Context context, String content) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(content);
        iosDialog.setPositiveButton(AppContext.getString(R.string.certification), new CertificationListener());
        iosDialog.setNegativeButton(AppContext.getString(R.string.let_me_think), new CertificationThinkListener());
        iosDialog.show();
    }

    /**
     * Non-cancelable like showAddInvoiceDialog; confirming posts CancelMarginStatusEvent, and
     * cancelling posts CancelMarginChoseEvent and then EmptyEvent.
     */
    public static void showQueryDialog(Context context, String content) {
        AlertDialog iosDialog = new AlertDialog(context);

        iosDialog.build();
        iosDialog.setTitle(AppContext.getString(R.string.dialog_title_notice));
        iosDialog.setMessage(content);
        iosDialog.setCancelable(false);
        iosDialog.setPositiveButton(AppContext.getString(R.string.query), new QueryListener());
        iosDialog.setNegativeButton(AppContext.getString(R.string.cancel), new QueryCancelListener());
        iosDialog.show();
    }
}
