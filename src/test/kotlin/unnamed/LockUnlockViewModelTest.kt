package unnamed

import android.app.Application
import com.pelderio.shared.facades.Status
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car page's lock state (LockUnlockViewModel) as the lock events it is told of report it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockUnlockViewModelTest {

    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

    @Test
    fun aFailedLockEventWithNoLockStateIsShownAsAnError() {
        val viewModel = LockUnlockViewModel().apply {
            kamereonRepository = rig.remoteServiceRepository.apply { cache = Cache(rig.context.cacheDir, 1L shl 20) }
        }
        // The view model listens from another thread: the event is told again until it is heard.
        rig.await {
            EventBus2.publish(LockUnlockEvent(Status.ERROR, ChargeRig.VIN, null))
            viewModel.lockUnlockStatus.value != null
        }
        assertEquals(Status.ERROR, viewModel.lockUnlockStatus.value!!.status)
        viewModel.onCleared()
    }
}
