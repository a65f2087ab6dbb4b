/*
 * Declares storage operations for communication preferences: inserts returning Long values, batch
 * updates, and lookup or deletion of every entry for one person id.
 */
package unnamed

import com.pelderio.personrepo.models.CommunicationPreference

import io.reactivex.Flowable

interface CommunicationPreferenceDao {
    fun insertAll(vararg communications: CommunicationPreference): List<Long>

    fun updateAll(vararg communications: CommunicationPreference)

    fun insert(communication: CommunicationPreference): Long

    fun insertAll(communications: List<CommunicationPreference>): List<Long>

    fun updateAll(communications: List<CommunicationPreference>)

    /**
     * Returns a stream rather than a single read, so observers can receive the person's list again
     * as it changes.
     */
    fun findByPerson(personId: String): Flowable<List<CommunicationPreference>>

    fun deleteByPerson(personId: String)
}
