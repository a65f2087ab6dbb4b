/*
 * Dagger bindings for the card data layer: the factory feeds the database provider, the database
 * yields the DAO, and WebServiceBuilder creates the endpoint.
 */
package unnamed

import android.content.Context
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase
import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface
import dagger.Module
import dagger.Provides

/**
 * There are no scope annotations, so Dagger calls each provider again for every injection request.
 */
@Module
class PaymentCardModule {

    @Provides
    fun providerPaymentCarDatabase(
        context: Context,
        factory: PaymentCardDatabaseFactory
    ): PaymentCardDatabase {
        return PaymentCardDatabase.getInstance(context, factory)
    }

    @Provides
    fun providerPaymentCardDao(paymentCardDatabase: PaymentCardDatabase): PaymentCardDao =
        paymentCardDatabase.paymentCardDao()

    @Provides
    fun providePaymentCardEndpointInterface(interfaceBuilder: WebServiceBuilder): PaymentCardEndpointInterface {
        return interfaceBuilder.build(PaymentCardEndpointInterface::class.java)
    }

    /**
     * Exposes RoomPaymentCardDatabaseBuilder as the PaymentCardDatabaseFactory that
     * providerPaymentCarDatabase needs.
     */
    @Provides
    fun bindPaymentCardDatabaseFactory(paymentCardDatabaseFactoryImpl: RoomPaymentCardDatabaseBuilder): PaymentCardDatabaseFactory =
        paymentCardDatabaseFactoryImpl
}
