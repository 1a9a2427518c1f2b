/*
 * Loads the home screen's sections for a page, either through a remote page-data call or by
 * rebuilding them from the local tables. A remote response is written to the tables inside one
 * transaction and then read back through the same rebuild used for local loads, so both paths
 * return sections of the same shape. The rebuild attaches images to special sections and, for the
 * others, copies each related room, overrides its section fields from the relation and loads its
 * items in relation order. Saves and rebuilds share the class lock because each rebuild empties
 * and refills the room table, while pageRooms and tempRoomId carry state from one call to the
 * next.
 */
package home.sync;

import com.bravano.dcloudauction.base.BaseDatabase;
import app.home.model.HomeItem2;
import app.home.model.HomeCounter;
import app.home.model.HomeImage;

import com.blankj.utilcode.util.CollectionUtils;
import app.util.AppContext;
import app.util.Logger;
import app.auction.viewtype.ItemViewTypes;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.home.dao.ApiTimeDao;
import app.home.dao.HomeItemDao;
import app.home.dao.HomeRoomDao;
import app.home.dao.HomeSectionDao;
import app.home.dao.RelRoomItemDao;
import app.home.dao.RelSectionImageDao;
import app.home.dao.RelSectionRoomDao;
import app.home.model.ApiTime;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import app.home.model.RelSectionRoom2;
import f.m.a.n.home.data.HomeSectionResp;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Used as a lazily created single instance through getInstance, so the mutable fields below are
 * shared by every caller of that instance.
 */
public class HomeSectionRepo {

    public final ApiService api;
    /**
     * Counts only the fetches made in loadSections when the stored time is fresh and no reload is
     * asked; once it is above zero, such calls read locally.
     */
    public int loadCount = 0;
    /**
     * Seed for the first constructor value given to repeated rooms in buildSectionsFromDb; it is
     * incremented before use, so the first copy gets 1011, and it is never reset, so values keep
     * rising across builds.
     */
    public int tempRoomId = 1010;
    /**
     * Rooms of the most recent response of any page, replaced in saveResponse.
     */
    public List<HomeRoom2> roomList = new ArrayList<>();
    /** The rooms of each page's last response, so that a page rebuilds from its own rooms. */
    public final Map<Integer, List<HomeRoom2>> pageRooms = new HashMap<>();

    public HomeSectionRepo() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to a partly built instance.
     */
    public static volatile HomeSectionRepo instance = null;

    public static HomeSectionRepo getInstance() {
        if (instance == null) {
            synchronized (HomeSectionRepo.class) {
                if (instance == null) {
                    instance = new HomeSectionRepo();
                }
            }
        }
        return instance;
    }

    /**
     * Goes to the network when isReload is set, when no timestamp row exists for (1, pageId), or
     * when the stored time is over an hour old. Otherwise only the first call on this instance goes
     * to the network. The timestamp is stored only after CollectionUtils.isNotEmpty accepts the
     * remote result. On failure the old time stays, so the next call tries the network again.
     */
    public List<HomeSection2> loadSections(CompositeDisposable compositeDisposable, int pageId, boolean isReload) throws UnsupportedEncodingException, JSONException {
        BaseDatabase db = BaseDatabase.getInstance(AppContext.getContext());

        ApiTimeDao dao = db.apiTimeDao(); //获取时间戳
        ApiTime apiTime = dao.getApiTime(1, pageId);
        boolean isOverOneHour = false;
        long nowTime = System.currentTimeMillis();
        // Stale means the gap is strictly over 3,600,000 ms: stored at 10:00:00 and checked at
        // 11:00:01 gives 3,601,000, so it refreshes, while a gap of exactly one hour does not.
        if (apiTime == null || nowTime - apiTime.getTime() > 3600000L) {
            //如果时间戳信息不存在或者时间超过一小时
            if (apiTime == null) {
                apiTime = new ApiTime(1, pageId, nowTime);
            }
            apiTime.setTime(nowTime);
            isOverOneHour = true;  //isOverOneHour 代表超过一个小时
        }
        List<HomeSection2> rlt;
        if (isReload || isOverOneHour) {
            Logger.log("首页 从网络获取" + " pageId=" + pageId + isReload + loadCount);
            rlt = fetchSectionsRemote(compositeDisposable, pageId);
            if (CollectionUtils.isNotEmpty(rlt)) {
                //网络获取成功
                dao.insert(apiTime);
            } else {
                Logger.log("首页 从网络获取失败，本地获取" + " pageId=" + pageId + isReload + loadCount);
                rlt = loadSectionsLocal(pageId, db);
            }
        } else {
            // In the fresh case apiTime was left untouched, so a successful fetch here writes the
            // row back with its old time and the hour still counts from the earlier fetch.
            if (loadCount == 0) {
                Logger.log("首页 从网络获取01" + " pageId=" + pageId + isReload + loadCount);
                rlt = fetchSectionsRemote(compositeDisposable, pageId);
                if (CollectionUtils.isNotEmpty(rlt)) {
                    //网络获取成功
                    dao.insert(apiTime);
                } else {
                    Logger.log("首页 从网络获取失败，本地获取01" + " pageId=" + pageId + isReload + loadCount);
                    rlt = loadSectionsLocal(pageId, db);
                }
                // Counted whether or not the fetch succeeded, so a failed first fetch is not
                // retried until the hour passes or a reload is asked.
                loadCount++;
            } else {
                Logger.log("首页 从本地获取01" + " pageId=" + pageId + isReload + loadCount);
                rlt = loadSectionsLocal(pageId, db);
            }
        }
        return rlt;
    }

