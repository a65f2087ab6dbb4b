/*
 * Keeps one person's communication preferences in the database and refreshes them from the network
 * through the hooks of RxNetworkBoundResource. Purposes and the COMMUNICATIONTYPE country values
 * are fetched together and zipped into one Response that holds a pair. saveCallResult turns that
 * pair into CommunicationPreference rows and replaces the person's stored rows, and loadFromDb
 * streams them back. Every query is scoped to the personId given at construction.
 */
package unnamed

import com.pelderio.personrepo.PersonsDatabase
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse
import com.pelderio.personrepo.models.countriesvalues.Values
import com.pelderio.personrepo.sharedmodels.request.Purpose
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Response

class CommunicationPreferenceRepository(
    val wiredAPIService: PersonService,
    val personDb: PersonsDatabase,
    val communicationPreferenceDao: CommunicationPreferenceDao,
    val personId: String
) : RxNetworkBoundResource<List<CommunicationPreference>, Pair<List<Purpose>, List<Values>>>() {

    /**
     * zip waits for one emission from each call and hands both Responses to
     * CommunicationPreferenceZipper. LATEST keeps only the newest item when the consumer lags.
     */
    override fun createCall(): Flowable<Response<Pair<List<Purpose>, List<Values>>>> {
        return Observable.zip(wiredAPIService.getPurposes(),
                            wiredAPIService.getCommunicationTypeCountries("COMMUNICATIONTYPE"),
                            Companion.CommunicationPreferenceZipper).toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Returns true for null or empty data. Otherwise the loop returns true at the first row whose
     * isDataTooOld() is true, so [fresh, old] stops at the second row, and it returns false only
     * if every row is fresh.
     */
    override fun shouldFetch(data: List<CommunicationPreference>?): Boolean {
        if (data.isNullOrEmpty()) return true
         data.map {
            if (it.isDataTooOld()) {
                return true
            }
        }
        return false
    }

    /**
     * The action runs only on subscription. The delete comes before the insert inside one
     * transaction, so the person's previous rows are replaced rather than merged with the new
     * ones.
     */
    override fun saveCallResult(request: Pair<List<Purpose>, List<Values>>): Completable {
        return Completable.fromAction(Action {
            personDb.runInTransaction {
                communicationPreferenceDao.deleteByPerson(personId)
                communicationPreferenceDao.insertAll(buildCommunicationPreferenceFromPurpose(personId, request.first, request.second))
            }
        }).doOnComplete { "Inserted ${logTag} from Api in DB" }
    }

    override fun loadFromDb(): Flowable<List<CommunicationPreference>?> =
        communicationPreferenceDao.findByPerson(personId)
            .doOnNext(Consumer { "Getting ${logTag} by personId $personId from DB..." })
            .doOnError(Consumer { "No ${logTag} by personId $personId from DB..." })

    override val logTag: String?
        get() = CommunicationPreference::class.java.simpleName

    /**
     * Flattens purposes, consents and agreements into one row for each agreement whose value
     * Consent.fromString parses and whose type matches a country value's valueCode; other
     * agreements are skipped. For example, one purpose with two consents of three agreements each
     * gives at most six rows. isActive is true only for a status of exactly "ACTIVE", and each row
     * gets the clock time at the moment it is built.
     */
    fun buildCommunicationPreferenceFromPurpose(personId: String, purposes: List<Purpose>, countriesvalues: List<Values>): List<CommunicationPreference> {
        val list = arrayListOf<CommunicationPreference>()

        purposes.map { purpose ->
            val purposeName = purpose.purposeType
            purpose.consents.map { consent ->
                val scopeId = consent.scopeType
                consent.agreements.map { agreement ->
                    CommunicationPreference.Consent.fromString(agreement.value)?.let { consent ->
                        countriesvalues.find { it.valueCode == agreement.type }?.let { values ->
                            list.add(CommunicationPreference(personId = personId,
                                                             purposeType = purposeName,
                                                             scopeType = scopeId,
                                                             type = agreement.type,
                                                             value = consent,
                                                             displayValue = agreement.displayValue,
                                                             isActive = values.status == "ACTIVE",
                                                             lastUpdateTimeInMilli = System.currentTimeMillis()))
                        }
                    }
                }
            }
        }
        return list
    }

    companion object {
        /**
         * Merges the two API Responses. The purposes response is checked first, so if both calls
         * fail, the merged error is the purposes one.
         */
        private object CommunicationPreferenceZipper : BiFunction<Response<List<Purpose>>, Response<CountriesValuesResponse>, Response<Pair<List<Purpose>, List<Values>>>> {
            override fun apply(purposesResponse: Response<List<Purpose>>,
                                       countriesValues: Response<CountriesValuesResponse>): Response<Pair<List<Purpose>, List<Values>>> {

                if (!purposesResponse.isSuccessful()) {
                    // Response.error needs a body, so an empty one is built when errorBody is
                    // null; raw() keeps the failing call's status.
                    return Response.error(purposesResponse.errorBody() ?: ResponseBody.create(MediaType.parse("json"), ""), purposesResponse.raw())
                }

                if (!countriesValues.isSuccessful()) {
                    return Response.error(countriesValues.errorBody() ?: ResponseBody.create(MediaType.parse("json"), ""), countriesValues.raw())
                }

                // pair the purposes with the communication type values; null when either body is missing
                val communicationList = purposesResponse.body()
                val consentOptions = countriesValues.body()?.values
                val result = if ((communicationList != null) && (consentOptions != null)) Pair(communicationList, consentOptions) else null

                // The merged success carries the raw response and status of the purposes call.
                return Response.success(result, purposesResponse.raw())
            }
        }
    }
}
