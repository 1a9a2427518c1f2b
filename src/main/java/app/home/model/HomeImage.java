/*
 * Describes one image in a home section, tied to it by sectionId and placed by orderNum.
 * buildCoverUrl passes the cover path and its section to AppInfo, and getRatioKey rewrites the
 * stored ratio into a key.
 */
package app.home.model;

import app.image.AppInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeImage {

  @Expose(deserialize = false, serialize = false)
  public int id;
  @SerializedName("se1")
  public int sectionId;
  @SerializedName("url")
  public String url;
  @SerializedName("aua")
  public String coverUrl;
  @SerializedName("sae")
  public String coverRatio;
  @SerializedName("num")
  public int orderNum;

  /**
   * The local id is not set here and stays 0 until setId is called.
   */
  public HomeImage(int sectionId, String url, String coverUrl, String coverRatio, int orderNum) {
    this.sectionId = sectionId;
    this.url = url;
    this.coverUrl = coverUrl;
    this.coverRatio = coverRatio;
    this.orderNum = orderNum;
  }

  public int getSectionId() {
    return sectionId;
  }

  public String getUrl() {
    return url;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public String buildCoverUrl(HomeSection2 homeSection) {
    return AppInfo.buildHomeSectionImageUrlWithType(homeSection, coverUrl, "/t0.");
  }

  public String getCoverRatio() {
    return coverRatio;
  }

  public int getOrderNum() {
    return orderNum;
  }

  public int getId() {
    return id;
  }

  public void setId(int _id) {
    id = _id;
  }

  /** Ratio key such as "H,16:9" built from the cover ratio. */
  public String getRatioKey() {
    // coverRatio must be non-null because replace is called on it; "4/3" gives "H,4:3".
    String typePrefix = "H,";
    return typePrefix + coverRatio.replace('/', ':');
  }
}
