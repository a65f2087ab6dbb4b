/*
 * Runs SearchViewModel against a local back end for maps calls and a fresh in-memory persons
 * database, then follows the UI state it posts through a forever observer. A search term yields
 * place results; choosing one loads its details and saves it; an empty term then brings back the
 * saved place as a recent search. Each step waits by idling the main looper until the observed
 * list matches a condition.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.room.Room
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.network.MapEndpointInterface
import com.pelderio.personrepo.PersonsDatabase
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Search a place: the search screen's view model keeps the chosen place in the persons
 * database (SearchDao) and offers it back as a recent search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private lateinit var server: BackendServer
    private lateinit var db: PersonsDatabase
    private lateinit var viewModel: SearchViewModel
    private var shown: Resource<List<SearchItem>>? = null

    @Before
    fun start() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesManager.initAndGetInstance(app)
        // A new in-memory database per test, so recent searches never carry over; main-thread
        // queries are allowed because the view model's reads run while the test drives the looper.
        db = Room.inMemoryDatabaseBuilder(app, PersonsDatabase::class.java).allowMainThreadQueries().build()
        viewModel = SearchViewModel(db.searchDao(), prefs).apply {
            mapsApiService = MapsRepository().apply {
                // Maps calls go to the local server; the wired target API also points there.
                mapsEndpointInterface = RetrofitHelper.createService(NetworkChecker { true }, MapEndpointInterface::class.java, server.url, null)
                preferencesManager = prefs
                language = "nl"
                wiredApi = TargetApi("wired", server.url)
            }
        }
        // Keeps only the latest Resource; each test builds its own view model, so the observer is
        // not removed.
        viewModel.searchUiModelsRes.observeForever(Observer { shown = it })
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun aChosenPlaceIsFoundAndThenOfferedAsRecentSearch() {
        // The term is sent with its surrounding spaces, and matches both stations.
        viewModel.onInputStateChanged(" centraal ")
        val found = awaitItems { it.any { item -> item is SearchItem.PlaceDetailsItem } }
        // The names are sorted before the comparison, so the order of the server's answer does not
        // matter.
        assertEquals(listOf("Amsterdam Centraal", "Utrecht Centraal"), found.map { it.primaryText.toString() }.sorted())

        val chosen = found.first { it.primaryText == "Utrecht Centraal" }
        // blockingLast waits for the action's final emission, which carries the place details with
        // its coordinates.
        val saved = viewModel.getUiModelAction(chosen).blockingLast()
        assertEquals(Status.SUCCESS, saved.status)
        assertEquals(52.0894, saved.data!!.latitude, 1e-4)

        // An empty term switches the list to recent searches, which are read from the database
        // just written.
        viewModel.onInputStateChanged("")
        val recent = awaitItems { it.any { item -> item is SearchItem.RecentSearchItem } }
        assertEquals(listOf("Utrecht Centraal"), recent.filterIsInstance<SearchItem.RecentSearchItem>().map { it.primaryText.toString() })
    }

    private fun awaitItems(condition: (List<SearchItem>) -> Boolean): List<SearchItem> {
        var rounds = 0
        // At most 500 rounds of idling plus a 10 ms sleep; after that it returns the latest list
        // anyway, and the caller's assertions decide.
        while (shown?.data?.let(condition) != true && rounds++ < 500) idle(1)
        return shown!!.data!!
    }

    /**
     * Each time runs all pending main-looper work, then sleeps 10 ms so background work can post
     * its result.
     */
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
