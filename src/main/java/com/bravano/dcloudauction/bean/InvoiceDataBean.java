/*
 * A plain holder of invoice fields as strings. Each field is reachable both as a public field and
 * through a getter and setter, with no checks or conversion.
 */
package com.bravano.dcloudauction.bean;

/**
 * Invoice record as stored with an order (personal: header only; company: all fields).
 */
public class InvoiceDataBean {

    /**
     * All fields start null. Nothing here fills a default or checks which fields a given
     * invoice_type needs.
     */
    public String header;
    public String id_code;
    public String register_address;
    public String register_phone;
    /**
     * bank and bank_account are separate texts, and nothing here joins or validates them.
     */
    public String bank;
    public String bank_account;
    public String invoice_type;
    /**
     * mtime is kept as text and never parsed here.
     */
    public String mtime;

    public String getHeader() {
        return header;
    }

    /**
     * Setters store the value as given, null included.
     */
    public void setHeader(String header) {
        this.header = header;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getRegister_phone() {
        return register_phone;
    }

    public void setRegister_phone(String register_phone) {
        this.register_phone = register_phone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

}