    public final List<HomeSection2> loadSectionsLocal(int pageId, BaseDatabase db) {
        List<HomeSection2> rlt;//fetch section from db
        // The rebuild empties and refills the room table; the class lock keeps the two pages'
        // rebuilds (and a remote save) from reading it half-written.
        synchronized (HomeSectionRepo.class) {
        rlt = buildSectionsFromDb(pageId, db);
        }
        return rlt;
    }

    public final List<HomeSection2> fetchSectionsRemote(CompositeDisposable compositeDisposable, int pageId) throws UnsupportedEncodingException, JSONException {
        AtomicReference<List<HomeSection2>> atomicReference = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", String.valueOf(pageId));

        // Adds the signing fields to the pageId parameter; the same map is handed to the parser
        // together with the response body.
        HashMap<String, String> signParams = RequestParams.buildSpecUserParams("00000003", params);
        compositeDisposable.add(api.getPageData(signParams)
                .subscribe(responseBody -> {//fetch section from net
                            HomeSectionResp resp = ResponseParser.parseResponseWithKick(responseBody, signParams, HomeSectionResp.class);
                            BaseDatabase db = BaseDatabase.getInstance(AppContext.getContext());
                            // Only an OK response with at least one section is saved; anything
                            // else leaves the tables and the reference untouched.
                            if (resp != null && resp.respOK() && CollectionUtils.isNotEmpty(resp.getSections())) {
                                // The save and the read-back happen in one hold of the class lock,
                                // so no other rebuild can empty and refill the room table between
                                // them.
                                synchronized (HomeSectionRepo.class) {
                                    saveResponse(pageId, db, resp);
                                    atomicReference.set(buildSectionsFromDb(pageId, db));
                                }
                            }
                        },
                        Logger::log
                )
        );


        // Read right after subscribe returns, so it holds a list only if the response was handled
        // during that call; otherwise it is null, which loadSections treats as a failed fetch and
        // answers from the local tables.
        return atomicReference.get();
    }

