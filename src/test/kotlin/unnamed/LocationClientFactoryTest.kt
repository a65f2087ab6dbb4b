package unnamed

import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.navigation.search.SearchActivity
import com.google.android.gms.location.FusedLocationProviderClient
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The factories that give the main shell and the search screen their location client from the location modules. */
@RunWith(RobolectricTestRunner::class)
class LocationClientFactoryTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theMainShellGetsALocationClientForItself() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val client = LocationClientFactory(LocationModule2(), Provider { main }).get() as FusedLocationProviderClient
        assertSame(main.applicationContext, client.applicationContext)
    }

    @Test
    fun theSearchScreenGetsALocationClientForItself() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val client = SearchLocationClientFactory(LocationModule(), Provider { search }).get() as FusedLocationProviderClient
        assertSame(search.applicationContext, client.applicationContext)
    }
}
