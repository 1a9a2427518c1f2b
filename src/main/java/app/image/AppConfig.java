/*
 * Holds the two speed URLs from the config object of the app-info response; AppInfo's image
 * builders put speedUrl in front of every image path, while speedOss2Url is only carried and
 * printed here.
 */
package app.image;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * A null speedUrl would show up as the text "null" at the start of every built image URL.
     */
    @SerializedName(value = "speedUrl")
    public String speedUrl;
    @SerializedName(value = "speedOss2Url")
    public String speedOss2Url;

    public AppConfig(String speedUrl, String speedOss2Url) {
        this.speedUrl = speedUrl;
        this.speedOss2Url = speedOss2Url;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public String getSpeedOss2Url() {
        return speedOss2Url;
    }

    @Override
    public String toString() {
        return "Config{" +
                "speedUrl='" + speedUrl + '\'' +
                ", speedOss2Url='" + speedOss2Url + '\'' +
                '}';
    }
}