    /**
     * <pre class="prettyprint">
     * List<Integer> items = Arrays.asList(1, 2, 3, 2, 4, 3, 4, 4, 4);
     * Map<Integer,Integer> map =  countOccurrences(items);
     * </pre>
     *
     * @return <1, 1>
     * <2, 2>
     * <3, 2>
     * <4, 4>
     */
    public static Map<Integer, Integer> countOccurrences(List<Integer> list) {
        // Returns null rather than an empty map for a null or empty list, so callers must check
        // the size first, as buildSectionsFromDb does before each lookup.
        if (list == null || list.size() == 0) {
            return null;
        }
        Map<Integer, Integer> m = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            int a = list.get(i);
            Integer count = m.get(a);
            if (count == null) {
                count = 1;
            } else {
                count++;
            }
            m.put(a, count);
        }
        return m;
    }

    /**
     * Returns the page's sections whose type is in ItemViewTypes.viewTypes, with images or rooms
     * attached. For pages 1 and 3 with a stored response the room table is first reset to that
     * response's rooms; other pages look rooms up in whatever the table holds. Every room built is
     * collected in NewRoomList, which replaces the whole room table at the end.
     */
    public final List<HomeSection2> buildSectionsFromDb(int pageId, BaseDatabase db) {
        HomeSectionDao sectionDao = db.homeSectionDao();
        //fetch all section without rooms and items
        List<Integer> listType = ItemViewTypes.viewTypes;
        List<HomeSection2> sectionList = sectionDao.getSectionsByPageAndTypes(pageId, listType);

        //fetch all rooms and items
        List<Integer> RoomIdList = new ArrayList<>(); //创建 RoomId 集合
        HomeRoomDao roomDao = db.homeRoomDao();
        HomeItemDao homeItemDao = db.homeItemDao();
        RelSectionRoomDao relSectionRoomDao = db.relSectionRoomDao();
        RelRoomItemDao relRoomItemDao = db.relRoomItemDao();
        List<HomeRoom2> NewRoomList = new ArrayList<>();
        List<Integer> NewRoomIdList = new ArrayList<>(); // 新房间集合
        // Restores the response rooms first, so identifier lookups below see them rather than the
        // set written at the end of an earlier build. Without a response for this page, as after a
        // restart, the rooms of the earlier build stay.
        if (pageId == 1 && pageRooms.containsKey(1)) {
            roomDao.deleteAll();
            roomDao.insertAll(pageRooms.get(1));
        } else if (pageId == 3 && pageRooms.containsKey(3)) {
            roomDao.deleteAll();
            roomDao.insertAll(pageRooms.get(3));
        }
        for (int i = 0; i < sectionList.size(); i++) {
            HomeSection2 homeSection = sectionList.get(i);
            // Special sections take only images, looked up by section id, and get no rooms here.
            if (homeSection.isSpecialType()) {
                RelSectionImageDao relSectionImageDao = db.relSectionImageDao();
                int sectionId = homeSection.getSectionId();
                List<HomeImage> relSectionImageList = relSectionImageDao.getImagesBySectionId(sectionId);
                homeSection.setImages(relSectionImageList);
            } else {
                int sectionId = homeSection.getSectionId();
                // The relation list's order sets the order of the section's rooms.
                List<RelSectionRoom2> relSectionRoomList2 = relSectionRoomDao.getBySectionId(sectionId);//通过 section获取对应的部分内容。

                List<HomeRoom2> AddRoomList = new ArrayList<>();

                for (int j = 0; j < relSectionRoomList2.size(); j++) {
                    RelSectionRoom2 relSectionRoom = relSectionRoomList2.get(j);
                    RoomIdList.add(relSectionRoom.getIdentifier());

                    // Rebuilt for every relation, so it holds the room id of each room built so
                    // far in this call, across all sections, not just the current one.
                    NewRoomIdList.clear();
                    for (int k = 0; k < NewRoomList.size(); k++) {
                        NewRoomIdList.add(NewRoomList.get(k).getRoomId());
                    }
                    // The size check comes first because countOccurrences returns null for an
                    // empty list. With rooms present, a non-null count means the relation's
                    // identifier, looked up as a room id, was already used by an earlier relation.
                    if (NewRoomIdList.size() > 0) {
                        if (countOccurrences(NewRoomIdList).get(relSectionRoom.getIdentifier()) != null) {
                            int insetId = relSectionRoom.getIdentifier();

                            // This lookup already found the room when it was first used in this
                            // call, and the table is not changed until after the loop, so get(0)
                            // has a row.
                            List<HomeRoom2> roomList = roomDao.getRoomsByRoomId(insetId);  //根据 identifier 找到对应的 Room
                            // A repeated room takes its first constructor value from tempRoomId
                            // instead of the stored getId(), so this copy differs from the first
                            // one in that value; with tempRoomId at 1010 the copy gets 1011.
                            tempRoomId++;
                            HomeRoom2 homeRoomtest = new HomeRoom2(tempRoomId, roomList.get(0).getRoomId(), roomList.get(0).getIdentifier(), roomList.get(0).getCompanyId(), roomList.get(0).getCompanyIdentifier(), roomList.get(0).getName(), roomList.get(0).getType(), roomList.get(0).getStartTime(), roomList.get(0).getEndTime(),
                                    roomList.get(0).getPreStartTime(), roomList.get(0).getLastItemEnd(), roomList.get(0).getLastItemDelayTime(), roomList.get(0).getLastItemDelayMaxCount(), roomList.get(0).getSectionCover(), roomList.get(0).getSectionName(), roomList.get(0).getSectionClickType(), roomList.get(0).getSectionClickUrl(), roomList.get(0).getItemList());
                            // Cover, name, click type and url come from the relation, so the same
                            // room can show differently in each section; a null click type becomes
                            // 0.
                            homeRoomtest.setSectionCover(relSectionRoom.getRoomSectionCover());
                            homeRoomtest.setSectionName(relSectionRoom.getRoomSectionName());
                            Integer temptype = relSectionRoom.getRoomSectionClickType();
                            String tempurl = relSectionRoom.getRoomSectionClickUrl();
                            if (temptype == null) {
                                homeRoomtest.setSectionClickType(0);
                            } else {
                                homeRoomtest.setSectionClickType(temptype);
                            }
                            homeRoomtest.setSectionClickUrl(tempurl);

                            int roomId = homeRoomtest.getRoomId();
                            // The room-item relations give both which items the room holds and the
                            // order they are shown in.
                            List<Integer> itemIdList = relRoomItemDao.getItemIdsByRoomId(roomId); //通过 roomId 确定出对应的 ItemIdList
                            // 通过 room 中的 ItemIdList 找到对应的 Item 数据
                            String inStr = inClause(itemIdList);
                            // Keeps items in relation order. For ids [7, 3] the query is "SELECT *
                            // FROM HomeItem WHERE itemId IN( 7,3) ORDER BY CASE itemId WHEN NULL THEN 0
                            // WHEN 7 THEN 1 WHEN 3 THEN 2 END".
                            String orderBy = orderByClause("itemId", itemIdList);
                            String sql = "SELECT * FROM HomeItem WHERE itemId" + inStr + orderBy;
                            SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sql);
                            List<HomeItem2> itemList = homeItemDao.rawQuery(sqlQuery);
                            homeRoomtest.setItemList(itemList);
                            NewRoomList.add(homeRoomtest);

                            AddRoomList.add(homeRoomtest);
                            // Each call passes the same AddRoomList, so the section ends up with
                            // every room found for it; a section none of whose relations matches a
                            // room never gets setRooms here.
                            homeSection.setRooms(AddRoomList);
                        } else if (countOccurrences(NewRoomIdList).get(relSectionRoom.getIdentifier()) == null) {
                            int insetId = relSectionRoom.getIdentifier();
                            List<HomeRoom2> roomList = roomDao.getRoomsByRoomId(insetId);  //根据 identifier 找到对应的 Room
                            // A relation whose room is missing from the table is skipped, and the
                            // section keeps the rooms found so far.
                            if (roomList.size() > 0) {
                                HomeRoom2 homeRoomtest = new HomeRoom2(roomList.get(0).getId(), roomList.get(0).getRoomId(), roomList.get(0).getIdentifier(),
                                        roomList.get(0).getCompanyId(), roomList.get(0).getCompanyIdentifier(), roomList.get(0).getName(), roomList.get(0).getType(), roomList.get(0).getStartTime(), roomList.get(0).getEndTime(),
                                        roomList.get(0).getPreStartTime(), roomList.get(0).getLastItemEnd(), roomList.get(0).getLastItemDelayTime(), roomList.get(0).getLastItemDelayMaxCount(), roomList.get(0).getSectionCover(), roomList.get(0).getSectionName(), roomList.get(0).getSectionClickType(), roomList.get(0).getSectionClickUrl(), roomList.get(0).getItemList());
                                homeRoomtest.setSectionCover(relSectionRoom.getRoomSectionCover());
                                homeRoomtest.setSectionName(relSectionRoom.getRoomSectionName());
                                Integer temptype = relSectionRoom.getRoomSectionClickType();
                                String tempurl = relSectionRoom.getRoomSectionClickUrl();
                                if (temptype == null) {
                                    homeRoomtest.setSectionClickType(0);
                                } else {
                                    homeRoomtest.setSectionClickType(temptype);
                                }
                                homeRoomtest.setSectionClickUrl(tempurl);

                                int roomId = homeRoomtest.getRoomId();
                                List<Integer> itemIdList = relRoomItemDao.getItemIdsByRoomId(roomId);
                                //通过 room 中的 ItemIdList 找到对应的 Item 数据
                                String inStr = inClause(itemIdList);
                                String orderBy = orderByClause("itemId", itemIdList);
                                String sql = "SELECT * FROM HomeItem WHERE itemId" + inStr + orderBy;
                                SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sql);
                                List<HomeItem2> itemList = homeItemDao.rawQuery(sqlQuery);
                                homeRoomtest.setItemList(itemList);
                                NewRoomList.add(homeRoomtest);
                                AddRoomList.add(homeRoomtest);
                                homeSection.setRooms(AddRoomList);
                            }
                        }
                    } else if (NewRoomIdList.size() == 0) {
                        int insetId = relSectionRoom.getIdentifier();
                        List<HomeRoom2> roomList = roomDao.getRoomsByRoomId(insetId);  //根据 identifier 找到对应的 Room
                        // Skips this relation only; later relations of the same section are still
                        // read.
                        if (roomList.size() == 0) {
                            continue;
                        }
                        HomeRoom2 homeRoomtest = new HomeRoom2(roomList.get(0).getId(), roomList.get(0).getRoomId(), roomList.get(0).getIdentifier(), roomList.get(0).getCompanyId(), roomList.get(0).getCompanyIdentifier(), roomList.get(0).getName(), roomList.get(0).getType(), roomList.get(0).getStartTime(), roomList.get(0).getEndTime(),
                                roomList.get(0).getPreStartTime(), roomList.get(0).getLastItemEnd(), roomList.get(0).getLastItemDelayTime(), roomList.get(0).getLastItemDelayMaxCount(), roomList.get(0).getSectionCover(), roomList.get(0).getSectionName(), roomList.get(0).getSectionClickType(), roomList.get(0).getSectionClickUrl(), roomList.get(0).getItemList());

                        homeRoomtest.setSectionCover(relSectionRoom.getRoomSectionCover());
                        homeRoomtest.setSectionName(relSectionRoom.getRoomSectionName());
                        Integer temptype = relSectionRoom.getRoomSectionClickType();
                        String tempurl = relSectionRoom.getRoomSectionClickUrl();
                        if (temptype == null) {
                            homeRoomtest.setSectionClickType(0);
                        } else {
                            homeRoomtest.setSectionClickType(temptype);
                        }
                        homeRoomtest.setSectionClickUrl(tempurl);

                        int roomId = homeRoomtest.getRoomId();
                        List<Integer> itemIdList = relRoomItemDao.getItemIdsByRoomId(roomId);
                        //通过 room 中的 ItemIdList 找到对应的 Item 数据
                        String inStr = inClause(itemIdList);
                        String orderBy = orderByClause("itemId", itemIdList);
                        String sql = "SELECT * FROM HomeItem WHERE itemId" + inStr + orderBy;
                        SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sql);
                        List<HomeItem2> itemList = homeItemDao.rawQuery(sqlQuery);

                        homeRoomtest.setItemList(itemList);
                        NewRoomList.add(homeRoomtest);
                        AddRoomList.add(homeRoomtest);
                        homeSection.setRooms(AddRoomList);
                    }
                }
            }
        }
        // The table ends up holding exactly the rooms built here, repeated copies included, with
        // their relation overrides, so a later build of a page without a stored response looks
        // rooms up in this set.
        roomDao.deleteAll();
        roomDao.insertAll(NewRoomList);

        return sectionList;
    }

    /**
     * Maps each id to its 1-based position in objIds, so rows sort in list order; if an id
     * repeats, the first WHEN matches and its earliest position is used.
     */
    public final String orderByClause(String columnName, List<Integer> objIds) {
        int order = 1;
        StringBuilder builder = new StringBuilder();
        builder.append(" ORDER BY CASE ");
        // "WHEN NULL" never matches; it keeps the CASE valid SQL when objIds is empty (a room
        // without items), where a CASE with no WHEN would make the whole query fail.
        builder.append(columnName).append(" WHEN NULL THEN 0");
        for (int id : objIds) {
            builder.append(" WHEN ").append(id).append(" THEN ").append(order);
            order++;
        }
        builder.append(" END");
        return builder.toString();
    }

    /**
     * Joins the ids with commas: [7, 3] gives " IN( 7,3)". The removed character is the trailing
     * comma, or with an empty list the space after the parenthesis, which gives " IN()".
     */
    public final String inClause(List<Integer> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(" IN( ");
        for (int id : list) {
            builder.append(id).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Records the response's rooms, then writes all its lists in one database transaction through
     * HomeSaveTask; callers hold the class lock around this.
     */
    public final void saveResponse(int pageId, BaseDatabase db, HomeSectionResp resp) {
        List<HomeSection2> homeSectionList = resp.getSections();
        List<HomeRoom2> homeRoomList = resp.getRooms();
        List<HomeItem2> homeItemList = resp.getItems();
        List<HomeCounter> relRoomItemList = resp.getRelRoomItems();
        List<RelSectionRoom2> relSectionRoomList2 = resp.getRelSectionRooms();
        List<HomeImage> relSectionImageList = resp.getRelSectionImages();
        roomList = resp.getRooms();
        // Put before the write, so the rooms are kept under pageId for later rebuilds of this page
        // even if the transaction then fails.
        pageRooms.put(pageId, roomList);

        HomeSaveTask task = new HomeSaveTask(db, pageId, homeSectionList, homeRoomList, homeItemList, relSectionRoomList2, relRoomItemList, relSectionImageList);
        db.runInTransaction(task);
    }

    /**
     * Replaces one page's stored data with the given lists. Sections are replaced by page, and
     * relation rows are deleted only for the incoming section and room ids before the new ones are
     * inserted, so relations keyed on other ids stay. Rooms and items are inserted with no delete
     * first; buildSectionsFromDb empties and refills the room table afterwards.
     */
    public static void writeToDatabase(BaseDatabase database, int pageId, List sectionList, List roomList, List itemList, List relSectionRoomList, List relRoomItemList, List relSectionImageList) {

        HomeSectionDao dao = database.homeSectionDao();
        // Sections of this page that are absent from the new list are removed along with the rest.
        dao.deleteByPage(pageId);
        dao.insertAll(sectionList);

        HomeRoomDao roomDao = database.homeRoomDao();
        roomDao.insertAll(roomList);

        HomeItemDao homeItemDao = database.homeItemDao();
        homeItemDao.insert(itemList);

        RelSectionRoomDao relSectionRoomDao = database.relSectionRoomDao();
        for (HomeSection2 section : (List<HomeSection2>) sectionList) {
            int sectionId = section.getSectionId();
            relSectionRoomDao.deleteBySectionId(sectionId);
        }
        relSectionRoomDao.insert(relSectionRoomList);

        RelRoomItemDao relRoomItemDao = database.relRoomItemDao();
        // Room-item relations are cleared per room id of the response, so each room's item list is
        // replaced as a whole rather than merged.
        for (HomeRoom2 room : (List<HomeRoom2>) roomList) {
            int roomId = room.getRoomId();
            relRoomItemDao.deleteByRoom(roomId);
        }
        relRoomItemDao.insertAll(relRoomItemList);

        RelSectionImageDao relSectionImageDao = database.relSectionImageDao();
        // Clears only the incoming sections' images, so other pages keep theirs.
        for (HomeSection2 section : (List<HomeSection2>) sectionList) {
            relSectionImageDao.deleteBySectionId(section.getSectionId());
        }
        relSectionImageDao.insertAll(relSectionImageList);
    }
}
