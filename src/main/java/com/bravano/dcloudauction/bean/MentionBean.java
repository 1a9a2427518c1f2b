/*
 * Plain holder for four strings: the mention address and phone, plus self_name and self_number,
 * each read and written through its own getter and setter.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;

public class MentionBean implements Serializable {

    /**
     * mentionAddress and mentionPhone are camelCase while the other two are snake_case, so any
     * name-based JSON mapping needs keys spelled exactly the same way.
     */
    public String mentionAddress;
    public String mentionPhone;
    public String self_name;
    public String self_number;

    public String getMentionAddress() {
        return mentionAddress;
    }

    public void setMentionAddress(String mentionAddress) {
        this.mentionAddress = mentionAddress;
    }

    public String getMentionPhone() {
        return mentionPhone;
    }

    public void setMentionPhone(String mentionPhone) {
        this.mentionPhone = mentionPhone;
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
}
