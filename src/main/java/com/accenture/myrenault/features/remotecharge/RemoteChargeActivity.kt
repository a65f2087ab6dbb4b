/*
 * Shows a car's weekly charge schedule and lets the user switch between always-charging and
 * scheduled charging, or edit and save a day. onCreate builds a seven-day list from the intent
 * extras and wires up the list, the mode switch and the save button. It also observes two
 * view-model results that report back on mode posts and schedule posts. Tapping a day opens an
 * edit dialog, and its onSuccess callback writes the edited days into the shared list. The
 * scheduleChanged flag links the save button's enabled state, back-press handling and the failure
 * branches.
 */
package com.accenture.myrenault.features.remotecharge

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Status
import dagger.android.DispatchingAndroidInjector
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_remote.*
import renault.glue.kamareon.models.battery.ChargeModeAction
import renault.glue.kamareon.models.battery.ChargeSchedule
import unnamed.ChargeCalendarAdapter
import unnamed.ChargeCalendarItem
import unnamed.ChargeViewModel2
import unnamed.ErrorDialogHelper
import unnamed.AppDatabases
import unnamed.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import unnamed.LoaderDialogFragment
import unnamed.PreferencesManager
import unnamed.ActivityRemoteChargeBinding
import unnamed.RemoteChargeEditDialog
import unnamed.ResourceWithErrorHandler
import unnamed.SslErrorHandler
import unnamed.ToolbarHelper2
import unnamed.UnsavedScheduleDialogFragment
import unnamed.getOrKey
import unnamed.screenView
import unnamed.SnackbarHelper
import unnamed.trackEvent

