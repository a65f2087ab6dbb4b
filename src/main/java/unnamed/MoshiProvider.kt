/*
 * Builds a new Moshi on each call, using the reflection-based Kotlin adapter factory so Kotlin
 * classes are parsed with their nullability and constructor defaults respected.
 */
package unnamed

import com.squareup.moshi.Moshi
import dagger.internal.Factory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiProvider {

    fun provideMoshi(): Moshi {
        return Moshi.Builder()
                .add(KotlinJsonAdapterFactory() as JsonAdapter.Factory)
                .build()
    }
}
