/*
 * Keeps the encoded ID string in the app's default shared preferences, a store that reports itself
 * as always supported.
 */
package device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public final class PrefsIdStore extends IdStore {
	public PrefsIdStore(Context context) {
		super(context);
	}

	@Override
	public final boolean isSupported() {
		return true;
	}

	@Override
	public final String readId() {
		synchronized (this) {
			Log.i("MID", "read mid from sharedPreferences");
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

			// getString yields null when the key has never been written.
			String v = sharedPreferences.getString(IdUtil.decode(""), null);
			return v;
		}
	}

	@Override
	public final void writeId(String id) {
		synchronized (this) {
			Log.i("MID", "write mid to sharedPreferences");
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(IdUtil.decode(""), id);
			// commit writes synchronously, so the value is persisted before writeId returns.
			editor.commit();
		}
	}
}
