/*
 * Builds the header map each API request carries and, on the signed path, derives up to three
 * signatures and encrypts the payload. Callers start from a build* method, which assembles a JSON
 * body from the stored AccessToken and optionally the logged-in user. That body passes through
 * putUserParams, putUserParamsDefault or putParamsWithToken to putParams or putParamsWithSign, and
 * both end in putAllParams. putAllParams compares the content and encrypt types against the plain
 * ones to decide whether X-NO, X-AS and X-DT are signed and encrypted or left plain.
 * ResponseParser later feeds the same header values back into signPayload to decrypt the reply, so
 * callers keep this map.
 */
package app.net.request;

import android.util.Log;

import com.android.awsomedemo.DemoTool;

import com.blankj.utilcode.util.RomUtils;
import app.util.DeviceUtils;
import app.eventbus.AppConfig;
import app.eventbus.AppConstants;
import app.base.AuctionApp;
import app.image.AccessToken;
import app.image.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParams
{

    /**
     * Passes eight values to DemoTool.socialESona in a fixed order. The last is a fresh random
     * UUID, so the input differs on every call even for equal arguments.
     */
    public static String signHeader(String timestamp,String appId,String userId,String token){
        String[] array = new String[8];
        array[0] = token;
        array[1] = userId;
        array[2]= DemoTool.socialETeemo();
        array[3]= timestamp;
        array[4]= appId;
        array[5]= "2";
        array[6]= AppConstants.market;
        array[7]= UUID.randomUUID().toString();
        return DemoTool.socialESona(array);
    }
    /**
     * Uses the shared values also used by signHeader plus DemoTool.socialEVayne(), in a different
     * order. signatureNo is the X-NO value, so this runs after X-NO is known.
     */
    public static String signBody(String signatureNo, String timestamp, String appId, String userId, String token){
        String[] array = new String[9];
        array[0]= DemoTool.socialETeemo();
        array[1]= signatureNo;
        array[2]= appId;
        array[3]= timestamp;
        array[4]=DemoTool.socialEVayne();
        array[5]= token;
        array[6]= "2";
        array[7]= userId;
        array[8]= AppConstants .market;
        return DemoTool.socialESona(array);
    }

    /**
     * Produces the key for socialECaitlyn in putAllParams and for socialEJinx in
     * ResponseParser.decryptResponse. Both sides must pass identical token, signatureNo,
     * timestamp, appId and userId, which is why decryptResponse reads them back from the request
     * headers.
     */
    public  static String signPayload(String token,String signatureNo,String timestamp,String appId,String userId)
    {
        String[] array = new String[9];

        array[0]=token;
        array[1]=signatureNo;
        array[2]=timestamp;
        array[3]=DemoTool.socialETeemo();
        array[4]=appId;
        array[5]="2";
        array[6]=AppConstants.market;
        array[7]=DemoTool.socialEQuinn();
        array[8]=userId;
        return DemoTool.socialESona(array);
    }

    /**
     * Pattern "z" yields only the short time-zone name of the default zone, used for X-TZ.
     */
    public static SimpleDateFormat zoneFormat = new SimpleDateFormat("z", Locale.CHINA);

    /**
     * Fills a missing user or token with "-1" and goes to putParams. That is the plain path: X-NO
     * becomes "-1", X-AS is empty and X-DT is the raw data.
     */
    public static void putUserParams(Map<String, String> paramMap, String data, String fingerPrint) throws UnsupportedEncodingException {
        String getUserID = "-1";
        String userType = "-1";
        String token = "-1";

        UserInfo getUserIfo = AuctionApp.getInstance().getUserInfo();
        if (getUserIfo != null) {
            getUserID = String.valueOf(getUserIfo.getUserId());
            userType = String.valueOf(getUserIfo.getUserType());
        }

        AccessToken getActoken = AuctionApp.getInstance().getConfigValue();
        if (getActoken != null) {
            token = getActoken.getDeviceTokenOrDefault();
        }
        putParams(paramMap, getUserID, userType, data, fingerPrint, token);
    }

    public static void putParams(Map<String, String> paramMap, String userId, String userType, String data, String fingerPrint, String token) throws UnsupportedEncodingException{
        putAllParams(paramMap, userId, userType, DemoTool.socialESivir(), DemoTool.socialELux(), data, fingerPrint, token);
    }

    /**
     * Uses the same "-1" defaults as putUserParams but routes to putParamsWithSign. Its content
     * and encrypt types are what putAllParams checks to sign and encrypt.
     */
    public static void putUserParamsDefault(Map<String, String> paramMap, String data, String fingerPrint) throws UnsupportedEncodingException {

        String getUserID = "-1";
        String userType = "-1";
        String token = "-1";

        UserInfo getUserIfo = AuctionApp.getInstance().getUserInfo();
        if (getUserIfo != null) {
            getUserID = String.valueOf(getUserIfo.getUserId());
            userType = String.valueOf(getUserIfo.getUserType());
        }

        AccessToken getActoken = AuctionApp.getInstance().getConfigValue();
        if (getActoken != null) {
            token = getActoken.getDeviceTokenOrDefault();
        }
        putParamsWithSign(paramMap, getUserID, userType, data, fingerPrint, token);

    }

    /**
     * The caller supplies the user id and type. Only the token comes from AccessToken, and it is
     * "-1" when there is none.
     */
    public static void putParamsWithToken(Map<String, String> paramMap, String userId, String userType, String data, String fingerPrint) throws UnsupportedEncodingException {
        String token = "-1";
        AccessToken getActoken = AuctionApp.getInstance().getConfigValue();
        if (getActoken != null) {
            token = getActoken.getDeviceTokenOrDefault();
        }

        putParamsWithSign(paramMap, userId, userType, data, fingerPrint, token);
    }

    public static void putParamsWithSign(Map<String, String> paramMap, String userId, String userType, String data, String fingerPrint, String token) throws UnsupportedEncodingException
    {
        putAllParams(paramMap, userId, userType, DemoTool.socialEMissFortune(), DemoTool.socialEAshe(), data, fingerPrint, token);
    }


    /**
     * The timestamp is taken once, so X-TS, X-TZ and every signature share it. X-NO is computed
     * before X-AS and X-DT because signBody and signPayload take it as input.
     */
    public  static void putAllParams(Map<String, String> paramMap, String userId, String userType, String contentType, String encryptType, String data, String fingerPrint, String token) throws UnsupportedEncodingException
    {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String appId = String.valueOf(1587365345);
        paramMap.put("X-APPID", appId);
        paramMap.put("X-UID", userId);
        paramMap.put("X-UT", userType);
        paramMap.put("X-VER", DemoTool.socialETeemo());
        paramMap.put("X-OS", "2");
        paramMap.put("X-MK", AppConstants.market);
        paramMap.put("X-TS", timestamp);
        // Parses the timestamp string back, so the zone label refers to the same instant as X-TS.
        paramMap.put("X-TZ", zoneFormat.format(new Date(Long.parseLong(timestamp))));
        paramMap.put("X-TK", token);
        paramMap.put("X-AT", contentType);
        paramMap.put("X-CT", encryptType);
        paramMap.put("X-SEQ", String.valueOf(AppConstants.nextSeq()));
        paramMap.put("X-F", fingerPrint);
        String no = "-1";
        // With both types plain, X-NO stays "-1". If either type differs, X-NO is the signHeader
        // result, so a request that is only encrypted still gets a real X-NO for its key.
        if (!contentType.equals(DemoTool.socialESivir()) || !encryptType.equals(DemoTool.socialELux())) {
            no = signHeader(timestamp, appId, userId, token);
        }
        paramMap.put("X-NO", no);
        // X-AS depends only on the content type. With the plain type it is sent as an empty string
        // rather than left out.
        if (!contentType.equals(DemoTool.socialESivir())) {
            String as = signBody(no, timestamp, appId, userId, token);
            paramMap.put("X-AS", as);
        } else {
            paramMap.put("X-AS", "");
        }
        // The encrypted result is URL-encoded as UTF-8 before it goes into the map. The plain
        // branch puts data in unchanged.
        if (!encryptType.equals(DemoTool.socialELux())) {
            String secretKey = signPayload(token, no, timestamp, appId, userId);
            String encodedData =  DemoTool.socialECaitlyn(secretKey, data);
            String encryptedData = URLEncoder.encode(encodedData, "UTF-8");
            paramMap.put("X-DT", encryptedData);
        } else {
            paramMap.put("X-DT", data);
        }
    }


    /**
     * The fingerPrint argument is stored under "token". Tablets report deviceType "2", other
     * devices "1".
     */
    public static JSONObject buildBaseJson(String fingerPrint) throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("token", fingerPrint);
        jsonObj.put("os", "2");
        jsonObj.put("osEdition", AppConstants.osEdition);
        jsonObj.put("deviceType", DeviceUtils.isTablet() ? "2" : "1");
        jsonObj.put("deviceModel", RomUtils.getRomInfo().toString());
        jsonObj.put("screenSize", String.valueOf(DeviceUtils.getScreenSize()));
        jsonObj.put("market", AppConstants.market);
        jsonObj.put("appId", String.valueOf(1587365345));
        jsonObj.put("v", DemoTool.socialETeemo());
        return jsonObj;
    }

    /**
     * With no stored AccessToken the object stays empty and is still returned.
     */
    public static JSONObject buildDeviceJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        AccessToken getActoken = AuctionApp.getInstance().getConfigValue();
        if (getActoken != null) {
            jsonObj.put("token", getActoken.getDeviceTokenOrDefault());
            jsonObj.put("companyId", String.valueOf(getActoken.getCompanyId()));
            jsonObj.put("companyIdentifier", getActoken.getCompanyIdentifier());
            jsonObj.put("appId", getActoken.getAppId());
            jsonObj.put("appIdentifier", getActoken.getAppIdentifier());
            jsonObj.put("marketId", AppConstants.market);
            jsonObj.put("v", DemoTool.socialETeemo());

        }
        return jsonObj;
    }

    /**
     * User fields are added on top of whatever buildDeviceJson produced, even when that is empty.
     */
    public static JSONObject buildUserJson() throws JSONException {
        JSONObject jsonObj = buildDeviceJson();
        UserInfo userInfo = AuctionApp.getInstance().getUserInfo();
        if (userInfo != null) {
            jsonObj.put("userId", String.valueOf(userInfo.getUserId()));
            jsonObj.put("userIdentifier", userInfo.getUserIdentifier());
            jsonObj.put("userType", String.valueOf(userInfo.getUserType()));
        }
        return jsonObj;
    }

    /**
     * The headers get the fixed user, type and token "-1" and fingerprint "00000000". The caller's
     * fingerPrint reaches only the JSON body.
     */
    public static HashMap<String, String> buildBaseParams(String fingerPrint) throws UnsupportedEncodingException, JSONException {
        JSONObject jsonObj = buildBaseJson(fingerPrint);
        HashMap<String, String> paramMap = new HashMap<>();
        putParamsWithSign(paramMap, "-1", "-1", jsonObj.toString(), "00000000", "-1");
        return paramMap;
    }

    /**
     * The headers carry fingerprint "00000001" and the stored token, but the user fields are "-1".
     */
    public static HashMap<String, String> buildDeviceParams() throws UnsupportedEncodingException, JSONException {
        JSONObject jsonObj = buildDeviceJson();
        HashMap<String, String> paramMap = new HashMap<>();
        putParamsWithToken(paramMap, "-1", "-1", jsonObj.toString(), "00000001");
        return paramMap;
    }

    public static HashMap<String, String> buildApiParams(String fingerPrint) throws UnsupportedEncodingException, JSONException {
        return buildApiParamsEnc(fingerPrint, true);
    }

    /**
     * enc true takes the signed path through putUserParamsDefault; false takes the plain path
     * through putUserParams.
     */
    public static HashMap<String, String> buildApiParamsEnc(String fingerPrint, boolean enc) throws UnsupportedEncodingException, JSONException {
        JSONObject jsonObj = buildDeviceJson();
        return buildEncodedParams(fingerPrint, jsonObj, enc);
    }

    public static HashMap<String, String> buildUserApiParams(String fingerPrint) throws UnsupportedEncodingException, JSONException {
        JSONObject jsonObj = buildUserJson();
        return buildApiParamsJson(fingerPrint, jsonObj);
    }

    /**
     * JSONObject.put replaces existing keys, so extra entries override user and device fields of
     * the same name.
     */
    public static HashMap<String, String> buildSpecUserParams(String fingerPrint, HashMap<String, String> specParam) throws UnsupportedEncodingException, JSONException {
        JSONObject jsonObj = buildUserJson();
        for (Map.Entry<String, String> kv : specParam.entrySet()) {
            jsonObj.put(kv.getKey(), kv.getValue());
        }
        // only the keys of the extra parameters are logged, so session and device tokens stay out
        // of the log
        Log.e("MySendParam", "genSpecUserParam: " + specParam.keySet());
        return buildApiParamsJson(fingerPrint, jsonObj);
    }

    public static HashMap<String, String> buildApiParamsJson(String fingerPrint, JSONObject jsonObj) throws UnsupportedEncodingException {
        return buildEncodedParams(fingerPrint, jsonObj, true);
    }

    public static HashMap<String, String> buildEncodedParams(String fingerPrint, JSONObject jsonObj, boolean enc) throws UnsupportedEncodingException {
        HashMap<String, String> paramMap = new HashMap<>();
        if (enc) {
            putUserParamsDefault(paramMap, jsonObj.toString(), fingerPrint);
        } else {
            putUserParams(paramMap, jsonObj.toString(), fingerPrint);
        }
        // Every build through here also triggers reportDeviceInfo, after the map is filled.
        reportDeviceInfo();
        return paramMap;
    }

    /**
     * The Completable is subscribed without a scheduler, so the four DemoTool calls run on the
     * calling thread before this returns. Anything they throw goes to the empty error handler and
     * is dropped.
     */
    public static void reportDeviceInfo() {
        if (!AppConfig.skipReport) {
            rx.Completable.fromEmitter(emitter -> {
                DemoTool.socialEJanna(AuctionApp.getInstance());
                DemoTool.socialEKatarina(Runtime.getRuntime());
                DemoTool.socialEAkali(AuctionApp.getInstance());
                DemoTool.socialEAnnie(AuctionApp.getInstance());
            }).subscribe(() -> {}, throwable -> {});
        }
    }
}
