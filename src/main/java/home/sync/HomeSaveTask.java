/*
 * Wraps one page's parsed lists as a Runnable that can be handed to the database's
 * runInTransaction; run passes all of them, in constructor order, to
 * HomeSectionRepo.writeToDatabase, which does all the deleting and inserting.
 */
package home.sync;

import com.bravano.dcloudauction.base.BaseDatabase;

import java.util.List;

public final class HomeSaveTask implements Runnable {

    private final BaseDatabase database;
    private final int pageId;
    /**
     * These are raw lists; writeToDatabase casts sectionList and roomList to their element types
     * when it iterates them.
     */
    private final List sectionList;
    private final List roomList;
    private final List itemList;
    private final List relSectionRoomList;
    private final List relRoomItemList;
    private final List relSectionImageList;

    public HomeSaveTask(BaseDatabase database, int pageId, List sectionList, List roomList, List itemList, List relSectionRoomList, List relRoomItemList, List relSectionImageList) {
        this.database = database;
        this.pageId = pageId;
        this.sectionList = sectionList;
        this.roomList = roomList;
        this.itemList = itemList;
        this.relSectionRoomList = relSectionRoomList;
        this.relRoomItemList = relRoomItemList;
        this.relSectionImageList = relSectionImageList;
    }

    @Override
    public final void run() {
        HomeSectionRepo.writeToDatabase(database, pageId, sectionList, roomList, itemList, relSectionRoomList, relRoomItemList, relSectionImageList);
    }
}
