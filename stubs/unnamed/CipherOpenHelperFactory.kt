/*
 * Stand-in for SQLCipher's Room open-helper factory (a SupportSQLiteOpenHelper.Factory built from
 * the database passphrase). The served SQLCipher (net.zetetic 4.2.0) has no Room factory, and its
 * native library is built for Android devices, not for the JVM host that Robolectric runs on. This
 * factory opens the database through the framework SQLite helper: the file is not encrypted here.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class CipherOpenHelperFactory(val passphrase: CharArray) : SupportSQLiteOpenHelper.Factory {

    private val framework = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        framework.create(configuration)
}
