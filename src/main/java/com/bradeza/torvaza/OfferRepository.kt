/*
 * Serves offer lists for a car, keyed by vin, or for the person whose id is prefs.personId, from
 * the network or a local table. getOffers gives NetworkBoundResource four hooks: both reads go
 * through getOffersByType, the freshness test runs the first cached offer's lastDataUpdate through
 * needToRefresh, and saving swaps the type's old rows for new ones in one transaction.
 * storeOffersInDb stamps each saved offer with its key and the current time, and later deletes,
 * loads and freshness checks rely on those stamps.
 */
package com.bradeza.torvaza

import com.bradeza.torvaza.models.Offer
import torvaza.OffersDatabase
import timber.log.Timber
import unnamed.DateUtils3
import io.reactivex.Maybe
import unnamed.NetworkBoundResource
import unnamed.OfferRepository2
import unnamed.OfferDao
import unnamed.PreferencesManager
import java.util.Date

class OfferRepository(
        private val offerAPIService: OfferRepository2,
        private val offerDao: OfferDao,
        val prefs: PreferencesManager,
        private val offerDb: OffersDatabase
) {
    /**
     * Must be non-null before any CAR call, because every CAR branch uses vin!!, which throws
     * NullPointerException when it is null.
     */
    var vin: String? = null

    /**
     * Get Offers
     */
    fun getOffers(type: TYPE): Maybe<List<Offer>> {
        return object : NetworkBoundResource<List<Offer>>() {
            override fun createCall(): Maybe<List<Offer>> {
                return getOffersByType(type, true)
            }

            /**
             * Only the first cached offer's lastDataUpdate is read; a null or empty list leaves it
             * null, so needToRefresh returns true and a fetch is requested.
             */
            override fun shouldFetch(data: List<Offer>?): Boolean {
                var lastDataUpdate: String? = null
                data?.let {
                    it.firstOrNull()?.apply {
                        lastDataUpdate = this.lastDataUpdate
                    }
                }
                return needToRefresh(lastDataUpdate)
            }

            override fun saveCallResult(dr: List<Offer>) {
                // Deleting and then inserting in one transaction makes the new list replace the
                // type's old rows instead of being added to them.
                offerDb.runInTransaction {
                    deleteOffersFromDB(type)
                    storeOffersInDb(dr, type)

                }
            }

            override fun loadFromDb(): Maybe<List<Offer>> {
                return getOffersByType(type, false)
            }

        }.asMaybe()
    }

    /**
     * Delete offers from DB
     */
    private fun deleteOffersFromDB(type: TYPE?) {
        if (type == null)
            return
        when (type) {
            OfferRepository.TYPE.CAR -> offerDao.deleteOfferByVin(vin!!)
            OfferRepository.TYPE.USER -> offerDao.deleteOfferByPersonId(prefs.personId)
        }

    }


    /**
     * isOnline chooses the API service over the DAO; a null type falls through to a Maybe.error
     * instead of returning a list.
     */
    private fun getOffersByType(type: TYPE?, isOnline: Boolean): Maybe<List<Offer>> {
        when (type) {
            OfferRepository.TYPE.CAR -> {
                if (isOnline) {
                    return offerAPIService.getCarOffers(vin!!, "0", "10")
                } else {
                    return offerDao.getCarOffers(vin!!)

                }

            }
            OfferRepository.TYPE.USER -> {
                if (isOnline) {
                    return offerAPIService.getUserOffers("0", "10")
                } else {
                    return offerDao.getUserOffers(prefs.personId)
                }

            }
            null -> {}
        }
        return Maybe.error(Throwable("getOffersByType ERROR Type"))
    }

    /**
     * Store offers in DB
     */
    private fun storeOffersInDb(offers: List<Offer>?, type: TYPE?) {
        Timber.d("getOffers() storeOffersInDb offers = null for type ${type?.name}")
        if (offers != null) {
            Timber.d("getOffers() storeOffersInDb ${offers.size} offers")
            // add vin or personId to each offer
            for (offer in offers) {
                // Tag each offer with the key that deleteOffersFromDB and the DAO reads filter on,
                // so the saved rows can be found again.
                when (type) {
                    OfferRepository.TYPE.CAR -> {
                        offer?.vin = vin

                    }
                    OfferRepository.TYPE.USER -> {
                        offer?.personId = prefs.personId
                    }
                    null -> {}
                }
                offer?.apply {
                    // The pattern must match the one needToRefresh parses, or the saved stamp
                    // cannot be read back as a date.
                    lastDataUpdate = DateUtils3.dateToString(Date(), "yyyy/MM/dd HH:mm:ss")
                }

                Timber.d("getOffers() storeOffersInDb $offer")
            }
            offerDao.insertAll(offers)
        }
    }


    /**
     * Decide if needed to refresh content
     */
    fun needToRefresh(dateSaveOffer: String?): Boolean {
        // Refresh only if the stored data is older than 1 day, or absent.
        if (dateSaveOffer.isNullOrEmpty()) {
            return true
        } else {
            val date = DateUtils3.stringToDate(dateSaveOffer, "yyyy/MM/dd HH:mm:ss")

            Timber.d("getOffers() needToRefresh for last date $date")
            val now = System.currentTimeMillis()
            // 24 * 3600 * 1000 is 86,400,000 ms, one day, so a stamp 25 hours old gives true and
            // one 2 hours old gives false; a null parsed date also gives true.
            return if (date == null || now - date.time > 24 * 3600 * 1000) {
                true
            } else {
                false
            }
        }
    }

    enum class TYPE {
        CAR, USER
    }

    companion object
}
