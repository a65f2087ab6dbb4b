/*
 * Combinators over LiveData. The zip functions pair two sources through a MediatorLiveData that
 * keeps the last value of each, and infix forms of zip, map and switchMap are added.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

fun <A, B> zipLiveData(
    a: LiveData<A>,
    b: LiveData<B>
): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().also { result ->
    var lastA: A? = null
    var lastB: B? = null

    // Emits only once both sides hold a non-null value. A later null from either source stops
    // emissions until that side is non-null again.
    fun update() {
        val localLastA = lastA
        val localLastB = lastB
        if (localLastA != null && localLastB != null)
            result.value = Pair(localLastA, localLastB)
    }

    result.addSource(a) { lastA = it; update() }
    result.addSource(b) { lastB = it; update() }
}

fun <A, B> zipListLiveData(
    a: LiveData<List<A>>,
    b: LiveData<List<B>>
): LiveData<Pair<List<A>, List<B>>> = MediatorLiveData<Pair<List<A>, List<B>>>().also { result ->
    var lastA: List<A> = listOf()
    var lastB: List<B> = listOf()

    // Emits on every update from either source and uses an empty list for a side that is null or
    // not yet received, so a pair can appear before both have loaded.
    fun update() {
        val localLastA = lastA
        val localLastB = lastB
        result.value = Pair(localLastA, localLastB)
    }

    result.addSource(a) { lastA = it ?: listOf(); update() }
    result.addSource(b) { lastB = it ?: listOf(); update() }
}

inline infix fun <A, B> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> = zipLiveData(this, b)

inline infix fun <A, B> LiveData<List<A>>.zipList(b: LiveData<List<B>>): LiveData<Pair<List<A>, List<B>>> =
    zipListLiveData(this, b)

infix fun <A, B> LiveData<A>.map(function: (a: A) -> B): LiveData<B> =
    Transformations.map(this, function)

infix fun <A, B> LiveData<A>.switchMap(function: (a: A) -> LiveData<B>): LiveData<B> =
    Transformations.switchMap(this, function)
