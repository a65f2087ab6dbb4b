/*
 * Shows DataPrivacyDialog over a plain themed activity with showNow, so the dialog attaches at
 * once and its view can be read. The test checks three things. The title ends with the formatted
 * privacy-mode date. Tapping the see-process text starts the process activity with three carousel
 * resources. The OK button removes the dialog once the main looper has run.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.ivi.IviSeeProcessActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The privacy-mode explanation: the notice the car screens raise tells since when the car's
 * privacy mode is on, and leads to the process screen with its three pictures.
 */
@RunWith(RobolectricTestRunner::class)
class DataPrivacyDialogTest {

    @Test
    fun theNoticeGivesTheDateAndLeadsToTheProcessPictures() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so it applies when the activity creates its views.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val since = "2019-11-05T10:00:00Z"
        val dialog = DataPrivacyDialog.newInstance(Car(vin = "VF1AG000000000003", privacyModeLastUpdate = since))
        dialog.showNow(activity.supportFragmentManager, "data_privacy_popin_tag")
        val view = dialog.requireView()

        val title = view.findViewById<TextView>(R.id.tv_title).text.toString()
        // The title is passed as the failure message to show the actual text. The next check rules
        // out an empty date, which would leave only a trailing space to match.
        assertTrue(title, title.endsWith(" " + DateUtils3.formatDate(since)))
        assertTrue(DateUtils3.formatDate(since).isNotEmpty())

        view.findViewById<TextView>(R.id.tv_see_process).performClick()
        // Under Robolectric the started intent is recorded rather than launched, and
        // nextStartedActivity returns it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IviSeeProcessActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getParcelableArrayListExtra<CarouselResource>(IviSeeProcessActivity.CAROUSEL_RESOURCES_KEY)!!.size)

        view.findViewById<TextView>(R.id.bt_ok).performClick()
        // The dismissal goes through the fragment manager, so the looper must run before the tag
        // lookup returns null.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("data_privacy_popin_tag"))
    }
}
