/*
 * Carries the app start-up response: update versions and status, agreement and policy links,
 * bottom tab pages and an AppConfig holding the image host. Its static builders read the current
 * AppInfo (getStatus) and AccessToken (getConfigValue) from AuctionApp on every call. They join
 * config.speedUrl, the company identifier, a folder for the kind of image (layout, room or item),
 * the entity identifier and a cover path rewritten by buildCoverUrl. Until both objects and the
 * config are present they return "", so real URLs only come out after those have been loaded.
 */
package app.image;

import android.text.TextUtils;

import app.util.Logger;
import app.base.AuctionApp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.home.model.HomeSection2;
import app.home.model.HomeRoom2;
import app.home.model.HomeItem2;
import app.net.request.BaseResponse2;

/**
 * App 应用强制更新信息
 */
public class AppInfo extends BaseResponse2 {

    //底部tab
    @SerializedName(value = "page")
    public List<PageInfo> pageList;

    /**
     * Also read and written through getInternalServerRule and setInternalServerRule; both accessor
     * pairs share this one field.
     */
    @SerializedName(value = "agreement_f")
    public String agreementF;

    /**
     * Also read and written through getOfflinePay and setOfflinePay, which share this field.
     */
    @SerializedName(value = "agreement_g")
    public String agreementG;

    /**
     * 应用appId
     */
    @SerializedName(value = "app_id")
    public int appId;
    /**
     * 应用建议版本号
     */
    @SerializedName(value = "app_advice_version")
    public String adviceVersion;
    /**
     * 应用强制版本号
     */
    @SerializedName(value = "app_force_version")
    public String forceVersion;
    /**
     * 应用更新状态
     */
    @SerializedName(value = "app_update_status")
    public int updateStatus;
    /**
     * Read from the and_share_url key but handed out as the update link through getUpdateUrl.
     */
    @SerializedName(value = "and_share_url")
    public String updateUrl;
    @SerializedName(value = "user_agreement_url")
    public String userAgreementUrl;
    @SerializedName(value = "privacy_policy_url")
    public String privacyPolicyUrl;
    /**
     * Needed by every image builder below; when it is null they all return "".
     */
    @SerializedName(value = "config")
    public AppConfig config;

    /**
     * 注销账号链接
     */
    @SerializedName(value = "user_cancel_url")
    public String userCancelUrl;

    /**
     * Only the value 1 counts as enabled in isAgreementPrivacyEnabled; every other value means
     * disabled.
     */
    @SerializedName(value = "agreement_privacy_status")
    public int agreementPrivacyStatus;

    /**
     * 隐私协议
     */
    @SerializedName(value = "agreement_privacy_url")
    public String agreementPrivacyUrl;

    /**
     * 延迟交货拍卖须知的链接
     */
    @SerializedName(value = "agreement_a")
    public String agreementDelay;

    /**
     * 代拍协议须知的链接
     */
    @SerializedName(value = "agreement_b")
    public String agreementProxy;

    /**
     * 竞买须知的链接
     */
    @SerializedName(value = "agreement_c")
    public String agreementAuction;

    /**
     * 线下收藏须知的链接
     */
    @SerializedName(value = "agreement_d")
    public String agreementOffline;

    /**
     * 递增出价规则
     */
    @SerializedName(value = "agreement_e")
    public String agreementStepPrice;

    /**
     * pageList, agreementF and agreementG are not parameters, so they stay null here until their
     * setters run or Gson fills them.
     */
    public AppInfo(int appId, String adviceVersion, String forceVersion,
                   int updateStatus, String updateUrl,
                   String userAgreementUrl, String privacyPolicyUrl, AppConfig config,
                   int agreementPrivacyStatus, String agreementPrivacyUrl,
                   String agreementDelay, String agreementProxy, String agreementAuction,
                   String agreementOffline, String agreementStepPrice, String userCancelUrl) {
        this.appId = appId;
        this.adviceVersion = adviceVersion;
        this.forceVersion = forceVersion;
        this.updateStatus = updateStatus;
        this.updateUrl = updateUrl;
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.config = config;
        this.agreementPrivacyStatus = agreementPrivacyStatus;
        this.agreementPrivacyUrl = agreementPrivacyUrl;
        this.agreementDelay = agreementDelay;
        this.agreementProxy = agreementProxy;
        this.agreementAuction = agreementAuction;
        this.agreementOffline = agreementOffline;
        this.agreementStepPrice = agreementStepPrice;
        this.userCancelUrl = userCancelUrl;
    }

    public String getUserCancelUrl() {
        return userCancelUrl;
    }

    public String getAgreementG() {
        return agreementG;
    }

    public void setAgreementG(String agreementG) {
        this.agreementG = agreementG;
    }

    public String getAgreementF() {
        return agreementF;
    }

    public void setAgreementF(String agreementF) {
        this.agreementF = agreementF;
    }

    /**
     * The database keeps agreement_f (the internal-server rules page) in its internalServerRule
     * column.
     */
    public String getInternalServerRule() {
        return agreementF;
    }

    public void setInternalServerRule(String internalServerRule) {
        this.agreementF = internalServerRule;
    }

    /**
     * The database keeps agreement_g in its offlinePay column.
     */
    public String getOfflinePay() {
        return agreementG;
    }

    public void setOfflinePay(String offlinePay) {
        this.agreementG = offlinePay;
    }

    /**
     * Decided by the status flag alone: only 1 means required, and neither version string is
     * compared here.
     */
    public boolean isUpdateRequired() {
        return updateStatus == 1;
    }

