/*
 * Carries the user's two stored invoice records, company and personal, in data. Both record types
 * reuse InvoiceDataBean, so code that reads an order's invoice can read either one.
 */
package com.bravano.dcloudauction.response;

import com.bravano.dcloudauction.bean.InvoiceDataBean;

import app.net.request.BaseResponse2;

/**
 * Reply of getInvoice: the company (ent) and the personal (indi) invoice record of the user.
 */
public class InvoiceResponse extends BaseResponse2 {

    /**
     * Each of ent and indi is null until set, so check them separately before use.
     */
    public static class DataBean {

        /** Same fields as the invoice stored with an order. */
        public static class EntBean extends InvoiceDataBean {
        }

        /** Same fields as the invoice stored with an order. */
        public static class IndiBean extends InvoiceDataBean {
        }

        /**
         * EntBean and IndiBean add no fields to InvoiceDataBean, so either can be passed wherever
         * an InvoiceDataBean is expected.
         */
        public EntBean ent;
        public IndiBean indi;

        public EntBean getEnt() {
            return ent;
        }

        public void setEnt(EntBean ent) {
            this.ent = ent;
        }

        public IndiBean getIndi() {
            return indi;
        }

        public void setIndi(IndiBean indi) {
            this.indi = indi;
        }

    }

    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
