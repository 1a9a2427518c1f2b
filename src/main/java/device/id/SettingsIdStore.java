/*
 * Keeps the encoded ID string in Settings.System, which is device-wide rather than per app. The
 * store is used only when the app holds WRITE_SETTINGS.
 */
package device.id;

import android.content.Context;
import android.util.Log;

import android.provider.Settings;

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
			// Settings.System.getString returns null when the name has not been set.
			return Settings.System.getString(context.getContentResolver(), IdUtil.decode(""));
		}
	}

	@Override
	public final void writeId(String id) {
		synchronized (this) {
			Log.i("MID", "write mid to Settings.System");
			Settings.System.putString(context.getContentResolver(), IdUtil.decode(""), id);
		}
	}
}
