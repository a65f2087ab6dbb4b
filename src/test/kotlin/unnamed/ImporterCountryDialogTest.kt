/*
 * Shows the importer-country dialog in a bare FragmentActivity and checks its text and what its
 * confirm button does, with and without the card-tutorial flag. show adds the dialog with showNow
 * under a tag, so it is attached before its view is returned. After each click the main looper is
 * idled, so the dismissal and any activity start have run before the assertions.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.accenture.myrenault.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-car follow-up notice for a car added in an importer country, injected by the app's own graph
 * (GarageModule): its text comes from the wording, and its button leads on to the payment-card
 * registration only when it was asked to.
 */
@RunWith(RobolectricTestRunner::class)
class ImporterCountryDialogTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    private fun show(activity: FragmentActivity, cardTutorial: Boolean): android.view.View {
        ImporterCountryDialogFragment.instance(cardTutorial).showNow(activity.supportFragmentManager, "importer")
        return activity.supportFragmentManager.findFragmentByTag("importer")!!.requireView()
    }

    @Test
    fun theNoticeLeadsToTheCardRegistrationOnlyWhenAsked() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The app theme is set before setup creates the activity, so the dialog inflates with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val view = show(activity, cardTutorial = true)
        assertEquals("Your car was bought in another country. Some services may not be available for it.", view.findViewById<TextView>(R.id.tv_importer_desc).text.toString())
        view.findViewById<MyrRoundedButton>(R.id.btn_importer_validate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the flag on, the click starts the card registration activity.
        assertEquals(PaymentCardRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The dialog is removed after the click, which also lets the same tag be reused below.
        assertNull(activity.supportFragmentManager.findFragmentByTag("importer"))

        show(activity, cardTutorial = false).findViewById<MyrRoundedButton>(R.id.btn_importer_validate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reading nextStartedActivity above consumed that start, so null here means this click
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.supportFragmentManager.findFragmentByTag("importer"))
    }
}
