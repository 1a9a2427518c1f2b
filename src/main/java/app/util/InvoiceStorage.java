package app.util;

import app.base.AppSession;

import f.c.a.a.B;

public class InvoiceStorage {

    /**
     * Every value comes from the current AppSession user, so getUser() must be non-null or these
     * throw NullPointerException.
     */
    public static String getUserId() {
        return String.valueOf(AppSession.getInstance().getUser().getUserId());
    }

    public static String getMemberId() {
        return String.valueOf(AppSession.getInstance().getUser().getMemberId());
    }

    public static String getTenantId() {
        return String.valueOf(AppSession.getInstance().getUser().getTenantId());
    }

    public static int getUserType() {
        return AppSession.getInstance().getUser().getUserType();
    }

    public static String getToken() {
        return AppSession.getInstance().getUser().getToken();
    }

    public static String getNickname() {
        return AppSession.getInstance().getUser().getNickname();
    }

    /**
     * The storage name is per user: user id 42 gives "BasicInfo42", which keeps each user's
     * invoice data apart.
     */
    public static void saveSoftInvoiceInfo(String invoiceBeanStr) {
        B.a("BasicInfo" + getUserId()).b("sp_invoice_info_soft", invoiceBeanStr);
    }

    public static String loadSoftInvoiceInfo() {
        return B.a("BasicInfo" + getUserId()).c("sp_invoice_info_soft");
    }

    /**
     * Same per-user name as the soft info, under a different key.
     */
    public static void savePersonInvoiceInfo(String invoiceBeanStr) {
        B.a("BasicInfo" + getUserId()).b("sp_invoice_info_person", invoiceBeanStr);
    }

    public static String loadPersonInvoiceInfo() {
        return B.a("BasicInfo" + getUserId()).c("sp_invoice_info_person");
    }
}