    public boolean isAgreementPrivacyEnabled() {
        return agreementPrivacyStatus == 1;
    }

    public int getAgreementPrivacyStatus() {
        return agreementPrivacyStatus;
    }

    public String getAgreementStepPrice() {
        return agreementStepPrice;
    }

    public String getAgreementPrivacyUrl() {
        return agreementPrivacyUrl;
    }

    public String getAgreementDelay() {
        return agreementDelay;
    }

    public String getAgreementProxy() {
        return agreementProxy;
    }

    public String getAgreementAuction() {
        return agreementAuction;
    }

    public String getAgreementOffline() {
        return agreementOffline;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public int getAppId() {
        return appId;
    }

    public AppConfig getConfig() {
        return config;
    }

    public String getAdviceVersion() {
        return adviceVersion;
    }

    public String getForceVersion() {
        return forceVersion;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public List<PageInfo> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageInfo> pageList) {
        this.pageList = pageList;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appId=" + appId +
                ", adviceVersion='" + adviceVersion + '\'' +
                ", forceVersion='" + forceVersion + '\'' +
                ", updateStatus=" + updateStatus +
                ", updateUrl='" + updateUrl + '\'' +
                ", userAgreementUrl='" + userAgreementUrl + '\'' +
                ", privacyPolicyUrl='" + privacyPolicyUrl + '\'' +
                ", config=" + config +
                ", appBottomBtnList=" + pageList +
                '}';
    }

    public static String buildHomeSectionImageUrl(HomeSection2 section, String imageUrl) {
        // The default type "/t0." rewrites a cover such as "x/t1.png" to "x/t0.png" before it is
        // placed under the layout folder.
        return buildHomeSectionImageUrlWithType(section, imageUrl, "/t0.");
    }

    /**
     * 构造布局相关图片链接
     */
    public static String buildHomeSectionImageUrlWithType(HomeSection2 section, String imageUrl, String type) {
        // Looked up on every call rather than cached, so each URL follows the latest stored app
        // info and token.
        AppInfo appInfo = AuctionApp.getInstance().getStatus();
        AccessToken deviceInfo = AuctionApp.getInstance().getConfigValue();

        // If either object is still missing, control falls through to the empty result.
        if (appInfo != null && deviceInfo != null) {
            AppConfig config = appInfo.getConfig();

            if (config != null) {
                String url = buildCoverUrl(imageUrl, type);
                // Example: speedUrl H, company C, section identifier S and cover "x/t1.png" with
                // the default type give H/files/C/image/layout/S/x/t0.png. section must be
                // non-null because its identifier is always read here.
                return config.getSpeedUrl() + "/files/" + deviceInfo.getCompanyIdentifier() + "/image/layout/" + section.getIdentifier() + "/" + url;
            }
        }

        // An empty string rather than null, so callers can pass the result on without a null
        // check.
        return "";
    }

    /**
     * 构造会场图片链接
     */
    public static String buildRoomImageUrl(HomeRoom2 room, String imageUrl) {
        AppInfo appInfo = AuctionApp.getInstance().getStatus();
        AccessToken deviceInfo = AuctionApp.getInstance().getConfigValue();

        if (appInfo != null && deviceInfo != null) {
            AppConfig config = appInfo.getConfig();

            if (config != null) {
                // Logs a fixed tag on every built room URL; the URL itself is not logged.
                Logger.log("image_T1");
                // "/t1." is the type that buildCoverUrl leaves unchanged, so room covers keep
                // their stored path.
                String url = buildCoverUrl(imageUrl, "/t1.");
                return config.getSpeedUrl() + "/files/" + deviceInfo.getCompanyIdentifier() + "/image/room/" + room.getIdentifier() + "/" + url;
            }
        }
        return "";
    }

    /**
     * 构造商品图片地址
     *
     * @param type 需要使用什么样子的图片类型
     */
    public static String buildItemImageUrl(HomeItem2 item, String itemCover, String type) {
        AppInfo appInfo = AuctionApp.getInstance().getStatus();
        AccessToken deviceInfo = AuctionApp.getInstance().getConfigValue();

        if (appInfo != null && deviceInfo != null) {
            AppConfig config = appInfo.getConfig();

            if (config != null) {
                // type comes from the caller, so any variant can be asked for; "/t1." keeps the
                // cover as stored.
                String url = buildCoverUrl(itemCover, type);
                // Same layout as the section and room URLs, under the item folder and the item's
                // identifier.
                return config.getSpeedUrl() + "/files/" + deviceInfo.getCompanyIdentifier() + "/image/item/" + item.getIdentifier() + "/" + url;
            }
        }
        return "";
    }

    /**
     * 将封面地址中的 "/t1." 替换为指定的图片类型
     */
    public static String buildCoverUrl(String cover, String type) {
        // A null or empty cover gives "", and the builders then return a URL that ends in "/"
        // right after the identifier.
        if (TextUtils.isEmpty(cover)) {
            return "";
        }
        String url = cover;
        // type must be non-null because equals is called on it; "/t1." skips the rewrite
        // altogether.
        if (!type.equals("/t1.")) {
            // String.replace swaps every "/t1." in the path, and a cover without "/t1." comes back
            // unchanged.
            url = cover.replace("/t1.", type);
        }
        // Logs a fixed message only; the chosen URL is not included.
        Logger.log("cover 使用 url " );
        return url;
    }
}
