/*
 * Profile of the signed-in user, mapped by Gson from the user_* and related JSON keys. loginStatus
 * and lastLoginTime are excluded from JSON when Gson honours @Expose, so the app keeps them itself
 * through the constructor and setLoginStatus. Helpers turn raw values into display values: gender
 * becomes a localized label, nickname and logo become non-null strings, and user type 2 marks a
 * business user.
 */
package app.image;

import android.text.TextUtils;

import cn.touchv.auction.R;

import app.util.AppContext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_identifier")
    public String userIdentifier;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("user_logo_url")
    public String logoUrl;
    @SerializedName("user_nickname")
    public String nickname;
    @SerializedName("user_sex")
    public int gender;
    @SerializedName("user_pn")
    public String mobile;
    @Expose(serialize = false, deserialize = false)
    public int loginStatus;
    @Expose(serialize = false, deserialize = false)
    public long lastLoginTime;

    @SerializedName(value = "verify_type")
    public String verifyType;

    @SerializedName(value = "user_account")
    public String account;

    public String getVerifyType() {
        return verifyType;
    }

    /**
     * Only type 2 counts; every other value, including an unset 0, is treated as not a business
     * user.
     */
    public boolean isBusinessUser() {
        return userType == 2;
    }

    @SerializedName(value = "user_auction_vip")
    public String userAuctionVip;

    /**
     * 显示的 性别
     */
    public String getGenderLabel() {
        // Only 2 gives the female label; any other value, including 0 when the key is missing,
        // shows male.
        if (gender == 2){
            return AppContext.getString(R.string.female);
        }
        return AppContext.getString(R.string.male);
    }
    public String getAccount() {
        return account;
    }

    /**
     * The parameter order differs from the field order: account comes before userAuctionVip, with
     * verifyType last, so positional callers must follow this order.
     */
    public UserInfo(int userId, String userIdentifier, int userType, String logoUrl, String nickname, int gender,
                    String mobile, int loginStatus, long lastLoginTime,
                    String account ,String userAuctionVip ,String verifyType) {
        this.userId = userId;
        this.userIdentifier = userIdentifier;
        this.userType = userType;
        this.logoUrl = logoUrl;
        this.nickname = nickname;
        this.gender = gender;
        this.mobile = mobile;
        this.loginStatus = loginStatus;
        this.lastLoginTime = lastLoginTime;
        this.account = account;
        this.userAuctionVip = userAuctionVip;
        this.verifyType = verifyType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserAuctionVip() {
        return userAuctionVip;
    }

    /**
     * null or empty gives ""; any other value is returned as stored, whether or not it starts with
     * "http".
     */
    public String getLogoUrlOrEmpty() {
        if (TextUtils.isEmpty(logoUrl)) {
            return "";
        }
        if (logoUrl.startsWith("http")) {
            return logoUrl;
        }

        return logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Turns a null or empty nickname into "" so callers always get a non-null string.
     */
    public String getNicknameOrEmpty() {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * @return 获取用户性别
     */
    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }


    @Override
    public String toString() {
        // Labelled "User" and leaves out the account field.
        return "User{" +
                "userId=" + userId +
                ", userIdentifier='" + userIdentifier + '\'' +
                ", userType=" + userType +
                ", logoUrl='" + logoUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", mobile='" + mobile + '\'' +
                ", loginStatus=" + loginStatus +
                ", lastLoginTime=" + lastLoginTime +
                ", userAuctionVip=" + userAuctionVip +
                ", verifyType=" + verifyType +
                '}';
    }
}
