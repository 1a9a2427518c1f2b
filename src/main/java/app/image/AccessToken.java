/*
 * Holds the app and company identity plus token status returned by the server, on top of the
 * common response fields from BaseResponse2, with Gson mapping the JSON keys onto the fields.
 * appId and deviceToken carry @Expose with both directions off, so they stay out of JSON whenever
 * Gson honours @Expose and are filled by the constructor or setters instead.
 * generateDeviceIdentifier makes a fresh random identifier, and getDeviceTokenOrDefault gives
 * callers a non-null token.
 */
package app.image;

import app.util.AppContext;
import app.util.HashUtils;

import app.net.request.BaseResponse2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * 用户设备Token
 */
public class AccessToken extends BaseResponse2 {

    @Expose(serialize = false, deserialize = false)
    public int appId;

    /**
     * 应用标志identifier
     */
    @SerializedName(value = "appIdentifier")
    public String appIdentifier;

    /**
     * 应用类型
     */
    @SerializedName(value = "appType")
    public int appType;


    /**
     * 商家标志identifier
     */
    @SerializedName(value = "companyId")
    public int companyId;


    @SerializedName(value = "companyIdentifier")
    public String companyIdentifier;


    /**
     * token状态
     */
    @SerializedName("token_is_exist")
    public int tokenStatus;

    @SerializedName(value = "token_time")
    public long tokenTime;

    /**
     * 用来标志设备的 token
     */
    @Expose(serialize = false, deserialize = false)
    public String deviceToken;

    public AccessToken(int appId, String appIdentifier, int appType, int companyId, String companyIdentifier,
                       int tokenStatus, long tokenTime
    ) {
        this.appId = appId;
        this.appIdentifier = appIdentifier;
        this.appType = appType;
        this.companyId = companyId;
        this.companyIdentifier = companyIdentifier;
        this.tokenStatus = tokenStatus;
        this.tokenTime = tokenTime;
    }

    public int getTokenStatus() {
        return tokenStatus;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public int getAppType() {
        return appType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyIdentifier() {
        return companyIdentifier;
    }


    public long getTokenTime() {
        return tokenTime;
    }

    /**
     * Falls back to "-1" only when no token was set; an empty string is returned as it is.
     */
    public String getDeviceTokenOrDefault() {
        String deviceToken = this.deviceToken;
        if (deviceToken == null) {
            return "-1";
        }

        return deviceToken;
    }


    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }


    /**
     * Concatenates the package name, a random UUID, "_" and the current millis, then MD5-hashes
     * the result with HashUtils.md5. Each call yields a different value, so a caller that needs a
     * stable device id must keep the first result, for example with setDeviceToken.
     */
    public static String generateDeviceIdentifier() {
        String packageName = AppContext.getContext().getPackageName();
        // The UUID keeps two calls in the same millisecond apart, and the timestamp adds further
        // spread.
        final String token = packageName + UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
        return HashUtils.md5(token);
    }

    @Override
    public String toString() {
        // Labels the output "AppDeviceInfo" and ends with getStatus() from the base response.
        return "AppDeviceInfo{" +
                "appId=" + appId +
                ", appIdentifier='" + appIdentifier + '\'' +
                ", appType=" + appType +
                ", companyId=" + companyId +
                ", companyIdentifier='" + companyIdentifier + '\'' +
                ", tokenStatus=" + tokenStatus +
                ", tokenTime=" + tokenTime +
                ", deviceToken='" + deviceToken + '\'' +
                "} status -- " + getStatus();
    }
}
