/*
 * A mutable holder for the order request. Every field except item_list is a public string with a
 * plain getter and setter. getMapParams turns the whole bean into the string map that is sent,
 * writing item_list as a JSON array, so the same set of keys goes out whatever was filled in.
 * Nothing here checks that the amounts are numbers or that the fields agree with one another.
 */
package com.bravano.dcloudauction.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;

/**
 * The order to create from the selected lots: lots (item_ids and the item_list details), amounts,
 * margin use, delivery, invoice, buyer message and payment type.
 */
public class OrderQueryBean {

    /**
     * All string fields start null. Each is copied under its own name by getMapParams, so a field
     * left unset still goes out with an empty value.
     */
    public String room_id;
    public String account;
    /**
     * item_ids is passed on exactly as set, while item_list is serialized. Nothing here keeps the
     * two consistent.
     */
    public String item_ids;
    /**
     * JsonObject elements are sent as Gson writes them, keeping whatever keys each object has.
     */
    public List<JsonObject> item_list;
    /**
     * The amount and margin fields are text, so no rounding or number format is applied here; they
     * are sent exactly as set.
     */
    public String room_margin;
    public String order_amount;
    public String balance_amount;
    public String room_margin_payment;
    public String room_margin_refund;
    public String use_margin;
    /**
     * post_type is sent together with all the receive_ and self_ fields. None of them is dropped
     * or blanked according to post_type.
     */
    public String post_type;
    public String receive_name;
    public String receive_address;
    public String receive_phone;
    public String self_name;
    public String self_number;
    public String invoice_type;
    public String buyer_message;
    public String payment_type;
    /**
     * user_identifier and userIdentifier are separate fields sent under separate keys, so setting
     * one leaves the other empty in the request.
     */
    public String user_identifier;
    public String nick_name;
    public String userIdentifier;
    public String companyId;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getItem_ids() {
        return item_ids;
    }

    public void setItem_ids(String item_ids) {
        this.item_ids = item_ids;
    }

    public List<JsonObject> getItem_list() {
        return item_list;
    }

    /**
     * The list reference itself is kept, so changes made to that list later show up in the next
     * getMapParams.
     */
    public void setItem_list(List<JsonObject> item_list) {
        this.item_list = item_list;
    }

    public String getRoom_margin() {
        return room_margin;
    }

    public void setRoom_margin(String room_margin) {
        this.room_margin = room_margin;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getRoom_margin_payment() {
        return room_margin_payment;
    }

    public void setRoom_margin_payment(String room_margin_payment) {
        this.room_margin_payment = room_margin_payment;
    }

    public String getRoom_margin_refund() {
        return room_margin_refund;
    }

    public void setRoom_margin_refund(String room_margin_refund) {
        this.room_margin_refund = room_margin_refund;
    }

    public String getUse_margin() {
        return use_margin;
    }

    public void setUse_margin(String use_margin) {
        this.use_margin = use_margin;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getSelf_name() {
        return self_name;
    }

    public void setSelf_name(String self_name) {
        this.self_name = self_name;
    }

    public String getSelf_number() {
        return self_number;
    }

    public void setSelf_number(String self_number) {
        this.self_number = self_number;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getUser_identifier() {
        return user_identifier;
    }

    public void setUser_identifier(String user_identifier) {
        this.user_identifier = user_identifier;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The request keys of this bean. A HashMap, because the request builders take one; a null value
     * is sent as an empty text.
     */
    public HashMap<String, String> getMapParams() {
        // A new map is built on every call. Editing it does not touch the bean, and the bean's
        // later changes do not reach it.
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", room_id == null ? "" : room_id);
        params.put("account", account == null ? "" : account);
        params.put("item_ids", item_ids == null ? "" : item_ids);
        params.put("room_margin", room_margin == null ? "" : room_margin);
        params.put("order_amount", order_amount == null ? "" : order_amount);
        params.put("balance_amount", balance_amount == null ? "" : balance_amount);
        params.put("room_margin_payment", room_margin_payment == null ? "" : room_margin_payment);
        params.put("room_margin_refund", room_margin_refund == null ? "" : room_margin_refund);
        params.put("use_margin", use_margin == null ? "" : use_margin);
        params.put("post_type", post_type == null ? "" : post_type);
        params.put("receive_name", receive_name == null ? "" : receive_name);
        params.put("receive_address", receive_address == null ? "" : receive_address);
        params.put("receive_phone", receive_phone == null ? "" : receive_phone);
        params.put("self_name", self_name == null ? "" : self_name);
        params.put("self_number", self_number == null ? "" : self_number);
        params.put("invoice_type", invoice_type == null ? "" : invoice_type);
        params.put("buyer_message", buyer_message == null ? "" : buyer_message);
        params.put("payment_type", payment_type == null ? "" : payment_type);
        params.put("user_identifier", user_identifier == null ? "" : user_identifier);
        params.put("nick_name", nick_name == null ? "" : nick_name);
        // Both identifier spellings are sent, each from its own field.
        params.put("userIdentifier", userIdentifier == null ? "" : userIdentifier);
        params.put("companyId", companyId == null ? "" : companyId);
        // A new Gson on each call writes the objects as a JSON array. For example, one object
        // {"id":"5"} gives [{"id":"5"}], and a null list gives "[]" rather than "".
        params.put("item_list", item_list == null ? "[]" : new Gson().toJson(item_list));
        // The map always holds the same 23 keys, item_list included.
        return params;
    }
}
