/*
 * Drives RxNetworkBoundResource through a small in-memory subclass and records every Resource that
 * asFlowable emits. The subclass reads its single stored string on each subscription, counts its
 * network calls, and saves the answer back into the same field, so a test can check both the
 * states a screen would see and what ends up stored. The Rx schedulers are swapped for trampoline
 * before each test, which makes the whole chain run synchronously on the test thread.
 */
package unnamed

import androidx.room.EmptyResultSetException
import com.pelderio.shared.exceptions.NullBodyResponseException
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The cache-then-network rule that repositories build on: what a screen sees while the stored
 * copy is shown, refreshed, or the back end fails.
 */
@RunWith(RobolectricTestRunner::class)
class RxNetworkBoundResourceTest {

    /**
     * A store of one string read when subscribed to; like Room, an empty store fails with
     * EmptyResultSetException.
     */
    private class Store(var stored: String?, private val response: Response<String>) :
            RxNetworkBoundResource<String, String>() {
        /**
         * Counts how often the network call is actually made, not how often it is built.
         */
        var calls = 0

        /**
         * defer reads stored at subscription time, so a save made during the flow is seen by later
         * reads. concatWith(never) keeps the stream open after its value, the way an observed
         * database query stays open.
         */
        override fun loadFromDb(): Flowable<String?> = Flowable.defer {
            stored?.let { Flowable.just<String?>(it).concatWith(Flowable.never()) }
                    ?: Flowable.error<String?>(EmptyResultSetException("empty"))
        }

        /**
         * fromCallable runs the block on each subscription; the response itself is the same object
         * each time.
         */
        override fun createCall(): Flowable<Response<String>> = Flowable.fromCallable { calls++; response }

        override fun saveCallResult(response: String): Completable = Completable.fromAction { stored = response }

        /**
         * Always fetching means every test passes through the network call.
         */
        override fun shouldFetch(data: String?) = true
    }

    @Before
    fun runOnCallingThread() {
        // With trampoline, the io and main-thread hops run in place, so test().values() already
        // holds every state by the time it returns, even though the stream never completes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Subscribes once and takes the states emitted so far; the never-ending database stream means
     * there is no completion to wait for.
     */
    private fun states(store: Store): List<Resource<String>> = store.asFlowable().test().values()

    private fun List<Resource<String>>.summary() = map { it.status to it.data }

    @Test
    fun storedCopyIsShownWhileLoadingThenTheSavedAnswer() {
        val store = Store("old", Response.success("new"))
        // The first LOADING has no data. The stored copy then shows while still loading. The saved
        // answer arrives as SUCCESS.
        assertEquals(listOf(Status.LOADING to null, Status.LOADING to "old", Status.SUCCESS to "new"),
                states(store).summary())
        assertEquals("new", store.stored)

        // Nothing stored: the network answer is fetched once and shown.
        val empty = Store(null, Response.success("fresh"))
        // When the store is empty, the database error is not shown: there is no LOADING with data
        // and no ERROR, only the fetched answer.
        assertEquals(listOf(Status.LOADING to null, Status.SUCCESS to "fresh"), states(empty).summary())
        assertEquals(1, empty.calls)
    }

    @Test
    fun failuresKeepTheStoredCopy() {
        // OkHttp's create(MediaType, String) wraps the raw JSON as the error body.
        val body = ResponseBody.create(MediaType.parse("application/json"), """{"errors":[{"code":"500"}]}""")
        val failed = states(Store("old", Response.error(500, body))).last()
        assertEquals(Status.ERROR, failed.status)
        assertEquals("old", failed.data)
        // The error message is the raw error body text, unparsed.
        assertEquals("""{"errors":[{"code":"500"}]}""", failed.message)

        // A successful response with a null body counts as a failure too, and the stored copy
        // stays as the data.
        val noBody = states(Store("old", Response.success<String>(null))).last()
        assertEquals(Status.ERROR, noBody.status)
        assertEquals("old", noBody.data)
        assertTrue(noBody.throwable is NullBodyResponseException)
    }
}
