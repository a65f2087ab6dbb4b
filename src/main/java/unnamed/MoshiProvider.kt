package unnamed

import com.squareup.moshi.Moshi
import dagger.internal.Factory

import com.squareup.moshi.JsonAdapter

class MoshiProvider {

    /**
     * Each call builds a new Moshi instance with the Kotlin adapter factory registered.
     */
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
                .add(KotlinAdapterFactory() as JsonAdapter.Factory)
                .build()
    }
}
