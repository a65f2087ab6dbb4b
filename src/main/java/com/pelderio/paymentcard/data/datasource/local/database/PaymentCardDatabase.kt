/*
 * Room database of payment card entities, held as one process-wide instance. The first getInstance
 * call builds it through the factory as PaymentCard.db, and later calls return that same instance,
 * ignoring their arguments.
 */
package com.pelderio.paymentcard.data.datasource.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.PaymentCardDao
import unnamed.PaymentCardDatabaseFactory
import unnamed.PaymentCardEntity

/**
 * Room database of the person's payment cards (table payment_card, schema version 1);
 * PaymentCardDatabase_Impl is its generated implementation.
 */
@Database(entities = [PaymentCardEntity::class], version = 1)
abstract class PaymentCardDatabase : RoomDatabase() {

    abstract fun paymentCardDao(): PaymentCardDao

    companion object {

        @Volatile
        private var instance: PaymentCardDatabase? = null

        @JvmStatic
        fun getInstance(context: Context, factory: PaymentCardDatabaseFactory): PaymentCardDatabase =
            instance
                ?: synchronized(this) {
                    // Checked again under the lock, so two threads that both passed the first null
                    // check build only one database.
                    instance
                        ?: factory.build(context, "PaymentCard.db").also { instance = it }
                }
    }
}
