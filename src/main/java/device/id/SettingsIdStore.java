package device.id;

import android.content.Context;
import android.util.Log;

import com.tencent.wxop.stat.common.g_2;

public final class SettingsIdStore extends IdStore {
	public SettingsIdStore(Context context) {
		super(context);
	}

	@Override
	public final boolean isSupported() {
		if (!IdUtil.hasPermission(context, "android.permission.WRITE_SETTINGS")) {
			return false;
		}
		return true;
	}

	@Override
	public final String readId() {
		synchronized (this) {
			Log.i("MID", "read mid from Settings.System");
			return g_2.a(context).a(IdUtil.decode(""));
		}
	}

	@Override
	public final void writeId(String id) {
		synchronized (this) {
			Log.i("MID", "write mid to Settings.System");
			g_2.a(context).a(IdUtil.decode(""), id);
		}
	}
}
