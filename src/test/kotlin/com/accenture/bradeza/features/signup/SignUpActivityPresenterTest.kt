/*
 * Runs SignUpActivityPresenter under Robolectric against a local BackendServer, with AccountWiring
 * building the account services on top of it. The presenter's view is an object that records each
 * callback as a string in results. Each test waits with idleUntil until a result arrives, then
 * compares its text. Every test gets a new server, which is stopped afterwards.
 */
package com.accenture.bradeza.features.signup

import android.app.Application
import android.view.View
import backend.BackendServer
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse
import com.pelderio.personrepo.sharedmodels.GigyaResponse
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AccountWiring
import unnamed.AnalyticsTracker
import unnamed.RecordingErrorHandler
import unnamed.SignUpContract
import unnamed.SignupRequest
import unnamed.idleUntil
import javax.inject.Provider

/**
 * The sign-up form's presenter against the accounts back end: an address used twice comes back
 * as "already used" (code 1), and the communication types decide whether the opt-in section shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpActivityPresenterTest {
    private lateinit var server: BackendServer
    private lateinit var presenter: SignUpActivityPresenter
    private lateinit var wiring: AccountWiring
    /**
     * Callbacks in arrival order, as "success:token", "error:code" or "types:status:codes".
     */
    private val results = mutableListOf<String>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        presenter = SignUpActivityPresenter().apply {
            // The provider returns the wiring's person service, which the presenter asks for the
            // communication types.
            communicationTypesProvider = Provider { wiring.personService }
            errorMapper = AnalyticsTracker()
            errorHandler = RecordingErrorHandler()
            view = object : SignUpContract.SignUpCallbacks {
                override fun onRegistrationSuccess(gigyaResponse: GigyaResponse) { results += "success:${gigyaResponse.regToken}" }
                override fun onRegistrationError(code: Int) { results += "error:$code" }
                override fun onGetCommunicationTypes(countriesValuesResource: Resource<CountriesValuesResponse>) {
                    // Records the status and the value codes, or null when the resource has no
                    // data.
                    results += "types:${countriesValuesResource.status}:${countriesValuesResource.data?.values?.map { it.valueCode }}"
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Fixed sign-up fields, so only the login changes between calls.
     */
    private fun request(email: String) = SignupRequest().apply {
        login = email
        password = "Secret123"
        firstName = "Ada"
        lastName = "Lovelace"
        locale = "nl-NL"
        loginType = "EMAIL"
    }

    @Test
    fun anAddressUsedTwiceIsRefused() {
        // Registers the address directly on the back end, so the presenter's call meets an
        // existing account.
        wiring.signUp("ada@example.org", "Secret123")

        // The address differs from the registered one only in case, and the test expects it
        // refused all the same.
        presenter.signUp(request("ADA@example.org"))
        idleUntil { results.isNotEmpty() }
        assertEquals("error:1", results[0])
    }

    @Test
    fun activeCommunicationTypesShowTheOptInSection() {
        // The section is hidden before any load.
        assertEquals(View.GONE, presenter.communicationTypesVisibility.get())

        presenter.loadCommunicationTypes()
        idleUntil { results.isNotEmpty() }

        // All four types come back, and receiving them makes the section visible.
        assertEquals("types:${Status.SUCCESS}:[EMAIL, SMS, PHONE, POSTAL_ADD]", results[0])
        assertEquals(View.VISIBLE, presenter.communicationTypesVisibility.get())
    }

    @Test
    fun aScreenPausedAndResumedStillGetsTheCommunicationTypes() {
        val view = presenter.view
        // Detaching and then reattaching the same view object mimics a pause and resume, and the
        // load must still reach that view.
        presenter.onViewDetached()
        presenter.view = view

        presenter.loadCommunicationTypes()
        idleUntil { results.isNotEmpty() }
        assertEquals("types:${Status.SUCCESS}:[EMAIL, SMS, PHONE, POSTAL_ADD]", results[0])
    }
}
