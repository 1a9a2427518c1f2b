/*
 * Holds two counts read from JSON under Gson serialized names, plus a local id that Gson skips in
 * both directions when exposure rules are enabled.
 */
package app.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCounter implements Serializable {

  @Expose(deserialize = false, serialize = false)
  public int id;
  @SerializedName("au1")
  public int viewCount;
  @SerializedName("ak1")
  public int itemCount;

  public int getId() {
    return id;
  }

  public int getViewCount() {
    return viewCount;
  }

  public int getItemCount() {
    return itemCount;
  }
}
