/*
 * Builds the view model on the ChargeRig's Kamereon client with a recording error handler and
 * posts an SMS setting with an empty VIN. The ERROR is read straight away. The rig then holds no
 * "notification-settings" state, so nothing reached the car.
 */
package unnamed

import android.app.Application
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renault.glue.kamareon.models.notifsettings.ZeNotifSettingsItem

/**
 * The EV notification settings (the settings page: NotifSettingsTest): without a car no settings are sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZeNotifSettingsViewModelTest {
    private val rig = ChargeRig()
    private val viewModel = ZeNotifSettingsViewModel(rig.kamereon2Api, RecordingErrorHandler())

    @After
    fun close() = rig.close()

    @Test
    fun noCarNoRequest() {
        viewModel.postZeNotifSettings("", listOf(ZeNotifSettingsItem(messageKey = "rgdc.charge.on", sms = true)))
        assertEquals(Status.ERROR, viewModel.zePostNotifSettings.value!!.status)
        assertNull(rig.carState("notification-settings"))
    }
}
