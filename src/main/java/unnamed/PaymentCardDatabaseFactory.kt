/*
 * Hides how the payment-card database is created from a file name and the migrations to apply.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase

interface PaymentCardDatabaseFactory {
    fun build(context: Context, bddFile: String, vararg migrations: Migration): PaymentCardDatabase
}
