/*
 * Runs a vehicle pairing check as a Navigation-component flow, choosing an IVI or ZE graph from
 * intent extras. onCreate injects dependencies, inflates the layout, sets the toolbar title and
 * then calls initNavigation. initNavigation sets the graph's start destination from
 * DestinationResolver and registers a listener that updates the breadcrumb step and toolbar title
 * on every screen change. Hosted screens report their outcome through navigate(), which may launch
 * a success screen, go up to the parent activity, log out or just finish.
 */
package com.accenture.myrenault.features.accesspairing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.ivi.IviConnectionSuccessActivity
import com.accenture.myrenault.features.accesspairing.ze.ZeConnectionSuccessActivity
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.AppDatabases
import unnamed.BaseActivity
import unnamed.BreadCrumbBinding
import unnamed.CarViewModel3
import unnamed.DestinationResolver
import dagger.android.support.HasSupportFragmentInjector
import unnamed.PairCheckNavigator
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.SessionHelper
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.AppBarConfiguration
import unnamed.getOrKey
import unnamed.trackEvent

class PairCheckActivity : BaseActivity(), PairCheckNavigator, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var destinationHelper: DestinationResolver
    @Inject
    lateinit var carListCache: CarViewModel3
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var appCleaner: AppDatabases
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var gigyaApi: GigyaApiConnect
    @Inject
    lateinit var wording: Map<String, String>

    private lateinit var binding: BreadCrumbBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    private var isElectric: Boolean = false
    private var isIvi: Boolean = true
    private var toolbarTitle: String = ""

    enum class NavigationActionType {
        ERROR_DATA_UPLOAD,
        DONE,
        EXIT,
        LOGOUT,
        NAVIGATE_BACK
    }

    override fun supportFragmentInjector() = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields, including fragmentInjector
        // and wording, are set before the superclass restores any fragments that may ask for
        // injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connectivity_check)

        setSupportActionBar(binding.toolbar)

        // If the extras are missing, the vehicle is treated as IVI and not electric.
        isIvi = intent.getBooleanExtra("vehicle_is_ivi", true)
        isElectric = intent.getBooleanExtra("vehicle_is_electric", false)

        // The title is stored in toolbarTitle because the destination listener applies it again
        // after each screen change.
        toolbarTitle = wording.getOrKey(if (isIvi) "pairing_ivi_connect_title" else "pairing_ze_connect_title")
        changeToolbarTitle(toolbarTitle)

        initNavigation()
    }

    private fun getScreenStepValue(destinationId: Int): Int = ScreenStepValue.fromScreen(destinationId)

    /**
     * For non-IVI flows the breadcrumb is hidden. IVI electric vehicles get the blue style before
     * the step is set, and other IVI vehicles only get the step. Visibility is never restored,
     * which holds because isIvi is fixed for the life of the activity.
     */
    private fun setBreadCrumb(stepNumber: Int) {
        if (isIvi.not()) {
            binding.breadCrumb.visibility = View.GONE
        } else if (isIviElectric()) {
            binding.breadCrumb.setBlue()
            binding.breadCrumb.setStep(stepNumber)
        } else {
            binding.breadCrumb.setStep(stepNumber)
        }
    }

    private fun isIviElectric(): Boolean {
        return isIvi && isElectric
    }

    private fun initNavigation() {
        val navController = Navigation.findNavController(this, R.id.container)
        val navInflater = navController.navInflater

        // Both graphs share the same container, so each flow type uses one graph for its whole
        // session.
        val navGraphId = when (isIvi) {
            true -> R.xml.pair_check_activity_ivi_graph
            false -> R.xml.pair_check_activity_ze_graph
        }

        val myNavGraph = navInflater.inflate(navGraphId)

        // This replaces the start destination declared in the XML graph. It must be set before
        // setGraph, which navigates to it.
        myNavGraph.startDestination = destinationHelper.getStartDestination()

        // No drawer layout; the fallback does not handle navigating up
        appBarConfiguration = AppBarConfiguration.Builder(myNavGraph).apply {
            setDrawerLayout(null)
            setFallbackOnNavigateUpListener { false }
        }.build()
        navController.setGraph(myNavGraph, null)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val destinationInfo = getScreenStepValue(destination.id)
                setBreadCrumb(destinationInfo)

                if (destination.id == myNavGraph.startDestination) {
                    // AppBarConfiguration treats the start destination as top-level and hides Up
                    // there. Turning Up back on lets the user leave the activity from the first
                    // screen, and onSupportNavigateUp then falls back to onBackPressed.
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }

                // This runs after the listener registered by NavigationUI, so it overrides the
                // destination label with the flow's fixed title.
                changeToolbarTitle(toolbarTitle)
            }
        })
    }

    private fun changeToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.container)
        // navigateUp returns false when the back stack cannot be popped, for example on the start
        // destination. In that case the back press closes the activity.
        val navigatedUp = navController.navigateUp()
        if (!navigatedUp) {
            onBackPressed()
        }
        return navigatedUp
    }

    override fun navigate(actionType: NavigationActionType) {
        when (actionType) {
            NavigationActionType.DONE -> {
                trackEvent("Pairing ZE", "Step 3 | Connection", "Validation")
                val intent = Intent(
                    applicationContext,
                    getConnectSucessActivityClass(isIvi)
                ).apply {
                    // NEW_TASK with CLEAR_TOP clears activities above an existing success screen.
                    // The finish that follows removes this activity, so Back cannot return to the
                    // check flow.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                finish()
            }
            NavigationActionType.NAVIGATE_BACK -> {
                // When no parent activity is declared, getParentActivityIntent returns null and
                // this action does nothing. The extra tells the parent why it is being shown
                // again.
                NavUtils.getParentActivityIntent(this)?.let {
                    it.putExtra("from_intent_extra", "otp_code_expired")
                    NavUtils.navigateUpTo(this, it)
                }
            }
            NavigationActionType.EXIT -> finish()
            NavigationActionType.LOGOUT -> {
                SessionHelper.logoutAndFinish(gigyaApi, appCleaner, this)
            }
            NavigationActionType.ERROR_DATA_UPLOAD -> {
                trackEvent("Pairing ZE", "Step 3 | Connection", "Error | Actualize")
                finish()
            }
        }
    }

    /**
     * Picks the success screen for the flow type: IVI success for IVI vehicles, ZE success
     * otherwise.
     */
    private fun getConnectSucessActivityClass(isIVI: Boolean) =
        if (isIVI) IviConnectionSuccessActivity::class.java
        else ZeConnectionSuccessActivity::class.java
}
