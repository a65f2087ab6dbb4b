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
 * J52: an electric car's notification settings (which alerts come by e-mail, push or SMS) are
 * sent to the vehicle server and read back from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZeNotifSettingsViewModelTest {
    private val rig = ChargeRig()
    private val viewModel = ZeNotifSettingsViewModel(rig.kamereon2Api, RecordingErrorHandler())

    @After
    fun close() = rig.close()

    @Test
    fun theChosenSettingsAreSentThenReadBack() {
        val chosen = listOf(
                ZeNotifSettingsItem(email = true, messageKey = "rgdc.charge.complete", pushApp = true, sms = false),
                ZeNotifSettingsItem(email = false, messageKey = "rgdc.low.battery.alert", pushApp = true, sms = true))
        viewModel.postZeNotifSettings(ChargeRig.VIN, chosen)
        idleUntil { viewModel.zePostNotifSettings.value != null }
        assertEquals(Status.SUCCESS, viewModel.zePostNotifSettings.value!!.status)

        viewModel.loadZeNotifSettings(ChargeRig.VIN)
        idleUntil { viewModel.zeNotifSettings.value != null }
        assertEquals(chosen, viewModel.zeNotifSettings.value!!.data!!.getAttributes()!!.settings)
    }

    @Test
    fun noCarNoRequest() {
        viewModel.postZeNotifSettings("", listOf(ZeNotifSettingsItem(messageKey = "rgdc.charge.on", sms = true)))
        assertEquals(Status.ERROR, viewModel.zePostNotifSettings.value!!.status)
        assertNull(rig.carState("notification-settings"))
    }
}
