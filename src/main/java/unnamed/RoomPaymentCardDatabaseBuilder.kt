/*
 * Builds the payment-card database through RoomDatabaseBuilder, using the encryption key that
 * EncryptionKeys gives for the context, and passes every migration on unchanged.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase

class RoomPaymentCardDatabaseBuilder : PaymentCardDatabaseFactory {

    override fun build(context: Context, bddFile: String, vararg migrations: Migration): PaymentCardDatabase {
        return RoomDatabaseBuilder.buildRoomDatabase(
            context,
            PaymentCardDatabase::class.java,
            bddFile,
            EncryptionKeys.getEncryptionKey(context),
            *migrations
        )
    }
}
