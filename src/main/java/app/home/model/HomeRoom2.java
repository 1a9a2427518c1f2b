/*
 * Models one auction room: its ids, company, name, type, and several times stored as Unix seconds,
 * with getters that multiply them by 1000 for millisecond use. It also carries four section
 * display values and a list of HomeItem2 that Gson skips; these are set through the full
 * constructor or the setters. getDelayedEndMillis adds the delay settings to the last item's end
 * to give a delayed end time. Equality covers the JSON fields plus sectionCover and the item list,
 * but not the local id or the other three section values.
 */
package app.home.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HomeRoom2 implements Serializable {

  /**
   * Local id, skipped by Gson on read and write when exposure rules are enabled; only the full
   * constructor and setId assign it.
   */
  @Expose(deserialize = false, serialize = false)
  public int id;
  @SerializedName("au1")
  public int roomId;
  @SerializedName("au2")
  public String identifier;
  @SerializedName("au3")
  public int companyId;
  @SerializedName("idf")
  public String companyIdentifier;
  @SerializedName("au4")
  public String name;
  @SerializedName("au5")
  public int type;
  /** Room start. */
  @SerializedName("au6")
  public long startTime;
  /** Room end. */
  @SerializedName("au7")
  public long endTime;
  /** Room pre start. */
  @SerializedName("au8")
  public long preStartTime;

  /** Last item end */
  @SerializedName("au10")
  public long lastItemEnd;
  /**
   * Read as a number of minutes by getDelayedEndMillis, which multiplies it by 60000.
   */
  @SerializedName("au11")
  public long lastItemDelayTime;
  @SerializedName("au12")
  public int lastItemDelayMaxCount;

  /**
   * These four section values mirror the cover, name, click type and click URL held by
   * RelSectionRoom2, and are filled through the full constructor or their setters.
   */
  @Expose(deserialize = false, serialize = false)
  public String sectionCover;
  @Expose(deserialize = false, serialize = false)
  public String sectionName;
  @Expose(deserialize = false, serialize = false)
  public int sectionClickType;
  @Expose(deserialize = false, serialize = false)
  public String sectionClickUrl;

  /**
   * Gson does not fill this list; it is null until passed to the full constructor or setItemList.
   */
  @Expose(deserialize = false, serialize = false)
  public List<HomeItem2> itemList;

  /**
   * Sets only the three times; every other field keeps its default of 0 or null.
   */
  public HomeRoom2(long roomStart, long roomEnd, long roomPreStart) {
    this.startTime = roomStart;
    this.endTime = roomEnd;
    this.preStartTime = roomPreStart;
  }

  /** Full constructor */
  public HomeRoom2(int _id, int roomId, String roomIdentifier, int roomCompanyId,
      String roomCompanyIdentifier, String roomName, int roomType, long roomStart, long roomEnd,
      long roomPreStart, long lastItemEnd, long lastItemDelayTime, int lastItemDelayMaxCount,
      String roomSectionCover, String roomSectionName, int roomSectionClickType,
      String roomSectionClickUrl, List<HomeItem2> itemList) {
    this.id = _id;
    this.roomId = roomId;
    this.identifier = roomIdentifier;
    this.companyId = roomCompanyId;
    this.companyIdentifier = roomCompanyIdentifier;
    this.name = roomName;
    this.type = roomType;
    this.startTime = roomStart;
    this.endTime = roomEnd;
    this.preStartTime = roomPreStart;
    this.lastItemEnd = lastItemEnd;
    this.lastItemDelayTime = lastItemDelayTime;
    this.lastItemDelayMaxCount = lastItemDelayMaxCount;
    this.sectionCover = roomSectionCover;
    this.sectionName = roomSectionName;
    this.sectionClickType = roomSectionClickType;
    this.sectionClickUrl = roomSectionClickUrl;
    this.itemList = itemList;
  }

  /**
   * Sets the JSON fields only; id stays 0, and the section values and item list stay 0 or null
   * until set.
   */
  public HomeRoom2(int roomId, String roomIdentifier, int roomCompanyId,
      String roomCompanyIdentifier, String roomName, int roomType, long roomStart, long roomEnd,
      long roomPreStart, long lastItemEnd, long lastItemDelayTime, int lastItemDelayMaxCount) {
    this.roomId = roomId;
    this.identifier = roomIdentifier;
    this.companyId = roomCompanyId;
    this.companyIdentifier = roomCompanyIdentifier;
    this.name = roomName;
    this.type = roomType;
    this.startTime = roomStart;
    this.endTime = roomEnd;
    this.preStartTime = roomPreStart;
    this.lastItemEnd = lastItemEnd;
    this.lastItemDelayTime = lastItemDelayTime;
    this.lastItemDelayMaxCount = lastItemDelayMaxCount;
  }

  public int getRoomId() {
    return roomId;
  }

  public String getIdentifier() {
    return identifier;
  }

  public int getCompanyId() {
    return companyId;
  }

  public String getDisplayName() {
    // TextUtils.isEmpty treats both null and "" as empty, so callers always get a non-null string.
    if (TextUtils.isEmpty(name)) {
      return "";
    } else {
      return name;
    }
  }

  public String getSafeSectionName() {
    // Applies the same null-to-empty rule as getDisplayName, here to sectionName.
    if (TextUtils.isEmpty(sectionName)) {
      return "";
    } else {
      return sectionName;
    }
  }

  public String getName() {
    return name;
  }

  public String getSectionCover() {
    return sectionCover;
  }

  public void setSectionCover(String roomSectionCover) {
    this.sectionCover = roomSectionCover;
  }

  public long getLastItemEnd() {
    return lastItemEnd;
  }

  /** Last item end in millis */
  public long getLastItemEndMillis() {
    return lastItemEnd * 1000;
  }

  /** Delayed last item end in millis */
  public long getDelayedEndMillis() {
    // lastItemEnd is in seconds and lastItemDelayTime in minutes. With lastItemEnd 1000, a delay
    // of 2 and a max count of 3, the result is 1000000 + 2 × 60000 × 3 = 1360000. The sum is
    // computed in long arithmetic because lastItemDelayTime is a long.
    return getLastItemEndMillis() + (getLastItemDelayTime() * 60000 * getLastItemDelayMaxCount());
  }

  /** As of unix timestamp */
  public void setLastItemEnd(long lastItemEnd) {
    this.lastItemEnd = lastItemEnd;
  }

  public long getLastItemDelayTime() {
    return lastItemDelayTime;
  }

  /** Maximum number of delays. */
  public int getLastItemDelayMaxCount() {
    return lastItemDelayMaxCount;
  }

  public long getStartTime() {
    return startTime;
  }

  /** Millis rather than seconds. */
  public long getStartTimeMillis() {
    return startTime * 1000;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getEndTimeMillis() {
    return endTime * 1000;
  }

  public long getPreStartTime() {
    return preStartTime;
  }

  public long getPreStartTimeMillis() {
    return preStartTime * 1000;
  }

  public List<HomeItem2> getItemList() {
    return itemList;
  }

  public void setItemList(List<HomeItem2> itemList) {
    this.itemList = itemList;
  }

  public int getId() {
    return id;
  }

  public void setId(int _id) {
    id = _id;
  }

  public int getType() {
    return type;
  }

  public String getCompanyIdentifier() {
    return companyIdentifier;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeRoom2 homeRoom = (HomeRoom2) o;
    // itemList is compared with List.equals, which walks both lists in order and calls
    // HomeItem2.equals on each pair. sectionName, sectionClickType, sectionClickUrl and the local
    // id are left out.
    return roomId == homeRoom.roomId &&
        companyId == homeRoom.companyId &&
        type == homeRoom.type &&
        startTime == homeRoom.startTime &&
        endTime == homeRoom.endTime &&
        preStartTime == homeRoom.preStartTime &&
        lastItemEnd == homeRoom.lastItemEnd &&
        lastItemDelayTime == homeRoom.lastItemDelayTime &&
        lastItemDelayMaxCount == homeRoom.lastItemDelayMaxCount &&
        Objects.equals(identifier, homeRoom.identifier) &&
        Objects.equals(companyIdentifier, homeRoom.companyIdentifier) &&
        Objects.equals(name, homeRoom.name) &&
        Objects.equals(sectionCover, homeRoom.sectionCover) &&
        Objects.equals(itemList, homeRoom.itemList);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, including each item's hash through the list, so
    // equal rooms share a hash code.
    return Objects.hash(roomId, identifier, companyId, companyIdentifier, name, type, startTime,
        endTime, preStartTime, lastItemEnd, lastItemDelayTime, lastItemDelayMaxCount, sectionCover,
        itemList);
  }

  public String getSectionName() {
    return sectionName;
  }

  public void setSectionName(String roomSectionName) {
    this.sectionName = roomSectionName;
  }

  public int getSectionClickType() {
    return sectionClickType;
  }

  public void setSectionClickType(int roomSectionClickType) {
    this.sectionClickType = roomSectionClickType;
  }

  /**
   * Both checks compare the raw sectionClickType; any value other than 1 or 2, including the
   * default 0, makes both return false.
   */
  public boolean isSectionClickTypeOne() {
    return sectionClickType == 1;
  }

  public boolean isSectionClickTypeTwo() {
    return sectionClickType == 2;
  }

  public void setSectionClickUrl(String roomSectionClickUrl) {
    this.sectionClickUrl = roomSectionClickUrl;
  }

  public String getSectionClickUrl() {
    return sectionClickUrl;
  }

  @Override
  public String toString() {
    // Prints the item list through each HomeItem2.toString, so a long list yields a long string.
    return "HomeRoom{" +
        "_id=" + id +
        ", roomId=" + roomId +
        ", roomIdentifier='" + identifier + '\'' +
        ", roomCompanyId=" + companyId +
        ", roomCompanyIdentifier='" + companyIdentifier + '\'' +
        ", roomName='" + name + '\'' +
        ", roomType=" + type +
        ", roomStart=" + startTime +
        ", roomEnd=" + endTime +
        ", roomPreStart=" + preStartTime +
        ", lastItemEnd=" + lastItemEnd +
        ", lastItemDelayTime=" + lastItemDelayTime +
        ", lastItemDelayMaxCount=" + lastItemDelayMaxCount +
        ", roomSectionCover='" + sectionCover + '\'' +
        ", roomSectionName='" + sectionName + '\'' +
        ", roomSectionClickType=" + sectionClickType +
        ", roomSectionClickUrl='" + sectionClickUrl + '\'' +
        ", itemList=" + itemList +
        '}';
  }

}
