// Stand-in for SQLCipher for Android's net.sqlcipher.database.SupportFactory (net.zetetic
// android-database-sqlcipher): the SupportSQLiteOpenHelper.Factory that Room is given to open an
// encrypted database. SQLCipher's native part cannot load on this host, so this factory hands the
// opening on to the framework's SQLite (androidx.sqlite FrameworkSQLiteOpenHelperFactory); the
// file is written unencrypted and the passphrase is only kept.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The array is kept and never zeroed, unlike SQLCipher's factory, which by default clears it
     * after opening.
     */
    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
