/*
 * Shows a summary of the current car's charge schedule as subtitle text, with a button that opens
 * the remote charge screen. Dagger fills the injected fields in onAttach, and the fragment then
 * registers with the refresh manager in onCreate. In onActivityCreated it gets the view model and
 * observes its result. The refresh manager pulls loads through refresh(), and each result passes
 * through handleChargeInfos, which stores the mode, enables the button and shows text by status.
 * The button's click action is set by the data privacy callbacks, and a RESULT_OK return from the
 * launched screen reloads the data.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remotecharge.RemoteChargeActivity
import com.accenture.bradeza.ui.refresh.RefreshManager
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.observables.ConnectableObservable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_charge_schedule.*

class ChargeScheduleFragment : Fragment(), DataPrivacyListener, SslErrorHandler, RefreshManager.Refreshable {

    // Registered in onCreate and unregistered in onDestroy, so the fragment receives refresh calls
    // only between those two callbacks.
    @Inject lateinit var refreshManager: RefreshManager

    @Inject override lateinit var gigyaApi: GigyaApiConnect
    @Inject lateinit var carListCache: CarViewModel3
    @Inject override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject override lateinit var appCleaner: AppDatabases

    private lateinit var chargeScheduleViewModel: ChargeScheduleViewModel
    // Charge mode from the latest result, set in activateButton; a null or empty value makes a
    // button click do nothing.
    private var mode: String? = null
    // Schedule from the last result that had a charge mode; a later result without a mode leaves
    // it unchanged.
    private var chargeScheduleEntities: List<ChargeDayEntity>? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject override lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshManager.register(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so refreshManager is already set when onCreate
        // registers with it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_charge_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.text = wording.getOrKey("charge_schedule_title")
        tvSubTitle.text = wording.getOrKey("charge_car_page_not_programmed")

        // The button gets a click action only in onDataPrivacySharedOff or onDataPrivacySharedOn.
        handleDataPrivacy(carListCache)
    }

    override fun onDataPrivacySharedOff() {
        chargeScheduleButton.setOnClickListener {
            val fragmentManager = requireFragmentManager()
            DataPrivacyDialogs.showDataPrivacyDialogFragment(fragmentManager, carListCache)
        }
    }

    override fun onDataPrivacySharedOn() {
        chargeScheduleButton.setOnClickListener {
            // Mode is empty until a result with a charge mode arrives, so clicks before that
            // launch nothing.
            if (!TextUtils.isEmpty(mode)) {
                context?.let {
                    it.trackEvent("Car data", "Charge planner")
                }
                val intent = Intent(activity, RemoteChargeActivity::class.java)
                intent.putExtra(CHARGE_MODE, mode)
                // The schedule extra is added only when entities exist; with a null list, the
                // activity gets only the mode.
                chargeScheduleEntities?.map {
                    ChargeCalendarItem.from(it, wording)
                }?.let { schedulesCalendarItem ->
                    intent.putParcelableArrayListExtra(CHARGE_SCHEDULE, ArrayList(schedulesCalendarItem))
                }
                // The same request code is checked in onActivityResult to start a reload.
                startActivityForResult(intent, 0x1234)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        chargeScheduleViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ChargeScheduleViewModel::class.java)

        // The observer is tied to the view lifecycle, so updates write to the view only while the
        // view is started, and the observer is removed when the view is destroyed.
        chargeScheduleViewModel.chargeModeAndScheduleResult.observe(viewLifecycleOwner, Observer(::handleChargeInfos))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0x1234 && resultCode == Activity.RESULT_OK) {
            // With no current car, vin is null and is passed on unchanged; the false argument is
            // not forced.
            val vin = carListCache.getCurrentCar()?.vin
            chargeScheduleViewModel.getChargeModeAndSchedule(vin, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshManager.unregister(this)
    }

    override fun refresh(forced: Boolean): List<ConnectableObservable<*>> {
        val car = carListCache.getCurrentCar()
        // Stays empty unless the car exists, is electric and is driver connected.
        var vin = ""
        if (car != null && car.isElectric() && car.isDriverConnected()) {
            vin = car.vin
        }
        // Returns a one-element list holding the schedule observable built for this vin and the
        // forced flag.
        return mutableListOf(chargeScheduleViewModel.getChargeModeAndScheduleConnectable(vin, forced))
    }

    override fun onRefreshStarted() {
        handleLoading()
    }

    override fun onRefreshError(e: Throwable) {
        // Safe call because a refresh error can arrive after the view is gone.
        tvSubTitle?.text = wording.getOrKey("alert_data_not_available")
    }

    private fun handleSuccess(chargescheduleInfosResource: Resource<ChargeScheduleInfos>) {
        val chargeMode = chargescheduleInfosResource.data?.chargeMode?.chargeMode
        // For example, a SUCCESS result with null data keeps the earlier schedule but still goes
        // to handleError below.
        if (chargeMode != null) {
            this@ChargeScheduleFragment.chargeScheduleEntities = chargescheduleInfosResource.data?.chargeSchedule
        }
        // A null mode counts as an error, "always_charging" shows the not-programmed text, and any
        // other mode shows the next scheduled charge.
        when(chargeMode) {
            null ->  handleError(chargescheduleInfosResource)
            "always_charging" -> tvSubTitle.text = wording.getOrKey("charge_car_page_not_programmed")
            else -> {
                val nextCharge = ChargeDayEntity.findNextCharge(chargescheduleInfosResource.data?.chargeSchedule)
                // No upcoming charge in the schedule shows the not-programmed text instead of an
                // error.
                if(nextCharge == null) {
                    tvSubTitle.text = wording.getOrKey("charge_car_page_not_programmed")
                    return
                }
                tvSubTitle.text = formatNextChargeInfo(context, nextCharge, wording)

                // If formatting yields empty text, the error path replaces it with the
                // not-available message.
                if (tvSubTitle.text.isNullOrEmpty()) {
                    handleError(chargescheduleInfosResource)
                }
            }
        }
    }

    private fun handleLoading() {
        tvSubTitle?.text = wording.getOrKey("generic_retrieving_data")
    }

    private fun handleError(chargescheduleInfosResource: Resource<ChargeScheduleInfos>?) {
        val throwable: Throwable? = chargescheduleInfosResource?.throwable
        val message = throwable?.localizedMessage
        // requireActivity throws if the fragment is not attached when an error arrives.
        handleSslError(requireActivity(), message)

        //If the subtitle is empty or the retrieving data message is displayed, it means we don't have values to display
        if(tvSubTitle.text.isBlank() || tvSubTitle.text == wording.getOrKey("generic_retrieving_data")) {
            tvSubTitle.text = wording.getOrKey("alert_data_not_available")
        }
    }

    private fun activateButton(chargeMode: String?) {
        this@ChargeScheduleFragment.mode = chargeMode
        // For example, a LOADING result with null data disables the button until a result with a
        // mode arrives.
        chargeScheduleButton.isEnabled = !chargeMode.isNullOrEmpty()
    }

    private fun handleChargeInfos(chargescheduleInfosResource: Resource<ChargeScheduleInfos>?) {
        this@ChargeScheduleFragment.mode = null
        activateButton(chargescheduleInfosResource?.data?.chargeMode?.chargeMode)

        // A null resource takes the error path with no throwable.
        when (chargescheduleInfosResource?.status) {
            null -> handleError(null)
            Status.SUCCESS -> handleSuccess(chargescheduleInfosResource)
            Status.LOADING -> handleLoading()
            Status.ERROR -> handleError(chargescheduleInfosResource)
        }
    }

    companion object {
        /**
         * Keys under which the mode and schedule are placed in the remote charge intent.
         */
        private const val CHARGE_MODE = "chargemodekey"
        private const val CHARGE_SCHEDULE = "chargeschedulekey"
    }

}
