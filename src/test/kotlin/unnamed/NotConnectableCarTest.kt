/*
 * Drives the not-connectable-car notice two ways. Hosted alone in a plain FragmentActivity, it is
 * checked for its paging gate, the stored flag, the onward launch and its own dismissal. Reached
 * through MainActivity's add-car result, it must appear for the first result and stay away once
 * its flag is stored. The rig supplies the application and preferences to both tests and is closed
 * after each one.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-car notice for a car that cannot be connected, injected by the app's graph: its pages must be
 * seen to the last before it can be left, which is remembered, and it leads on to the payment-card
 * registration when asked to.
 */
@RunWith(RobolectricTestRunner::class)
class NotConnectableCarTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own rig.
     */
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theNoticeIsLeftFromItsLastPageOnly() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup inflates anything, so views inflated afterwards resolve
        // against AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // showNow commits the dialog fragment synchronously, so the tag lookup on the next line
        // finds it without idling the looper.
        NotConnectableCarFragment.newInstance(true).showNow(activity.supportFragmentManager, "not_connectable")
        val view = activity.supportFragmentManager.findFragmentByTag("not_connectable")!!.requireView()

        assertEquals("This car can't be connected to the app, but you can still:", view.findViewById<TextView>(R.id.tv_not_connectable_title).text.toString())
        val button = view.findViewById<MyrRoundedButton>(R.id.btn_continue)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        // The button starts disabled and jumping the pager to its last index (count - 1) enables
        // it, which ties enabling to reaching the final page rather than to any page change.
        assertFalse(button.isEnabled)
        pager.currentItem = pager.adapter!!.count - 1
        assertTrue(button.isEnabled)

        button.performClick()
        // Idling runs the work the click posted; the flag, the started activity and the removed
        // fragment checked below all depend on it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rig.prefs.getBoolean("non_appairable_vehicle_show"))
        assertEquals(PaymentCardRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag("not_connectable"))
    }

    /** A car added that cannot be connected gets the notice, once (MainActivity's CarActionHandler). */
    @Test
    fun aCarThatCannotBeConnectedGetsTheNoticeOnce() {
        // The session singleton is filled before MainActivity is built, and the finally block logs
        // out so the session does not carry into later tests.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val car = Car(vin = "VF1AG000X64000003")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        try {
            // The first result shows the notice; it is paged to the end and continued so that its
            // flag gets stored before the second result.
            main.onAddCarResult(car.vin, listOf(car), true)
            shadowOf(Looper.getMainLooper()).idle()
            val notice = main.supportFragmentManager.findFragmentByTag("not_connectable")!!.requireView()
            val pager = notice.findViewById<ViewPager>(R.id.pager)
            pager.currentItem = pager.adapter!!.count - 1
            notice.findViewById<MyrRoundedButton>(R.id.btn_continue).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // The same result a second time: with the flag stored, no fragment is added under the
            // notice's tag.
            main.onAddCarResult(car.vin, listOf(car), true)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(main.supportFragmentManager.findFragmentByTag("not_connectable"))
        } finally {
            GSAPI.getInstance().logout()
        }
    }
}
