/*
 * Shows a battery's remaining charge time in two text views, fed by an activity-scoped
 * BatteryStatusViewModel. Dagger fills the factory and wording map in onAttach, then
 * onActivityCreated gets the view model, writes placeholder text and starts observing. Each
 * successful resource refreshes the label and the colored time. Error and other states fall back
 * to the placeholder through initView.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.pelderio.shared.facades.Status
import javax.inject.Inject

class BatteryStatusFragment2 : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BatteryStatusFragment2 {
            return BatteryStatusFragment2()
        }
    }

    private lateinit var batteryStatusViewModel: BatteryStatusViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoping to the activity rather than the fragment lets other fragments of the same
            // activity share one view model instance.
            batteryStatusViewModel = ViewModelProviders.of(it, viewModelFactory).get(BatteryStatusViewModel::class.java)
            // Placeholder text is written first so both views show something before the first
            // resource arrives.
            initView()

                loadInfoBatteryStatus()

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.second_display_battr_statue, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory and wording are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun loadInfoBatteryStatus() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; null
        // resources are ignored entirely.
        batteryStatusViewModel.batteryStatusResource.observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        refreshInfoBatteryStatus( it.data)
                    }
                    Status.ERROR -> {
                        refreshInfoBatteryStatus( null)

                    }
                    else -> {
                        refreshInfoBatteryStatus(null)

                    }
                }
            }
        })
    }

    /**
     * A null entity is what error and other non-success states send, and it restores the
     * placeholder text through initView.
     */
    private fun refreshInfoBatteryStatus(batteryStatus: BatteryStatusEntity?) {
        batteryStatus?.also {
            view!!.findViewById<TextView>(R.id.descr_charge).text = wording.getOrKey("battery_status_charge_time")
            var current_charging_color=0
            // With a remaining time, the color resource id is the first element of
            // calculateColor's pair; without one it stays white.
            batteryStatus.chargingRemainingTime?.let {
                val current_chgt= it.toInt()
                current_charging_color= calculateColor(batteryStatus).first
            }?: kotlin.run {

                current_charging_color=com.pelderio.help.R.color.white
            }

            // The time is truncated to Int and passed as text, so 90 becomes "90" for
            // getHourFromMinute; a null time shows the battery_status_error wording instead.
            val ent= batteryStatus.chargingRemainingTime?.toInt()?.toString()?.let { DateUtils3.getHourFromMinute(it) }
                     ?: wording.getOrKey("battery_status_error")

            view!!.findViewById<TextView>(R.id.end_charge).text = ent

            // The color is applied only while a context exists, because getColor resolves the
            // resource id through it.
            context?.let {
                view!!.findViewById<TextView>(R.id.end_charge).setTextColor(ContextCompat.getColor(it,current_charging_color))
            }
        }?:initView()
    }

    private fun initView() {
        view?.findViewById<TextView>(R.id.descr_charge)?.text = wording.getOrKey("battery_status_charge_time")
        view?.findViewById<TextView>(R.id.end_charge)?.text = wording.getOrKey("battery_status_error")
    }
}
