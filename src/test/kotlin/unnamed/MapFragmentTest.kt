package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** J33 the map tab's page (FragmentFactory's "map" tag). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapFragmentTest {

    @Test
    fun mapPageHoldsTheMapAndHidesItWhileAnotherTabShows() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val page = MapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "map").commitNow()

        assertTrue(page is MapHost)
        assertTrue(page.childFragmentManager.findFragmentByTag("map_view") is SupportMapFragment)

        (page as MapHost).hideMap()
        assertEquals(View.GONE, page.view!!.visibility)
        controller.pause().resume()
        assertEquals(View.VISIBLE, page.view!!.visibility)
    }
}