class RemoteChargeActivity : BaseActivity(),
        RemoteChargeEditDialog.ChargeDialogListener,
        SslErrorHandler,
        UnsavedScheduleDialogFragment.OnDialogListener, HasSupportFragmentInjector {

    /**
     * Delegates to the SslErrorHandler implementation; its Boolean result picks the SSL branch in
     * onScheduleChangeResult.
     */
    override fun handleSslError(activity: Activity, invalidURL: String?): Boolean {
        return super<SslErrorHandler>.handleSslError(activity, invalidURL)
    }

    override fun showSslErrorPopup(activity: Activity, callback: () -> Unit) {
        super<SslErrorHandler>.showSslErrorPopup(activity, callback)
    }

    @Inject
    override lateinit var gigyaApi: GigyaApiConnect

    @Inject
    override lateinit var wording: Map<String, String>

    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper

    @Inject
    override lateinit var appCleaner: AppDatabases

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * Set in onCreate after injection, because the factory it needs is injected; any use before
     * that throws.
     */
    private lateinit var remoteChargeViewModel: ChargeViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so wording, prefs and viewModelFactory are set before the toolbar
        // and view model below use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding: ActivityRemoteChargeBinding = DataBindingUtil.setContentView(this, R.layout.activity_remote)
        binding.activity = this
        ToolbarHelper2.setStandardToolbar(this, binding.toolbar, wording.getOrKey("charge_car_page_title"))
        // The extra may hold items for only some days, or none.
        val allChargeSchedules: ArrayList<ChargeCalendarItem> = intent.getParcelableArrayListExtra("chargeschedulekey")
        // Always yields exactly seven items, Monday to Sunday; the first saved item for a day wins
        // and later duplicates are ignored. For example, saved items for Tuesday and Friday give
        // seven rows, two from the extra and five defaults.
        for (day in weekDays) {
            val indexWithSameDay = allChargeSchedules.indexOfFirst { item ->
                item.calendarDayOfWeek == day
            }
            if (indexWithSameDay != -1) {
                chargeCalendarItems.add(allChargeSchedules[indexWithSameDay])
            } else {
                chargeCalendarItems.add(ChargeCalendarItem.createDefault(day, wording))
            }
        }
        // The adapter wraps chargeCalendarItems itself, so in-place edits show after refreshList.
        initRecyclerView()
        refreshList()
        // A missing extra means always-charging mode.
        val chargeMode = intent.getStringExtra("chargemodekey")
                ?: "always_charging"
        charge_mode_view.update(wording, chargeMode)
        charge_mode_view.getModeSwitch().setOnCheckedChangeListener(modeSwitchListener)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        charge_schedule_save_cta.setOnClickListener { onSaveChargeSchedule() }
        // Both observers are bound to this activity's lifecycle; each result handler hides the
        // loader first.
        remoteChargeViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChargeViewModel2::class.java)
        remoteChargeViewModel.result
                .observe(this, Observer { wrapper: ResourceWithErrorHandler<ChargeModeAction> ->
                    onModeChangeResult(wrapper)
                })
        remoteChargeViewModel.resultPostChargeSchedule
                .observe(this, Observer { wrapper: ResourceWithErrorHandler<ChargeSchedule> ->
                    onScheduleChangeResult(wrapper)
                })
        // scheduleChanged is still false here, so the save button starts disabled.
        updateUIstate(chargeMode)
        charge_schedule_save_cta.text = wording.getOrKey("generic_save_cta")
        screenView("Charge planner".lowercase(), "Charge planner".lowercase())
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Leaves with RESULT_OK only when nothing is unsaved; otherwise the dialog offers save or
     * quit.
     */
    override fun onBackPressed() {
        if (!scheduleChanged) {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        } else {
            onShowUnsavedDialog()
        }
    }

    /**
     * Always-charging dims the list to 0.38 alpha and disables saving. Other modes restore full
     * opacity and enable saving only when edits are unsaved. Before initRecyclerView the adapter
     * is null and the mode is not passed on.
     */
    private fun updateUIstate(mode: String) {
        val scheduleDisabled = TextUtils.equals(mode, "always_charging")
        rcvSchedules.alpha = if (scheduleDisabled) 0.38f else 1f
        charge_schedule_save_cta.isEnabled = !scheduleDisabled && scheduleChanged
        val schedulesAdapter = rcvSchedules.adapter as ChargeCalendarAdapter?
        schedulesAdapter?.chargeMode = mode
    }

    /**
     * Initialised at construction, before onCreate fills it; the adapter, the edit callback and
     * the save request all share this one list.
     */
    private val chargeCalendarItems: MutableList<ChargeCalendarItem> = ArrayList()

    private fun refreshList() {
        rcvSchedules.adapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        rcvSchedules.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(rcvSchedules.context,
                layoutManager.orientation)
        rcvSchedules.addItemDecoration(dividerItemDecoration)
        val adapter = ChargeCalendarAdapter(chargeCalendarItems)
        adapter.setClickListener(object : ChargeCalendarAdapter.ChargeItemClickListener {
            override fun onChargeItemClickListener(item: ChargeCalendarItem) {
                // The dialog reports back through onSuccess or onCancel.
                RemoteChargeEditDialog.newInstance(item).show(supportFragmentManager, "dialog")
            }
        })
        rcvSchedules.adapter = adapter
    }

    /**
     * Checks run in order: a transport error first, then the view model's error report, else
     * success. Both failure branches call cancel on the mode view; success updates the UI only
     * when the response carries an action, but shows the banner either way.
     */
    private fun onModeChangeResult(wrapper: ResourceWithErrorHandler<ChargeModeAction>) {
        removeLoader()
        when {
            wrapper.status === Status.ERROR -> {
                SnackbarHelper.showErrorMessage(root_view, wrapper.errorHandler.getErrorMessage(wording))
                charge_mode_view.cancel()
            }
            remoteChargeViewModel.isErrorReport() -> {
                // TextUtils.isEmpty also covers a null message.
                val errorMessage = if (TextUtils.isEmpty(wrapper.message)) wording.getOrKey("banner_title_oups") else wrapper.message
                SnackbarHelper.showWithColor(charge_mode_view, errorMessage, R.color.colorError)
                charge_mode_view.cancel()
            }
            else -> {
                val newScheduleMode = wrapper.data?.action
                if (newScheduleMode != null) {
                    updateUIstate(newScheduleMode)
                }
                SnackbarHelper.showWithColor(rcvSchedules, wording.getOrKey("charge_schedule_edit_success_banner"), R.color.colorSuccess)
            }
        }
    }

    /**
     * Success refreshes the list only when data is present. Both failure branches mark the edits
     * unsaved again, which re-enables save and makes back press prompt.
     */
    private fun onScheduleChangeResult(wrapper: ResourceWithErrorHandler<ChargeSchedule>) {
        removeLoader()
        when {
            wrapper.status === Status.SUCCESS -> {
                if (wrapper.data != null) {
                    refreshList()
                }
                val successMessage = if (TextUtils.isEmpty(wrapper.message)) wording.getOrKey("charge_schedule_edit_success_banner") else wrapper.message
                SnackbarHelper.showWithColor(rcvSchedules, successMessage, R.color.colorSuccess)
            }
            handleSslError(this, wrapper.throwable?.localizedMessage) -> {
                // already handled as an SSL error; the edits were not saved
                setScheduleChanged(true)
            }
            else -> {
                SnackbarHelper.showErrorMessage(root_view, wrapper.errorHandler.getErrorMessage(wording))
                setScheduleChanged(true)
            }
        }
    }

    /**
     * Checked maps to schedule_mode and unchecked to always_charging; only activation is tracked,
     * and a post is made only while the switch is enabled.
     */
    private val modeSwitchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            val schedule = if (isChecked) "schedule_mode" else "always_charging"
            if (isChecked) {
                application?.trackEvent("Charge planner", "Activate")
            }
            if (buttonView?.isEnabled == true) {
                onModeChanged(schedule)
            }
        }
    }

    /**
     * The loader is shown before the VIN check; onModeChangeResult hides it when the result
     * arrives.
     */
    private fun onModeChanged(chargeMode: String) {
        displayLoader()
        prefs.currentCarVin?.let { vin ->
            remoteChargeViewModel.postChargeMode(vin, chargeMode)
        }
    }

    private fun displayLoader() = LoaderDialogFragment.showLoader(supportFragmentManager)

    private fun removeLoader() = LoaderDialogFragment.hideLoader(supportFragmentManager)

    /**
     * Does nothing when there are no unsaved edits, so a repeat tap after a sent request posts
     * nothing.
     */
    fun onSaveChargeSchedule() {
        if (scheduleChanged) {
            screenView("Charge planner", "Save")
            displayLoader()
            prefs.currentCarVin?.let {
                remoteChargeViewModel.postChargeSchedule(it, chargeCalendarItems)
                // The unsaved flag is cleared as soon as the request is sent, and set again if the
                // request fails. It stays set when there is no current car, so nothing is posted and
                // the edits still count as unsaved.
                setScheduleChanged(false)
            }
        }
    }

    /**
     * Set true by dialog edits and failed saves, false once a save request is sent.
     */
    private var scheduleChanged = false
    /**
     * Keeps the flag and the save button's enabled state in step.
     */
    private fun setScheduleChanged(value: Boolean) {
        scheduleChanged = value
        charge_schedule_save_cta.isEnabled = value
    }

    /**
     * Saving from the unsaved-changes dialog takes the same path as the save button.
     */
    override fun onDialogSave() {
        onSaveChargeSchedule()
    }

    /**
     * Quitting discards unsaved edits and closes the screen, hiding any loader first.
     */
    override fun onDialogQuit() {
        removeLoader()
        finish()
    }

    /**
     * Any dialog already shown under this tag is removed in the same transaction, so only one copy
     * is ever shown.
     */
    private fun onShowUnsavedDialog() {
        val fm = supportFragmentManager
        var fragment: Fragment? = fm.findFragmentByTag("UnSavedScheduleDialog")
        val ft = fm.beginTransaction()
        fragment?.let { ft.remove(it) }
        ft.addToBackStack(null)
        fragment = UnsavedScheduleDialogFragment.newInstance()
        fragment.show(ft, "UnSavedScheduleDialog")
    }

    /**
     * Each returned item replaces the list entry for the same day of week; days not in the list
     * are dropped. A Wednesday item replaces index 2. The edits count as unsaved even when the
     * response is empty.
     */
    override fun onSuccess(response: List<ChargeCalendarItem>) {
        response.forEach { targetItem ->
            val indexToReplace = chargeCalendarItems.indexOfFirst { editedItem ->
                editedItem.calendarDayOfWeek == targetItem.calendarDayOfWeek
            }
            if (indexToReplace != -1) {
                chargeCalendarItems[indexToReplace] = targetItem
            }
        }
        setScheduleChanged(true)
        refreshList()
    }

    override fun onCancel() {
        // A cancelled dialog applied nothing, so earlier unsaved edits stay unsaved.
    }


    companion object {
        val activity = this

        // Days in display order, starting on Monday
        val weekDays = listOf<Int>(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }
}
