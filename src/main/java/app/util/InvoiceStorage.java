/*
 * Reads the current user's fields from the AppSession singleton on every call and keeps invoice
 * details as strings in a per-user SharedPreferences file through SPUtils. Nothing is cached, so
 * each getter reflects whichever user is in the session when it is called.
 */
package app.util;

import app.base.AppSession;

import com.blankj.utilcode.util.SPUtils;

public class InvoiceStorage {

    public static String getUserId() {
        return String.valueOf(AppSession.getInstance().getUserInfo().getUserId());
    }

    /**
     * Returns the nickname passed through String.valueOf; getTenantId likewise returns the
     * account, and getToken returns getUserAuctionVip.
     */
    public static String getMemberId() {
        return String.valueOf(AppSession.getInstance().getUserInfo().getNickname());
    }

    public static String getTenantId() {
        return String.valueOf(AppSession.getInstance().getUserInfo().getAccount());
    }

    public static int getUserType() {
        return AppSession.getInstance().getUserInfo().getUserType();
    }

    public static String getToken() {
        return AppSession.getInstance().getUserInfo().getUserAuctionVip();
    }

    public static String getNickname() {
        return AppSession.getInstance().getUserInfo().getNickname();
    }

    /**
     * The file name is "BasicInfo" followed by the user id, e.g. id 42 gives "BasicInfo42", so
     * saved invoice details stay apart per user and load back only for the same id.
     */
    public static void saveSoftInvoiceInfo(String invoiceBeanStr) {
        SPUtils.getInstance("BasicInfo" + getUserId()).put("sp_invoice_info_soft", invoiceBeanStr);
    }

    public static String loadSoftInvoiceInfo() {
        return SPUtils.getInstance("BasicInfo" + getUserId()).getString("sp_invoice_info_soft");
    }

    public static void savePersonInvoiceInfo(String invoiceBeanStr) {
        SPUtils.getInstance("BasicInfo" + getUserId()).put("sp_invoice_info_person", invoiceBeanStr);
    }

    public static String loadPersonInvoiceInfo() {
        return SPUtils.getInstance("BasicInfo" + getUserId()).getString("sp_invoice_info_person");
    }
}
