/*
 * Models one auction item as read from JSON: its ids, name, cover, four prices, company, room and
 * end time. Besides the getters, it formats an estimated price range into display text, builds
 * cover URLs through AppInfo, joins room order and name into a display name, and converts the end
 * time from seconds to milliseconds. Equality and hashing cover every serialized field but leave
 * out the local id, which the constructor never sets and callers assign through setId.
 */
package app.home.model;

import cn.touchv.auction.R;

import app.eventbus.AppConstants;
import app.image.AppInfo;
import app.util.AppContext;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class HomeItem2 implements Serializable {

  /**
   * Gson skips this local id on read and write when exposure rules are enabled, so it never comes
   * from JSON.
   */
  @Expose(deserialize = false, serialize = false)
  public int id;
  /** Item id */
  @SerializedName("ak1")
  public int itemId;
  @SerializedName("ak2")
  public String identifier;
  /** Item name */
  @SerializedName("ak3")
  public String name;
  /** Item cover */
  @SerializedName("ak4")
  public String cover;
  /** Item est min price */
  @SerializedName("ak5")
  public double priceLow;
  /** Item est max price */
  @SerializedName("ak6")
  public double priceHigh;
  /** Item retail price */
  @SerializedName("ak7")
  public double retailPrice;
  /** Item op price */
  @SerializedName("ak8")
  public double opPrice;
  /** Item company id */
  @SerializedName("akg")
  public int companyId;
  @SerializedName("idf")
  public String companyIdentifier;
  @SerializedName("rid")
  public int roomId;
  @SerializedName("ak9")
  public String roomOrder;
  /** Item end time */
  @SerializedName("akh")
  public long endTime;

  public HomeItem2(int itemId, String itemIdentifier, String itemName, String itemCover,
      double itemEstPriceLow, double itemEstPriceHigh, double itemRetPrice, double itemOpPrice,
      int itemCompanyId, long itemEndTime, String itemCompanyIdentifier, int roomId,
      String itemRoomOrder) {
    this.endTime = itemEndTime;
    this.itemId = itemId;
    this.identifier = itemIdentifier;
    this.name = itemName;
    this.cover = itemCover;
    this.priceLow = itemEstPriceLow;
    this.priceHigh = itemEstPriceHigh;
    this.retailPrice = itemRetPrice;
    this.opPrice = itemOpPrice;
    this.companyId = itemCompanyId;
    this.companyIdentifier = itemCompanyIdentifier;
    this.roomId = roomId;
    this.roomOrder = itemRoomOrder;
  }

  /**
   * Chooses one of three outcomes in order. A low bound of exactly -1 gives the no_price text, and
   * both bounds above zero give a range. Anything else, such as 0 and 500 or 300 and 0, also gives
   * no_price.
   */
  public static String formatPriceRange(double itemEstPriceLow, double itemEstPriceHigh) {
    String itemPrice;
    if (itemEstPriceLow == -1) {
      itemPrice = AppContext.getString(R.string.no_price);
    } else if (itemEstPriceLow > 0 && itemEstPriceHigh > 0) {
      // Each bound is wrapped in a BigDecimal, formatted with the shared DECIMAL_FORMAT and placed
      // into the rmb_str resource; for 100 and 250, the two formatted pieces are joined with " -
      // ".
      String priceStrLow = AppConstants.DECIMAL_FORMAT.format(new BigDecimal(itemEstPriceLow));
      String priceStrHigh = AppConstants.DECIMAL_FORMAT.format(new BigDecimal(itemEstPriceHigh));
      itemPrice =
          AppContext.getFormattedString(R.string.rmb_str, priceStrLow)
              + " - "
              + AppContext.getFormattedString(R.string.rmb_str, priceStrHigh);
    } else {
      itemPrice = AppContext.getString(R.string.no_price);
    }
    return itemPrice;
  }

  public String getCompanyIdentifier() {
    return companyIdentifier;
  }

  public int getItemId() {
    return itemId;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getDisplayName() {
    // Plain concatenation, so roomOrder "12" and name "Vase" give "12 Vase", and a null part
    // appears as the text "null".
    return roomOrder + " " + name;
  }

  public String getName() {
    return name;
  }

  public String getCover() {
    return cover;
  }

  public String getCoverUrl(String type) {
    return AppInfo.buildItemImageUrl(this, cover, type);
  }

  public double getPriceLow() {
    return priceLow;
  }

  public double getPriceHigh() {
    return priceHigh;
  }

  public double getRetailPrice() {
    return retailPrice;
  }

  public int getCompanyId() {
    return companyId;
  }

  /**
   * A negative stored value is clamped to 0 and written back into the field. After the first call,
   * equals, hashCode and toString see 0 instead of the original number.
   */
  public double getOpPrice() {
    if (opPrice < 0) {
      opPrice = 0;
    }
    return opPrice;
  }

  public int getId() {
    return id;
  }

  public void setId(int _id) {
    id = _id;
  }

  /** Item end time in millis */
  public long getEndTimeMillis() {
    // endTime holds seconds, so 90 becomes 90000; the multiplication is done in long arithmetic.
    return endTime * 1000;
  }

  public long getEndTime() {
    return endTime;
  }

  /** As of unix timestamp */
  public void setEndTime(long itemEndTime) {
    endTime = itemEndTime;
  }

  public int getRoomId() {
    return roomId;
  }

  public String getRoomOrder() {
    return roomOrder;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeItem2 homeItem = (HomeItem2) o;
    // Doubles are compared with Double.compare, which treats NaN as equal to itself and 0.0 as
    // different from -0.0. This matches how Objects.hash boxes them in hashCode.
    return itemId == homeItem.itemId &&
        Double.compare(homeItem.priceLow, priceLow) == 0 &&
        Double.compare(homeItem.priceHigh, priceHigh) == 0 &&
        Double.compare(homeItem.retailPrice, retailPrice) == 0 &&
        Double.compare(homeItem.opPrice, opPrice) == 0 &&
        companyId == homeItem.companyId &&
        endTime == homeItem.endTime &&
        roomId == homeItem.roomId &&
        Objects.equals(identifier, homeItem.identifier) &&
        Objects.equals(name, homeItem.name) &&
        Objects.equals(cover, homeItem.cover) &&
        Objects.equals(companyIdentifier, homeItem.companyIdentifier) &&
        Objects.equals(roomOrder, homeItem.roomOrder);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal items always share a hash
    // code.
    return Objects.hash(itemId, identifier, name, cover, priceLow, priceHigh, retailPrice, opPrice,
        companyId, endTime, companyIdentifier, roomId, roomOrder);
  }

  @Override
  public String toString() {
    // Unlike equals, the text includes the local id.
    return "HomeItem{" +
        "_id=" + id +
        ", itemId=" + itemId +
        ", itemIdentifier='" + identifier + '\'' +
        ", itemName='" + name + '\'' +
        ", itemCover='" + cover + '\'' +
        ", itemEstPriceLow=" + priceLow +
        ", itemEstPriceHigh=" + priceHigh +
        ", itemRetPrice=" + retailPrice +
        ", itemOpPrice=" + opPrice +
        ", itemCompanyId=" + companyId +
        ", itemEndTime=" + endTime +
        ", itemCompanyIdentifier='" + companyIdentifier + '\'' +
        ", roomId=" + roomId +
        ", itemRoomOrder='" + roomOrder + '\'' +
        '}';
  }
}
