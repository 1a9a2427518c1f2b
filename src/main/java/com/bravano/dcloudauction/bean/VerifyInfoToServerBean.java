/*
 * Gathers one verification to submit. The caller sets the identity fields and the submitter's
 * account and nickname, then getMapParams produces the request map. It has the fields of
 * VerifyInfoBean except ctime, plus the two user fields. None of the values is checked or
 * normalised here.
 */
package com.bravano.dcloudauction.bean;

import java.util.HashMap;

/**
 * A real-name verification to submit.
 */
public class VerifyInfoToServerBean {

    public String id_card;
    public String phone;
    public String real_name;
    public String verify_type;
    public String bank_number;
    /**
     * Not found in VerifyInfoBean: the submission itself names the account it is for, together
     * with user_nickname.
     */
    public String user_account;
    public String user_nickname;

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(String verify_type) {
        this.verify_type = verify_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * The request keys of this bean. A HashMap, because the request builders take one; a null value
     * is sent as an empty text.
     */
    public HashMap<String, String> getMapParams() {
        // All seven keys are always sent, in a new HashMap on each call, so changing a field
        // afterwards does not alter a map that was already built. A null field becomes an empty
        // text rather than being dropped.
        HashMap<String, String> params = new HashMap<>();
        params.put("id_card", id_card == null ? "" : id_card);
        params.put("phone", phone == null ? "" : phone);
        params.put("real_name", real_name == null ? "" : real_name);
        params.put("verify_type", verify_type == null ? "" : verify_type);
        params.put("bank_number", bank_number == null ? "" : bank_number);
        params.put("user_account", user_account == null ? "" : user_account);
        params.put("user_nickname", user_nickname == null ? "" : user_nickname);
        return params;
    }
}
