/*
 * Keeps handles to six databases and a preferences manager, and wipes them all in one step. The
 * wipe runs either directly or inside an Rx Observable or Single that applies RxSchedulers and
 * emits true once done. Every lateinit field must be assigned before clearAll runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package unnamed

import com.pelderio.carrepo.CarsDatabase
import com.pelderio.maintenancerepo.MaintenanceDatabase
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase
import com.pelderio.personrepo.PersonsDatabase
import io.reactivex.Observable
import io.reactivex.Single
import torvaza.OffersDatabase
import renault.glue.kamareon.KamareonDatabase

class AppDatabases {
    lateinit var carsDatabase: CarsDatabase
    lateinit var maintenanceDatabase: MaintenanceDatabase
    lateinit var paymentCardDatabase: PaymentCardDatabase
    lateinit var personsDatabase: PersonsDatabase
    lateinit var preferencesManager: PreferencesManager
    lateinit var offersDatabase: OffersDatabase
    lateinit var kamareonDatabase: KamareonDatabase

    /**
     * Databases are cleared one after another, then user preferences. If any call throws, the
     * stores after it stay untouched.
     */
    fun clearAll() {
        carsDatabase.clearAllTables()
        personsDatabase.clearAllTables()
        maintenanceDatabase.clearAllTables()
        offersDatabase.clearAllTables()
        paymentCardDatabase.clearAllTables()
        kamareonDatabase.clearAllTables()

        preferencesManager.clearUserData()
    }

    fun buildClearAllObservable(): Observable<Boolean> {

            // The callable returns true only after clearAll finishes, so a failure reaches onError
            // instead.
            return Observable.fromCallable { clearAll(); true }
                .compose(RxSchedulers.applySchedulers<Boolean>())
        }

    fun buildClearAllSingle(): Single<Boolean> {

        return Single.fromCallable { clearAll(); true }
            .compose(RxSchedulers.applySchedulersSingle<Boolean>())
    }

}
