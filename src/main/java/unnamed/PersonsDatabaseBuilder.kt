/*
 * Abstraction for creating the PersonsDatabase from an Android Context.
 */
package unnamed

import android.content.Context

import com.pelderio.personrepo.PersonsDatabase

interface PersonsDatabaseBuilder {
    fun build(context: Context): PersonsDatabase
}
