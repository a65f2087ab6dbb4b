/*
 * Hosts the charge planner screen: onCreate injects dependencies, sets up the toolbar, gets the
 * planner view model and passes it any ChargeScheduleItem list carried by the launching intent.
 * The companion's buildIntent writes that list under the same extra key that onCreate reads. Back
 * presses go to the view model rather than the default activity handling. The other overrides
 * answer the fragment and dialog callback interfaces by sending fixed analytics screen views and
 * events under the "Charge planner" category.
 */
package com.accenture.myrenault.features.schedule.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.features.schedule.ChargeScheduleEditFragment
import com.accenture.myrenault.features.schedule.ChargeScheduleListFragment
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.AppBarBinding
import unnamed.BaseActivity
import unnamed.ChargeScheduleItem
import androidx.databinding.DataBindingUtil
import unnamed.DeleteScheduleDialogFragment
import dagger.android.support.HasSupportFragmentInjector
import dagger.android.AndroidInjector
import unnamed.SchedulePlannerViewModel2
import unnamed.ScheduleConfig
import unnamed.ToolbarHelper
import unnamed.UnsavedScheduleDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class ChargeScheduleActivity : BaseActivity(),
    DeleteScheduleDialogFragment.DeleteScheduleListener,
    UnsavedScheduleDialog.TrackingCallback,
    ChargeScheduleEditFragment.EditFragmentTracking,
    ChargeScheduleListFragment.ScheduleTrackingCallback,
    HasSupportFragmentInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var plannerViewModel: SchedulePlannerViewModel2
    @Inject
    lateinit var scheduleConfig: ScheduleConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that wording, viewModelFactory and
        // scheduleConfig are set before they are read below. It also means fragments restored
        // during super.onCreate can already get supportFragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The cast requires the binding generated for activity_default_toolbar to be an
        // AppBarBinding; any other binding type throws ClassCastException here.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_default_toolbar) as AppBarBinding
        setSupportActionBar(binding.toolbar)
        ToolbarHelper.setStandardToolbar(this, binding.toolbar, wording.getOrKey("charge_car_page_title"))

        // Scoping to this activity keeps one view model across configuration changes, and
        // fragments that ask with this activity get the same instance; the concrete class comes
        // from the injected scheduleConfig.vmClass.
        plannerViewModel = ViewModelProviders.of(this, viewModelFactory).get(scheduleConfig.vmClass)
        intent?.let {
            // An intent built with a null list has no extra, so nothing is submitted. When the
            // activity is recreated the same intent is read again, so submitEntities runs once per
            // onCreate.
            if (intent.hasExtra("chargeschedulekey")) {
                val entities = intent.getParcelableArrayListExtra<ChargeScheduleItem>("chargeschedulekey")
                plannerViewModel.submitEntities(entities)
            }
        }
    }

    /**
     * buildIntent copies the list into an ArrayList because the extra setter takes that type. The
     * key must match the one read in onCreate.
     */
    companion object ChargeScheduleIntentBuilder {

        @JvmStatic
        fun buildIntent(context: Context, entities: List<ChargeScheduleItem>?) = Intent(context, ChargeScheduleActivity::class.java).apply {
            if (entities != null) {
                putParcelableArrayListExtra("chargeschedulekey", ArrayList(entities))
            }
        }
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var wording: Map<String, String>

    override fun onStart() {
        super.onStart()
        trackScreenView()
    }

    private fun trackScreenView() {
        val bundle = Bundle()
        bundle.putString("loginStatus", "Logged-in")
        // tracking
        screenView("Charge planner", "Charge planner", params = bundle)
    }

    /**
     * super is not called, so this activity does not finish on back by itself; leaving the screen
     * depends on what the view model does.
     */
    override fun onBackPressed() {
        plannerViewModel.onBackPressed()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * The editing screen is reported under its own screen name and the same "Charge planner"
     * category, with the same fixed login status.
     */
    override fun trackEditFragScrennView() {
        val bundle = Bundle()
        bundle.putString("loginStatus", "Logged-in")
        // tracking
        screenView("Program a charge", "Charge planner", params = bundle)

    }

    /**
     * Action events send only a category and an action name, with no extra parameters.
     */
    override fun trackEditValidateAction() {
        // tracking
        trackEvent("Charge planner", "Validate")
    }

    override fun trackItemActivation() {
        // tracking
        trackEvent("Charge planner", "Activate")
    }

    override fun trackAddSchedule() {
        // tracking
        trackEvent("Charge planner", "Add a schedule")
    }

    override fun trackingSaveSchedule() {
        // tracking
        trackEvent("Charge planner", "Save")
    }

    override fun deleteScheduleTracking() {
        // tracking
        trackEvent("Charge planner", "Delete")
    }

}
