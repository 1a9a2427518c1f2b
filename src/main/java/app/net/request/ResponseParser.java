/*
 * Turns an OkHttp response body into a BaseResponse2 subtype. readBody decrypts only when the
 * request's X-CT matches the encrypted type. It does this through decryptResponse, which rebuilds
 * the key from the request headers via RequestParams.signPayload, Base64-decodes the decrypted
 * text and inflates it. Both parse methods then log the body, mark the loading dialog finished and
 * run Gson. For error statuses they post EventBus events and return null; otherwise they record
 * server and local time through syncServerTime.
 */
package app.net.request;

import android.util.Base64;
import android.util.Log;

import com.android.awsomedemo.DemoTool;
import com.google.gson.Gson;

import com.blankj.utilcode.util.ObjectUtils;
import app.util.ServerTimeUtils;
import app.util.Logger;
import app.dialog.LoadingDialog;
import app.base.AuctionApp;
import app.event.ErrorUrlEvent;
import app.event.DismissEvent;
import app.event.UserInfoRefreshEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.zip.InflaterInputStream;

public class ResponseParser {

    public static String decryptResponse(Map<String, String> headers, String responseBody) throws IOException {
        // A body containing "</div>" is taken as an HTML page rather than API data and rejected
        // before decryption.
        if (responseBody.contains("</div>")) {
            throw new IOException("service err");
        }
        // These are the request's header values, so the map must be the one filled by putAllParams
        // for the key to match.
        String signatureNo = headers.get("X-NO");
        String userId = headers.get("X-UID");
        String timestamp = headers.get("X-TS");
        String appId = headers.get("X-APPID");
        String token = headers.get("X-TK");
        String secretKey = RequestParams.signPayload(token, signatureNo, timestamp, appId, userId);
        String decryptedData = DemoTool.socialEJinx(secretKey, responseBody);

        byte[]  decodedData = Base64.decode(decryptedData, 0);
        String decompressedData = inflate(decodedData);
        return decompressedData;
    }

    // Decompresses zlib data into a string.
    public static String inflate(byte[] data) throws IOException {
        byte[] padded = new byte[(data.length + 1)];
        System.arraycopy(data, 0, padded, 0, data.length);
        padded[padded.length - 1] = (byte) 0;
        // Reads one byte at a time until -1. toString() decodes the bytes with the platform
        // default charset.
        try (InflaterInputStream inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(data))) {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512)) {
                while (true) {
                    int read = inflaterInputStream.read();
                    if (read != -1) {
                       byteArrayOutputStream.write(read);
                    } else {
                       byteArrayOutputStream.close();
                       return  byteArrayOutputStream.toString();
                    }
                }
            }
        }
    }

    public static String readBody(ResponseBody response, HashMap<String, String> paramsEnc) throws IOException {
        String body = response.string();
        // Objects.equals tolerates a missing X-CT, which leaves the body as received.
        boolean encrypted = Objects.equals(paramsEnc.get("X-CT"), DemoTool.socialEAshe());
        if (encrypted) {
            body = decryptResponse(paramsEnc, body);
        }
        return body;
    }

    public static <T extends BaseResponse2> void syncServerTime(T response) {
        // For example, time 1000 becomes 1000000 ms. A response with time 0 leaves the stored
        // clocks unchanged.
        long serverTime = response.getTime() * 1000L;
        long localTime = System.currentTimeMillis();
        if (serverTime != 0 && localTime != 0) {
            ServerTimeUtils.saveServerTime(serverTime);
            ServerTimeUtils.saveLocalTime(localTime);
            AuctionApp.getInstance().setServerTime(serverTime);
            AuctionApp.getInstance().setLocalTime(localTime);
            Logger.log("写入时间：st " + serverTime + " lt " + localTime);
        }
    }

    public static <T extends BaseResponse2> T parseResponse(ResponseBody response, HashMap<String, String> paramsEnc, Class<T> clz) throws IOException {
        String body = readBody(response, paramsEnc);
        Logger.log("-----------------");
        Logger.log(body);
        Log.e("auction_status", "parseResp2: " + body);
        Logger.log("-----------------");
        // This runs before Gson, so the dialog is marked finished even if parsing then throws.
        if (!ObjectUtils.isEmpty(LoadingDialog.getInstance())) {
            LoadingDialog.getInstance().setFinished(true);
        }
        Gson gson = new Gson();
        T r = gson.fromJson(body, clz);
        // Gson returns null for an empty body, which is reported as a service error.
        if (r == null) {
            throw new IOException("service err");
        }
        // A system error posts its error URL and returns null without syncing time, so callers
        // must handle null.
        if (r.sysErr()) {
            EventBus.getDefault().post(new ErrorUrlEvent(r.getErrUrl()));
            return null;
        }
        syncServerTime(r);
        return r;
    }

    public static <T extends BaseResponse2> T parseResponseWithKick(ResponseBody response, HashMap<String, String> paramsEnc, Class<T> clz) throws IOException {
        String body = readBody(response, paramsEnc);
        Logger.log("-----------------");
        Logger.log(body);
        Logger.logWithTag("responseParam", "parseResp2KickCheck: " + body);
        Logger.log("-----------------");
        Gson gson = new Gson();
        T r = gson.fromJson(body, clz);
        // Here the dialog is marked finished only after Gson succeeds, unlike in parseResponse.
        if (!ObjectUtils.isEmpty(LoadingDialog.getInstance())) {
            LoadingDialog.getInstance().setFinished(true);
        }
        if (r == null) {
            throw new IOException("service err");
        }
        // The kick status is checked before the system error. The user-info refresh is posted
        // sticky, so subscribers that register later still receive it.
        if (r.respKick()) {
            EventBus.getDefault().post(new DismissEvent());
            EventBus.getDefault().postSticky(new UserInfoRefreshEvent());
            return null;
        }
        if (r.sysErr()) {
            EventBus.getDefault().post(new ErrorUrlEvent(r.getErrUrl()));
            return null;
        }
        syncServerTime(r);
        return r;
    }
}
