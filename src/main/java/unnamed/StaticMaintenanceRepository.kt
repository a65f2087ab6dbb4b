/*
 * Gives the static maintenance for one vin, using a single-item cache over the
 * StaticMaintenanceDao and the remote service. Each call builds a fresh ItemCacheRepository whose
 * hooks read the row by vin, fetch it from the server and insert it. getData(false) then supplies
 * the result as a Single.
 */
package unnamed

import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber

class StaticMaintenanceRepository(
    val service: MaintenanceRepository2,
    val dao: StaticMaintenanceDao
) {

    private val tag = "StaticMaintenanceRepository() "

    fun getStaticMaintenance(
        vin: String
    ): Single<StaticMaintenance> {

        val repository = object : ItemCacheRepository<StaticMaintenance, StaticMaintenance> {

            override val maxDelta = 86400000L //One day in milliseconds

            // Returns the Long produced by dao.insert for the stored item.
            override fun insertAllinDB(data: StaticMaintenance): Long {
                Timber.d("$tag StaticMaintenance insertAllinDB data =  $data")
                return dao.insert(data)
            }

            override fun findAllFromDB(): Maybe<StaticMaintenance> {
                Timber.d("$tag StaticMaintenance findAllFromDB with vin $vin")
                return dao.findByVin(vin)
            }

            override fun findAllFromServer(): Single<StaticMaintenance> {
                Timber.d("$tag StaticMaintenance findAllFromServer with vin $vin")
                return service.getStaticMaintenance(vin)
            }
        }

        return repository.getData(false)
    }
}
