/*
 * Plain holder for a stored verification record. Every field is text with a getter and setter, and
 * no method derives or checks anything, so values such as verify_type are kept exactly as
 * received.
 */
package com.bravano.dcloudauction.bean;

/**
 * A stored real-name verification record.
 */
public class VerifyInfoBean {

    /**
     * VerifyInfoToServerBean has every field here except ctime, and adds user_account and
     * user_nickname.
     */
    public String ctime;
    public String verify_type;
    public String real_name;
    public String id_card;
    public String bank_number;
    public String phone;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(String verify_type) {
        this.verify_type = verify_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
