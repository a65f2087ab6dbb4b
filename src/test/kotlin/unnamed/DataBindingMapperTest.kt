/*
 * Builds the payment-card update form in a themed context and sets its UI model. The title field
 * receives the label only if the binding mapper chain finds the form's generated binding. Because
 * the form is a merge layout, that binding has to come from the views already added to the host.
 */
package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.accenture.myrenault.R
import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The library's DataBindingUtil reaches the app's mapper (androidx.databinding.DataBinderMapperImpl,
 * then DefaultBindingComponent, LayoutDataBinderMapper and its module mappers) and gets the tree's
 * generated bindings for the payment-card screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingMapperTest {

    /**
     * The app theme wraps the application context before the form is inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** The card form is a merge layout: the views added to the host view make one binding. */
    @Test
    fun cardFormMergedIntoItsHostViewIsBoundFromTheAddedViews() {
        val form = FormUpdatePaymentCardView(context)

        // Only the label is checked; the id and the expiry date just complete the model.
        form.paymentCardUiModel = PaymentCardUiModel("card-1", label = "Work card", expiryDateFormatted = "12/24")

        assertEquals("Work card", form.findViewById<EditText>(com.pelderio.paymentcard.R.id.edit_title_cards).text.toString())
    }
}
