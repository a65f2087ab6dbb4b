/*
 * Checks the SDK's invocation paths. The prompt helper must start the SDK's dialog activity with
 * its title and options, prompt options must turn into dialog items, and the shake detector must
 * fire only on a hard shake after a gap. The first test needs the SDK started through SdkRig. The
 * other two build their inputs directly and call the helper or the detector themselves.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.hardware.Sensor
import com.instabug.library.core.plugin.PluginPromptOption
import com.instabug.library.invocation.InvocationManager
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Invoking the SDK by its prompt or by a shake. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvocationPromptTest {

    @Test
    fun thePromptOpensTheInvocationDialogWithTheSdksOptions() {
        val app = RuntimeEnvironment.getApplication()
        // The SDK must be started before the helper runs, because the options checked below come
        // from its invocation manager.
        SdkRig.start(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        InvocationDialogHelper.getInstance().showInvocationDialog(activity, null)

        // The helper does not show a dialog itself. It starts the SDK's dialog activity.
        val dialog = shadowOf(activity).nextStartedActivity
        assertEquals(InstabugDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals(app.getString(com.instabug.library.R.string.instabug_str_invocation_dialog_title), dialog.getStringExtra("dialog_title"))
        @Suppress("UNCHECKED_CAST")
        val items = dialog.getSerializableExtra("dialog_items") as ArrayList<InstabugDialogItem>
        // The dialog lists exactly the manager's available options, with the same titles in the
        // same order.
        assertEquals(InvocationManager.getInstance().availablePromptOptions.map { it.title }, items.map { it.title })
    }

    @Test
    fun optionsBecomeDialogItemsWithTheirSubItemsPointingBackAndTheChatOrderKept() {
        val sub = PluginPromptOption().apply { title = "Crash"; order = 2 }
        val report = PluginPromptOption().apply { title = "Report a problem"; order = 1; subOptions = arrayListOf(sub) }
        val chat = PluginPromptOption().apply { title = "Chats"; order = -1 }

        val item = InvocationDialogHelper.getInstance().createDialogItem(report, null)
        val chatItem = InvocationDialogHelper.getInstance().createDialogItem(chat, null)

        // The option's order is copied onto the item.
        assertEquals(1, item.order)
        assertEquals(listOf("Crash"), item.subItems!!.map { it.title })
        // Each sub-item points back to the very item built for its parent.
        assertSame(item, item.subItems!![0].parent)
        assertEquals(-1, chatItem.order)
        // An option with order -1 keeps that order but becomes a different item class from the
        // plain one.
        assertNotEquals(InstabugDialogItem::class.java, chatItem.javaClass)
    }

    @Test
    fun aHardShakeAfter400msFiresAndAGentleOneOrAnEarlySampleDoesNot() {
        var shakes = 0
        // Every detected shake increments the counter, so the assertions count firings.
        val detector = ShakeDetector(RuntimeEnvironment.getApplication()) { shakes++ }
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Each sample varies only x. z stays at 9.8, the approximate pull of gravity, as for a
        // phone lying flat.
        fun sample(x: Float) = detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 0f, 9.8f)).build())

        sample(0f)
        Thread.sleep(410)
        // 410 ms after the first sample, a gentle reading of 5 does not fire.
        sample(5f)
        assertEquals(0, shakes)
        Thread.sleep(410)
        // Another 410 ms later, a hard reading of 100 fires once.
        sample(100f)
        assertEquals(1, shakes)
        // An immediate follow-up sample at rest leaves the count at one.
        sample(0f)
        assertEquals(1, shakes)
    }
}
