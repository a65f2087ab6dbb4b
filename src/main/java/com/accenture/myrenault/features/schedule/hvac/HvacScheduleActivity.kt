/*
 * Hosts the HVAC schedule planner: onCreate injects dependencies, titles the toolbar, gets the
 * planner view model and submits any ChargeScheduleItem list found under the intent's
 * "chargeschedulekey" extra, which buildIntent writes. Back presses go to the view model instead
 * of the default handling. The callback overrides send analytics under the "Hvac" category. Every
 * action event also carries the current car's tracking model as an "eventLabel" parameter, read
 * from carListCache at the moment of the event.
 */
package com.accenture.myrenault.features.schedule.hvac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.features.schedule.ChargeScheduleEditFragment
import com.accenture.myrenault.features.schedule.ChargeScheduleListFragment
import com.pelderio.carrepo.models.cars.Car
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.AppBarBinding
import unnamed.BaseActivity
import unnamed.CarViewModel3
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

class HvacScheduleActivity : BaseActivity(),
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
    /**
     * In this class, carListCache is read only by getVehiculeModelParamForTracking, to label
     * tracking events with the current car.
     */
    @Inject
    lateinit var carListCache: CarViewModel3

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The cast requires the generated binding for activity_default_toolbar to be an
        // AppBarBinding, or it throws ClassCastException.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_default_toolbar) as AppBarBinding
        setSupportActionBar(binding.toolbar)
        ToolbarHelper.setStandardToolbar(this, binding.toolbar, wording.getOrKey("climate_ze_title"))

        // The view model is scoped to this activity, so it survives configuration changes; its
        // concrete class comes from scheduleConfig.vmClass.
        plannerViewModel = ViewModelProviders.of(this, viewModelFactory).get(scheduleConfig.vmClass)
        intent?.let {
            // If buildIntent got a null list, there is no extra and nothing is submitted. A
            // recreated activity reads the same intent again and submits the list again.
            if (intent.hasExtra("chargeschedulekey")) {
                val entities = intent.getParcelableArrayListExtra<ChargeScheduleItem>("chargeschedulekey")
                plannerViewModel.submitEntities(entities)
            }
        }
    }

    companion object HvacScheduleIntentBuilder {

        @JvmStatic
        fun buildIntent(context: Context, entities: List<ChargeScheduleItem>?) = Intent(context, HvacScheduleActivity::class.java).apply {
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
        screenView("Hvac", "Hvac", params = bundle)
    }

    /**
     * Builds a new bundle on each call, so the label matches the car current at that moment. With
     * no current car, or a car whose carModelForTracking is null, eventLabel is the empty string,
     * never null.
     */
    fun getVehiculeModelParamForTracking(): Bundle {
        val bundle = Bundle()
        val currentCar: Car? = carListCache.getCurrentCar()
        val model = if (currentCar != null) {
            currentCar.carModelForTracking ?: ""
        } else ""
        bundle.putString("eventLabel", model)
        return bundle
    }

    /**
     * super is not called, so closing or stepping back is left entirely to the view model.
     */
    override fun onBackPressed() {
        plannerViewModel.onBackPressed()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Unlike the action events, this screen view sends only the fixed login status and no vehicle
     * label.
     */
    override fun trackEditFragScrennView() {
        val bundle = Bundle()
        bundle.putString("loginStatus", "Logged-in")
        // tracking
        screenView("program a hvac", "Hvac", params = bundle)

    }

    /**
     * Each action event below builds its parameters through getVehiculeModelParamForTracking, so
     * every one reads carListCache when it fires.
     */
    override fun trackEditValidateAction() {
        // tracking

        trackEvent("Hvac", "Validate", params = getVehiculeModelParamForTracking())
    }

    override fun trackItemActivation() {
        // tracking

        trackEvent("Hvac", "Activate", params = getVehiculeModelParamForTracking())
    }

    override fun trackAddSchedule() {
        // tracking

        trackEvent("Hvac", "Add a schedule", params = getVehiculeModelParamForTracking())
    }

    override fun trackingSaveSchedule() {
        // tracking

        trackEvent("Hvac", "Save", params = getVehiculeModelParamForTracking())
    }

    override fun deleteScheduleTracking() {
        // tracking

        trackEvent("Hvac", "Delete", params = getVehiculeModelParamForTracking())
    }
}
