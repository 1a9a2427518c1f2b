/*
 * Stores and loads the id text in a file named FILE_NAME inside the app's files directory. Reads
 * and writes through one instance are serialised on that instance.
 */
package device.id;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the id record in a private file of the app.
 */
public final class FileIdStore extends IdStore {
	public static final String FILE_NAME = "device_mid";

	public FileIdStore(Context context) {
		super(context);
	}

	private File file() {
		return new File(context.getFilesDir(), FILE_NAME);
	}

	@Override
	public final boolean isSupported() {
		return true;
	}

	@Override
	public final String readId() {
		synchronized (this) {
			Log.i("MID", "read mid from file");
			File f = file();
			if (!f.exists()) {
				return null;
			}
			try (FileInputStream in = new FileInputStream(f)) {
				// Sized to the file's length. The loop keeps reading because one read may return
				// fewer bytes, and it stops early if the file turns out shorter. An empty file
				// gives "", while a missing file or a read error gives null.
				byte[] data = new byte[(int) f.length()];
				int n = 0;
				while (n < data.length) {
					int r = in.read(data, n, data.length - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
				return new String(data, 0, n, StandardCharsets.UTF_8);
			} catch (IOException e) {
				return null;
			}
		}
	}

	@Override
	public final void writeId(String id) {
		synchronized (this) {
			Log.i("MID", "write mid to file");
			if (id == null) {
				return;
			}
			// Overwrites any earlier file. A null id leaves the file untouched, and a failed write
			// is only logged, never thrown.
			try (FileOutputStream out = new FileOutputStream(file())) {
				out.write(id.getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				Log.w("MID", "cannot write mid file", e);
			}
		}
	}
}
