/*
 * Declares person storage: one-shot or streaming lookup by person id, an insert that returns a
 * Long, an update and a clear-all.
 */
package unnamed

import com.pelderio.personrepo.models.GPerson

import io.reactivex.Flowable
import io.reactivex.Single

interface PersonDao {
    fun getPersonByPersonId(personId: String): Single<GPerson>

    fun getPersonByPersonIdFlowable(personId: String): Flowable<GPerson>


    fun insertPerson(person: GPerson): Long

    fun updatePerson(person: GPerson)

    fun deleteAllPersons()
}
