/*
 * Uses a ScreenRig, closed after each test, for the app's injected graph. The rename dialog is
 * shown in a themed FragmentActivity and found by its tag. It is then watched through its name
 * field, its validate button and the activity's PaymentCardManagementViewModel, whose label
 * response stays null until a name is accepted. The second test only adds and removes the card
 * form before any card is set.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.accenture.myrenault.R
import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView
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

/** The card rename dialog, injected by the app's graph, refuses an empty or one-letter name and sends a good one. */
@RunWith(RobolectricTestRunner::class)
class UpdateCardLabelTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun anEmptyOrOneLetterCardNameIsRefused() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme goes on before setup, so the dialog's views inflate with the app theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        UpdateCardLabelFragment.display(activity.supportFragmentManager, "Rename", PaymentCardUiModel("card-1", label = "Work card"), false)
        // Idling the main looper runs the pending fragment transaction, so the dialog and its view
        // exist.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("update_card_label_fragment") as UpdateCardLabelFragment
        val name = dialog.requireView().findViewById<EditText>(R.id.edit_title_cards)
        val validate = dialog.requireView().findViewById<View>(R.id.button_validate)
        val management = ViewModelProvider(activity).get(PaymentCardManagementViewModel::class.java)
        assertEquals("Work card", name.text.toString())

        name.setText("")
        assertFalse(validate.isEnabled)
        // Clicking the disabled button must neither close the dialog nor send anything.
        validate.performClick()
        name.setText("W")
        assertFalse(validate.isEnabled)
        // Runs anything the clicks posted before checking that the dialog is still there.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertNull(management.updatePaymentCardLabelResponse.value)

        name.setText("Holidays")
        assertTrue(validate.isEnabled)
        // Eight letters enable the button; after the click and an idle looper, the dialog is gone
        // and a response is set.
        validate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertTrue(management.updatePaymentCardLabelResponse.value != null)
    }

    @Test
    fun theFormLeftBeforeItsCardIsSetClosesQuietly() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val content = controller.setup().get().findViewById<ViewGroup>(android.R.id.content)
        val form = FormUpdatePaymentCardView(content.context)
        content.addView(form)
        // Removing the form before its card is set must not throw, and it leaves the form
        // detached.
        content.removeView(form)
        assertNull(form.parent)
    }
}
