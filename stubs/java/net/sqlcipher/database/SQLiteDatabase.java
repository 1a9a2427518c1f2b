// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase (net.zetetic
// android-database-sqlcipher). Only the static helper that BaseDatabase calls is here; the real
// class is a native-backed database that cannot load on this host.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /**
     * Turns a passphrase into the UTF-8 bytes a key is made of. The characters are not kept.
     */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOfRange(encoded.array(), encoded.position(), encoded.limit());
    }
}
