/*
 * Application base that other code reaches through the static instance. It holds three LiveData
 * values shared across the app, builds one Retrofit lazily under a lock and keeps a server/local
 * clock pair. onCreate must have run before getInstance or getRetrofit is used, since instance is
 * null until then.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.touchv.auction.R;

import app.image.AccessToken;
import app.image.AppInfo;
import app.image.UserInfo;
import app.pay.init.VersionCheck;
import app.util.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The running application: the shared token, user and app-info values (as LiveData, so every
 * UserViewModel sees the same ones), the Retrofit instance of ApiService and the server clock.
 * AppSession extends it, and DCloudApplication extends AppSession.
 */
public class AuctionApp extends Application {

    /**
     * System property that overrides the backend base URL (R.string.server_base_url). It is read
     * when Retrofit is first built, so set it before the first request.
     */
    public static final String BASE_URL_PROPERTY = "auction.base.url";

    /**
     * Written once in onCreate; volatile so that threads other than the main one see it.
     */
    public static volatile AuctionApp instance;

    /**
     * MutableLiveData.setValue must be called on the main thread. Other threads use postValue, and
     * getValue returns that value only after it has been applied.
     */
    public final MutableLiveData<AccessToken> tokenLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<AppInfo> appInfoLiveData = new MutableLiveData<>();

    /**
     * Server time in ms and the local time in ms at which it was taken; the current server time
     * is serverTime + (now - localTime).
     */
    public volatile long serverTime;
    public volatile long localTime;

    private Retrofit retrofit;

    public static AuctionApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext and instance are set before VersionCheck.init, so code it runs can reach
        // either.
        AppContext.initContext(this);
        instance = this;
        VersionCheck.init(this);
    }

    /**
     * The call adapter is the synchronous one: the repositories already run on the io scheduler
     * and read the result right after subscribe returns.
     */
    public static Retrofit getRetrofit() {
        return getInstance().retrofit();
    }

    /**
     * synchronized makes concurrent first calls build a single instance.
     */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Each request gets 15 s to connect and 30 s to read.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Retrofit requires the base URL to end in '/' and throws IllegalArgumentException
            // while building otherwise.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Drops the built Retrofit, so the next request reads the base URL again. */
    public synchronized void resetRetrofit() {
        // Services already created from the old instance keep the old base URL.
        retrofit = null;
    }

    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset and falls back to the resource.
        if (url == null || url.isEmpty()) {
            url = getString(R.string.server_base_url);
        }
        return url;
    }

    public MutableLiveData<AccessToken> getTokenLiveData() {
        return tokenLiveData;
    }

    public MutableLiveData<UserInfo> getUserLiveData() {
        return userLiveData;
    }

    public MutableLiveData<AppInfo> getAppInfoLiveData() {
        return appInfoLiveData;
    }

    /** The device token (AppDeviceInfo) the app runs with, or null before setToken. */
    public AccessToken getConfigValue() {
        return tokenLiveData.getValue();
    }

    /**
     * The current user (guest or member), or null before one is loaded. Not named getUser():
     * Context already has a getUser() returning UserHandle (hidden in the SDK, present in the
     * android-all jar this builds against), which a UserInfo getter cannot override.
     */
    public UserInfo getUserInfo() {
        return userLiveData.getValue();
    }

    /** The app info from getAppInfo, or null before it is loaded. */
    public AppInfo getStatus() {
        return appInfoLiveData.getValue();
    }

    /** The server-side app configuration: the same app info as getStatus(). */
    public AppInfo getConfig() {
        return getStatus();
    }

    /**
     * Stores a server time in ms. The local moment is taken with it, so a caller that has only the
     * server time (the socket's ontime) keeps the pair consistent; setLocalTime may refine it.
     */
    public void setServerTime(long serverTime) {
        // Example: setServerTime(1000000) at local time 5000000 gives, at local time 5002000, a
        // server time of 1000000 + 2000 = 1002000.
        this.serverTime = serverTime;
        this.localTime = System.currentTimeMillis();
    }

    /**
     * Changes only the local half, so the value must be the local moment that matches the stored
     * serverTime.
     */
    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /**
     * Returns the stored value, not the current server time; callers add now - localTime
     * themselves.
     */
    public long getServerTime() {
        return serverTime;
    }

    public long getLocalTime() {
        return localTime;
    }
}
