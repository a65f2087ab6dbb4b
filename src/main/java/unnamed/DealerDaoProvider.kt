/*
 * Hands out the dealer record DAO held by a given cars database.
 */
package unnamed

import com.pelderio.carrepo.CarsDatabase

class DealerDaoProvider {

    fun provideDealerDao(carsDatabase: CarsDatabase): RecordDao {
        return carsDatabase.dealerDao()
    }
}
