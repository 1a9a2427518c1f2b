/*
 * A plain row object whose getTime and setTime read and write the same reqTime field as
 * getReqTime; apiId and pageId are public, so nothing enforces the pairing.
 */
package app.home.model;

import java.io.Serializable;

/**
 * When an API was last fetched, one row per (apiId, pageId) in the ApiTime table. apiId 1 is the
 * home page data (pageId = the page), apiId 2 the app info (pageId -1). reqTime is in millis.
 */
public class ApiTime implements Serializable {

  public int apiId;
  public int pageId;
  public long reqTime;

  public ApiTime(int apiId, int pageId, long reqTime) {
    this.apiId = apiId;
    this.pageId = pageId;
    this.reqTime = reqTime;
  }

  public int getApiId() {
    return apiId;
  }

  public int getPageId() {
    return pageId;
  }

  public long getReqTime() {
    return reqTime;
  }

  /** Same value as getReqTime. */
  public long getTime() {
    return reqTime;
  }

  public void setTime(long time) {
    this.reqTime = time;
  }

  @Override
  public String toString() {
    // Prints all three fields with their names, e.g. ApiTime{apiId=1, pageId=-1, reqTime=500}.
    return "ApiTime{" +
        "apiId=" + apiId +
        ", pageId=" + pageId +
        ", reqTime=" + reqTime +
        '}';
  }
}
