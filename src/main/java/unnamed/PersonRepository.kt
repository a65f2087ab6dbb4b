/*
 * Coordinates person data between the remote PersonService and the local DAOs. A person fetched
 * from the API is written through to the person table. A person update first patches, then fetches
 * again. Locale, terms and login-date updates return the raw response stream without a local
 * write. Communication preferences are read through a new CommunicationPreferenceRepository each
 * time and exposed as LiveData, and that read needs prefs to be assigned first.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import com.bradeza.configurator.central.helpers.BuildLangVariant
import com.pelderio.personrepo.PersonsDatabase
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.GPerson
import com.pelderio.personrepo.sharedmodels.request.Purpose
import com.pelderio.shared.facades.Resource

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class PersonRepository(
        private val wiredAPIService: PersonService,
        private val personDao: PersonDao,
        private val communicationPreferenceDao: CommunicationPreferenceDao,
        private val personDb: PersonsDatabase
) {


    /**
     * Must be assigned before getCommunicationPreferences is called, or reading personId throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: PreferencesManager

    private fun activateAccount(gPerson: GPerson) {
        val accountId = gPerson.accountId
        // A null idp or null status counts as verified, so activation is requested only when the
        // status is exactly UNVERIFIED.
        val isAccountUnverified =
                gPerson.idp?.idpStatus?.let { it == "UNVERIFIED" } ?: false
        if (isAccountUnverified) {
            // The call runs on the io scheduler, and no caller waits for it. The empty error
            // handler means a failed activation is ignored and the fetch goes on.
            wiredAPIService.activateAccount(accountId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
        }
    }

    /**
     * Person Api
     */
    fun getPersonFromApi(personId: String?,
                         country: String?): Flowable<GPerson> =
            wiredAPIService.getPerson(personId, country).doOnNext {
                // For each emitted person, activation is triggered first. The table is then
                // cleared before the insert, so afterwards it holds only the latest fetched
                // person.
                activateAccount(it)
                // save it into local DB
                personDao.deleteAllPersons()
                personDao.insertPerson(it)
            }

    /**
     * The patch payload is built from gPerson by the bound view. Each patch emission triggers a
     * fresh getPersonFromApi, so the DB is refreshed from the server's copy. A failed patch ends
     * the stream with no refetch.
     */
    fun updatePersonFromApi(
        personId: String,
        country: String,
        boundView: BoundPerson,
        gPerson: GPerson
    ): Flowable<GPerson> =
        wiredAPIService.patchPerson(boundView.toPatchPayload(gPerson))
            .toFlowable(BackpressureStrategy.DROP)
            // getPersonFromApi only if Patch request succeeded
            .flatMap { getPersonFromApi(personId, country) }
            .doOnNext { "Updated  personId $it into both DB and API..." }


    /**
     * Person DB
     */

    fun getPersonByIdFromDb(id: String): Single<GPerson> =
        personDao.getPersonByPersonId(id)
            .doOnSuccess {
                "Retrieve personId $it from DB..."
            }

    /**
     * Unlike the Single variant above, this stream keeps emitting each time the DAO emits.
     */
    fun getPersonByIdFromDbFlowable(id: String): Flowable<GPerson> =
        personDao.getPersonByPersonIdFlowable(id)
            .doOnNext {
                "Retrieve personId $it from DB..."
            }


    /**
     * App Api
     */
    fun updatePassword(accountId: String,
                       oldPwd: String,
                       newPwd: String,
                       country: String): Observable<ResponseBody> =
            wiredAPIService.updatePassword(
                    accountId,
                    oldPwd,
                    newPwd,
                    country
            ).doOnNext {
            }

    /**
     * Sends country and locale in one patch, with the locale given as its no-space string form.
     */
    fun updateLocale(locale:BuildLangVariant): Observable<ResponseBody> =
            wiredAPIService.patchPerson(
                    listOf(
                            KeyValue(
                                    key = "country",
                                    value = locale.country
                            ),
                            KeyValue(
                                    key = "locale",
                                    value = locale.toNoSpaceString()
                            )
                    )
            )

    /**
     * Sends the acceptance flag together with the current time. The Z in the pattern is a quoted
     * literal, not a zone offset.
     */
    fun updateCguAcceptance(enabled: Boolean): Observable<ResponseBody> =
            wiredAPIService.patchPerson(
                    listOf(
                            KeyValue(
                                    key = "idp.termsConditionAcceptance",
                                    value = enabled
                            ),
                            KeyValue(
                                    key = "idp.termsConditionLastAcceptanceDate",
                                    value = DateUtils3.dateToString(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            )
                    )
            )

    /**
     * Patches the account rather than the person. The time part is always the literal T00:00:00Z,
     * so only the calendar day varies.
     */
    fun updateLoginDate(): Observable<ResponseBody> =
            wiredAPIService.patchAccount(
                    listOf(
                            KeyValue(
                                    key = "data.lastLoginDate",
                                    value = DateUtils2.formatCalendar(
                                            Calendar.getInstance(),
                                            "yyyy-MM-dd'T00:00:00Z'"
                                    )
                            )
                    )
            )

    /**
     * doOnSuccess fires whenever the Single yields a Response. The local updateAll therefore runs
     * after the request completes, and it is skipped only when the Single errors.
     */
    fun updateCommunicationPreferences(preferences: List<CommunicationPreference>): Single<Response<Void>> =
            wiredAPIService
                    .postPurposes(Purpose.buildFromCommunicationPreference(preferences))
                    .doOnSuccess {
                        communicationPreferenceDao.updateAll(preferences)
                    }

    /**
     * personId is read at call time. LiveDataReactiveStreams subscribes to the flowable when the
     * LiveData becomes active and cancels when it becomes inactive.
     */
    fun getCommunicationPreferences(): LiveData<Resource<List<CommunicationPreference>>> {
        val personId = prefs.personId
        return LiveDataReactiveStreams.fromPublisher(getCommunicationPreferenceFlowable(personId))
    }

    /**
     * A new repository is built on each call, so the same DAO and database are shared, but no
     * flowable is.
     */
    private fun getCommunicationPreferenceFlowable(personId: String)
            : Flowable<Resource<List<CommunicationPreference>>> =
            CommunicationPreferenceRepository(
                    wiredAPIService = wiredAPIService,
                    personDb = personDb,
                    communicationPreferenceDao = communicationPreferenceDao,
                    personId = personId
            ).asFlowable()


}
