/*
 * Response extending BaseResponse2 with one extra field, guestUser, a UserInfo that is public and
 * also has a getter and setter.
 */
package app.auction.model;

import app.image.UserInfo;

import app.net.request.BaseResponse2;

public class CurrentUserRecord extends BaseResponse2 {
    public UserInfo guestUser;

    public UserInfo getGuestUser() {
        return guestUser;
    }

    public void setGuestUser(UserInfo guestUser) {
        this.guestUser = guestUser;
    }

}
