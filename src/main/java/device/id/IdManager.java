/*
 * Keeps a device ID record in the stores keyed 1, 2 and 4, which are SettingsIdStore, FileIdStore
 * and PrefsIdStore. loadId tries them in that order and returns the first record whose mid is
 * valid, or a new empty IdRecord. saveId starts from that record, sets the mid, fills androidId
 * and imei when they are invalid, stamps the time, and writes it to every store.
 */
package device.id;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IdManager {

	public Context appContext = null;
	public Map<Integer, IdStore> idStores = null;

	public static IdManager instance = null;

	/**
	 * Synchronized lazy singleton: only the context passed on the first call is kept, and later
	 * contexts are ignored.
	 */
	public static synchronized IdManager getInstance(Context context) {

		if (instance == null) {
			instance = new IdManager(context);
		}
		return instance;
	}

	/**
	 * 初始化id存储
	 */
	public IdManager(Context context) {
		appContext = context.getApplicationContext();

		idStores = new HashMap<Integer, IdStore>(3);
		idStores.put(Integer.valueOf(1), new SettingsIdStore(context));
		idStores.put(Integer.valueOf(2), new FileIdStore(context));
		idStores.put(Integer.valueOf(4), new PrefsIdStore(context));
	}

	public final IdRecord loadId() {

		ArrayList<Integer> priorityList = new ArrayList<Integer>(Arrays.asList(Integer.valueOf(1), Integer.valueOf(2),
				Integer.valueOf(4)));
		return loadIdByOrder(priorityList);

	}

	public final IdRecord loadIdByOrder(List<Integer> orderList) {
		if (orderList.size() >= 0) {
			for (Integer idStoreKey : orderList) {
				IdStore store = (IdStore) idStores.get(idStoreKey);
				if (null != store) {
					IdRecord record = store.load();
					if (null != record) {
						if (IdUtil.isValidMid(record.mid)) {
							return record;
						}
					}
				}
			}
		}

		return new IdRecord();
	}

	/**
	 * Any other fields of the loaded record carry over unchanged. Each store's save is called, and
	 * a store that is not supported skips the write.
	 */
	public final void saveId(String mid) {
		IdRecord idRecord = loadId();

		idRecord.mid = mid;
		if (!IdUtil.isValidId(idRecord.androidId)) {
			idRecord.androidId = IdUtil.getAndroidId(appContext);
		}

		if (!IdUtil.isValidId(idRecord.imei)) {
			idRecord.imei = IdUtil.getImei(appContext);
		}
		idRecord.timestamp = System.currentTimeMillis();

		for (Map.Entry<Integer, IdStore> item : idStores.entrySet()) {
			item.getValue().save(idRecord);
		}
	}
}
