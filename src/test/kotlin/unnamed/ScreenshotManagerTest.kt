package unnamed

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's screenshot queue: each pending capture runs once and leaves the queue, whether it
 * succeeds or fails. The capture runs at once on subscription here, so it ends before captureNext
 * has stored its subscription, as it can on the scheduler's thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotManagerTest {

    private val results = mutableListOf<Any>()
    private val listener = object : ScreenshotListener {
        override fun onScreenshot(bitmap: Bitmap) { results.add(bitmap) }
        override fun onError(th: Throwable) { results.add(th) }
    }
    private lateinit var manager: ScreenshotManager

    @Before
    fun start() {
        RxJavaPlugins.setSingleSchedulerHandler { Schedulers.trampoline() }
        manager = ScreenshotManager.getInstance(Robolectric.buildActivity(Activity::class.java).setup().get())
        manager.pendingCaptures.clear()
        manager.subscriptions.clear()
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /** A capture that gives first on its first run and would never end on a later one. */
    private fun capture(first: Observable<Bitmap>): () -> Int {
        var runs = 0
        manager.pendingCaptures[listener] = Observable.defer { if (++runs == 1) first else Observable.never() }
        return { runs }
    }

    @Test
    fun aFailedCaptureIsRunOnceAndLeavesTheQueue() {
        val runs = capture(Observable.error(IllegalStateException("no window")))
        manager.captureNext()

        assertEquals(1, runs())
        assertTrue(manager.pendingCaptures.isEmpty())
        assertTrue(results.single() is IllegalStateException)
    }

    @Test
    fun aCapturedScreenshotIsRunOnceAndLeavesTheQueue() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val runs = capture(Observable.just(bitmap))
        manager.captureNext()

        assertEquals(1, runs())
        assertTrue(manager.pendingCaptures.isEmpty())
        assertEquals(listOf<Any>(bitmap), results)
    }
}
