/*
 * Gson-mapped home sections response in which each list is read from a short JSON key (se, au, ak,
 * rsau, ruk, rsad) and exposed through a getter. Sections, rooms and items arrive as flat lists,
 * and separate relation lists link sections to rooms, rooms to item counters, and sections to
 * images. A list stays null when its key is absent from the JSON.
 */
package f.m.a.n.home.data;

import com.google.gson.annotations.SerializedName;
import app.home.model.HomeItem2;
import app.home.model.HomeCounter;
import app.home.model.HomeImage;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import app.home.model.RelSectionRoom2;
import app.net.request.BaseResponse2;

import java.util.List;

public class HomeSectionResp extends BaseResponse2 {
    @SerializedName("se")
    public List<HomeSection2> sections;
    @SerializedName("au")
    public List<HomeRoom2> rooms;
    @SerializedName("ak")
    public List<HomeItem2> items;
    @SerializedName("rsau")
    public List<RelSectionRoom2> relSectionRooms;
    @SerializedName("ruk")
    public List<HomeCounter> relRoomItems;
    @SerializedName("rsad")
    public List<HomeImage> relSectionImages;

    public List<RelSectionRoom2> getRelSectionRooms() {
        return relSectionRooms;
    }

    public List<HomeCounter> getRelRoomItems() {
        return relRoomItems;
    }

    public List<HomeSection2> getSections() {
        return sections;
    }

    public List<HomeRoom2> getRooms() {
        return rooms;
    }

    public List<HomeItem2> getItems() {
        return items;
    }

    public List<HomeImage> getRelSectionImages() {
        return relSectionImages;
    }
    @Override
    public String toString() {
        // The labels in toString are longer names than the JSON keys, so logged output reads
        // without the key table.
        return "HomeSectionResp{" +
                "sectionList=" + sections +
                ", roomList=" + rooms +
                ", itemList=" + items +
                ", relSectionRoomList=" + relSectionRooms +
                ", relRoomItemList=" + relRoomItems +
                ", relSectionImageList=" + relSectionImages +
                '}';
    }
}
