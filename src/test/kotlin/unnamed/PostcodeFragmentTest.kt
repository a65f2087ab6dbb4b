package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.accenture.myrenault.R
import com.accenture.myrenault.features.postcode.InstantAutoCompleteTextView
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile's address form as the profile edition hosts it, injected by the app's graph: it opens on the
 * stored address, and its search (from the third character typed) lists the places of the maps
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PostcodeFragmentTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theFormOpensOnTheStoredAddressAndItsSearchListsPlaces() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, because Material text input layouts
        // need the app's theme when they are inflated.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val form = PostcodeFragment().apply {
            arguments = bundleOf("arg_address" to "Dam 1", "arg_city" to "Amsterdam", "arg_postcode" to "1012 JS")
        }
        // commitNow attaches the fragment and creates its views at once, so the assertions that
        // follow can read them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()

        // The three getters return exactly what arg_address, arg_city and arg_postcode carried in.
        assertEquals(listOf("Dam 1", "Amsterdam", "1012 JS"), listOf(form.getAddress(), form.getCity(), form.getPostcode()))
        assertEquals(View.GONE, activity.findViewById<TextInputLayout>(R.id.input_layout_search_address).visibility)

        // The switch button shows the search field and empties the address field, so the address
        // comes from the search from then on.
        activity.findViewById<TextView>(R.id.address_switch_button).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<TextInputLayout>(R.id.input_layout_search_address).visibility)
        assertEquals("", form.getAddress())

        val search = activity.findViewById<InstantAutoCompleteTextView>(R.id.searchview_address)
        search.setText("museum")
        rig.await { search.adapter != null }
        assertEquals("Rijksmuseum", (search.adapter.getItem(0) as PlaceDetailsResponse).result.name)
    }
}
