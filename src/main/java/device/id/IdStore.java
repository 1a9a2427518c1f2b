/*
 * Base for places that keep an encoded ID record. Subclasses supply the raw read, the raw write
 * and a support check, while load and save handle encoding, decoding and parsing around them.
 */
package device.id;

import android.content.Context;

public abstract class IdStore {

	public Context context = null;

	/**
	 * 读取存储的id
	 */
	public abstract String readId();

	public abstract void writeId(String id);

	public abstract boolean isSupported();

	public IdStore(Context context) {
		this.context = context;
	}

	public final IdRecord load() {

		String idStr = null;

		if (isSupported()) {
			idStr = IdUtil.decode(readId());
		}

		if (null != idStr)
			return IdRecord.parse(idStr);

		return null;
	}

	/**
	 * A null record is ignored. When isSupported is false, nothing is written.
	 */
	public final void save(IdRecord id) {

		if (null == id) {
			return;
		}
		
		String text = id.toString();
		
		if (isSupported()) {
			String t = IdUtil.encode(text);
			writeId(t);
		}

	}

}
