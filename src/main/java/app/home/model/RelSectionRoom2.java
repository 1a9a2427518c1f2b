/*
 * Links a section id to a room id and carries four per-room section values: a cover, name, click
 * type and click URL. These match the section fields HomeRoom2 keeps outside its JSON. Every field
 * but the local id carries a Gson serialized name, and setId assigns that id. It defines no equals
 * or hashCode, so two relations with the same values are still distinct objects.
 */
package app.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelSectionRoom2 implements Serializable {

  @Expose(deserialize = false, serialize = false)
  public int id;
  @SerializedName("se1")
  public int sectionId;
  @SerializedName("au1")
  public int roomId;

  @SerializedName("aua")
  public String roomSectionCover;
  @SerializedName("aub")
  public String roomSectionName;
  @SerializedName("auc")
  public int roomSectionClickType;
  @SerializedName("aud")
  public String roomSectionClickUrl;

  /**
   * The local id is not taken here and stays 0 until setId is called.
   */
  public RelSectionRoom2(int sectionId, int roomId, String roomSectionCover, String roomSectionName,
      int roomSectionClickType, String roomSectionClickUrl) {
    this.sectionId = sectionId;
    this.roomId = roomId;
    this.roomSectionCover = roomSectionCover;
    this.roomSectionName = roomSectionName;
    this.roomSectionClickType = roomSectionClickType;
    this.roomSectionClickUrl = roomSectionClickUrl;
  }

  public String getRoomSectionClickUrl() {
    return roomSectionClickUrl;
  }

  public int getRoomSectionClickType() {
    return roomSectionClickType;
  }

  public int getId() {
    return id;
  }

  public void setId(int _id) {
    id = _id;
  }

  public int getSectionId() {
    return sectionId;
  }

  public int getRoomId() {
    return roomId;
  }

  /**
   * The room this relation points to, given as its roomId; the home repository looks rooms up by it.
   */
  public int getIdentifier() {
    // Returns the same value as getRoomId.
    return roomId;
  }

  public String getRoomSectionCover() {
    return roomSectionCover;
  }

  public String getRoomSectionName() {
    return roomSectionName;
  }

  @Override
  public String toString() {
    // Lists every field, local id included.
    return "RelSectionRoom{" +
        "_id=" + id +
        ", sectionId=" + sectionId +
        ", roomId=" + roomId +
        ", roomSectionCover='" + roomSectionCover + '\'' +
        ", roomSectionName='" + roomSectionName + '\'' +
        ", roomSectionClickType=" + roomSectionClickType +
        ", roomSectionClickUrl='" + roomSectionClickUrl + '\'' +
        '}';
  }
}
