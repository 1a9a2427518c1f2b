/*
 * Wraps a single UserAdsaInfoBean given at construction and returned by getAdsaInfo.
 */
package app.event;

import com.bravano.dcloudauction.bean.UserAdsaInfoBean;

public class AdsaInfoEvent {

    public UserAdsaInfoBean adsaInfo;

    public UserAdsaInfoBean getAdsaInfo() {
        return adsaInfo;
    }

    public AdsaInfoEvent(UserAdsaInfoBean adsaInfo) {
        this.adsaInfo = adsaInfo;
    }
}
