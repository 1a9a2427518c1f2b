/*
 * Models one home page section read from JSON, with its ids, type, title, line count, page and
 * title flag. The rooms and images it shows are not part of the JSON; they are attached afterwards
 * through setRooms and setImages. A few helpers turn the raw integers into decisions: whether the
 * title is shown, which layout applies, and whether the section is the special kind.
 */
package app.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HomeSection2 implements Serializable {

  @Expose(deserialize = false, serialize = false)
  public int id;
  @SerializedName("se1")
  public int sectionId;
  @SerializedName("se2")
  public String identifier;
  @SerializedName("se3")
  public int type;
  @SerializedName("se4")
  public String title;
  @SerializedName("se5")
  public int lineCount;
  @SerializedName("se6")
  public int pageId;
  @SerializedName("se7")
  public int titleShow;

  /**
   * Gson skips both lists; they stay null until the setters run.
   */
  @Expose(deserialize = false, serialize = false)
  public List<HomeRoom2> rooms;
  @Expose(deserialize = false, serialize = false)
  public List<HomeImage> images;

  public HomeSection2(int sectionId, String sectionIdentifier, int sectionType, String sectionTitle,
      int sectionLineCount, int pageId, int titleShow) {
    this.sectionId = sectionId;
    this.identifier = sectionIdentifier;
    this.type = sectionType;
    this.title = sectionTitle;
    this.lineCount = sectionLineCount;
    this.pageId = pageId;
    this.titleShow = titleShow;
  }

  public int getSectionId() {
    return sectionId;
  }

  public String getIdentifier() {
    return identifier;
  }

  public int getPageId() {
    return pageId;
  }

  public int getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public int getLineCount() {
    return lineCount;
  }

  public List<HomeRoom2> getRooms() {
    return rooms;
  }

  public void setRooms(List<HomeRoom2> roomList) {
    this.rooms = roomList;
  }

  public int getId() {
    return id;
  }

  public void setId(int _id) {
    id = _id;
  }

  public int getTitleShow() {
    return titleShow;
  }

  /**
   * Only exactly 1 counts as shown; 0 or any other value gives false.
   */
  public boolean isTitleShown() {
    return titleShow == 1;
  }

  /** 2 for section type 30, otherwise 1. */
  public int getLayoutType() {
    if (type == 30) {
      return 2;
    } else {
      return 1;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeSection2 that = (HomeSection2) o;
    // rooms are compared element by element through HomeRoom2.equals. HomeImage does not override
    // equals, so images match only when both lists hold the very same objects in the same order.
    return sectionId == that.sectionId &&
        type == that.type &&
        lineCount == that.lineCount &&
        pageId == that.pageId &&
        titleShow == that.titleShow &&
        Objects.equals(identifier, that.identifier) &&
        Objects.equals(title, that.title) &&
        Objects.equals(rooms, that.rooms) &&
        Objects.equals(images, that.images);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals; image hashes are identity-based, which stays consistent with
    // that comparison.
    return Objects.hash(sectionId, identifier, type, title, lineCount, pageId, titleShow, rooms,
        images);
  }

  public boolean isSpecialType() {
    // True only for type 35; it is independent of getLayoutType, which checks for 30.
    return type == 35;
  }

  public List<HomeImage> getImages() {
    return images;
  }

  public void setImages(List<HomeImage> imageList) {
    this.images = imageList;
  }
}
