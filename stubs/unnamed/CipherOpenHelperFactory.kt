package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Stand-in for SQLCipher's Room open-helper factory (SupportFactory, absent from the served
 * android-database-sqlcipher 4.2.0, whose native library only loads on an Android device, not on
 * the Robolectric host). It opens the databases with the host's SQLite through the framework
 * helper; the passphrase is kept but the file is not encrypted.
 */
class CipherOpenHelperFactory(private val passphrase: CharArray) : SupportSQLiteOpenHelper.Factory {

    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
