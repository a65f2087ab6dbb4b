/*
 * Shows a battery status card for a vehicle. Injection fills the fields when the fragment
 * attaches. Once the activity exists, the fragment takes two view models from the activity's
 * provider, shows a dimmed placeholder and observes two LiveData streams. The inhibitor stream
 * shows or hides a warning icon. The status stream either fills in the icon, the charging text,
 * the coloured percentage and the range, or falls back to the placeholder on error.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.accenture.myrenault.R
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import kotlinx.android.synthetic.main.first_display_battr_statue.*

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

class BatteryStatusFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BatteryStatusFragment {
            return BatteryStatusFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var batteryStatusViewModel: BatteryStatusViewModel
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var mileageFormatter: DistanceFormatter
    @Inject
    lateinit var batteryInhibitorViewModel: BatteryInhibitorViewModel
    @Inject
    lateinit var carListCache : CarViewModel3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.first_display_battr_statue, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that every injected field is set before any
        // later lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity nothing is wired, and batteryStatusViewModel stays uninitialized.
        activity?.let { activity ->

            val provider = ViewModelProviders.of(activity, viewModelFactory)
            batteryStatusViewModel = provider.get(BatteryStatusViewModel::class.java)
            // This replaces the injected batteryInhibitorViewModel with the instance scoped to the
            // activity, so it shares state with anything else that uses the same activity's
            // provider.
            batteryInhibitorViewModel = provider.get(BatteryInhibitorViewModel::class.java)

            // The placeholder is drawn before observing, so it stays visible until the first
            // status value arrives.
            initView()
            loadInfoBatteryStatus()
        }

    }

    private fun loadInfoBatteryStatus() {


        // Null data hides the icon, CHARGE_BLOCKED shows the attention icon and
        // NEXT_CHARGE_BLOCKED shows the orange warning. Any other status hides the icon.
        batteryInhibitorViewModel.batteryInhibitorStatus.observe(this, Observer { resource ->
            resource.data?.let { batteryInhibitorStatus ->
                when (batteryInhibitorStatus) {
                    BatteryInhibitorStatusEnum.CHARGE_BLOCKED -> {
                        picto_error.visibility = View.VISIBLE
                        picto_error.setImageDrawable(resources.getDrawable(R.drawable.ic_attention))
                    }
                    BatteryInhibitorStatusEnum.NEXT_CHARGE_BLOCKED -> {
                        picto_error.visibility = View.VISIBLE
                        picto_error.setImageDrawable(resources.getDrawable(R.drawable.ic_warning_orange))
                    }
                    else -> {
                        picto_error.visibility = View.GONE
                    }
                }
            }?:run { picto_error.visibility = View.GONE }
        })


        // Only SUCCESS and ERROR change the display. Any other status leaves the current view as
        // it is, and a null resource is ignored.
        batteryStatusViewModel.batteryStatusResource.observe(this, Observer { resource ->
            resource?.let{
                when (resource.status) {
                    Status.SUCCESS -> refreshInfoBatteryStatus(resource.data)
                    Status.ERROR -> refreshInfoBatteryStatus(null)
                    else -> {
                    }
                }
            }
        })
    }


    private fun refreshInfoBatteryStatus(batteryStatus: BatteryStatusEntity?) {
        // A null entity, which the ERROR branch always passes, falls through to initView and
        // resets the placeholder.
        batteryStatus?.let {
            // The first element is a colour resource for the percentage text and the third is the
            // battery drawable. The second element is not used here.
            val calculateColor = calculateColor(it)
            val colorId = calculateColor.first
            ic_batterie.setImageResource(calculateColor.third)
            // Restores full opacity after initView dimmed the icon to half.
            ic_batterie.alpha = 1F
            descr_charge.text = wording.getOrKey(if (it.isCharging()) "battery_status_charging" else "battery_status_not_charging")
            // For example, a batteryLevel of 80 is shown as "80%".
            val batteryLevel = "${it.batteryLevel}%"
            percent_of_charge.text = (batteryLevel)
            context?.let {
                percent_of_charge.setTextColor(it.color(colorId))
            }
            val autonomie = mileageFormatter.convertToMileAndFormatIfNeeded(it.batteryAutonomy, " ~ ")
            nb_kilometers.text = autonomie
        }?: initView()
    }

    /**
     * Inits initial view state.
     */
    fun initView() {
        // The safe calls skip any view that is not found, so this can run before or after the
        // layout exists.
        ic_batterie?.setImageResource(R.drawable.ic_display_charge)
        ic_batterie?.alpha = 0.5F
        descr_charge?.text = wording.getOrKey("battery_status_not_charging")
        // In the placeholder state, both the percentage and the range show the error wording, with
        // the range prefixed by " ~ ".
        percent_of_charge?.text = wording.getOrKey("battery_status_error")
        context?.let{
            percent_of_charge?.setTextColor(ContextCompat.getColor(it, com.pelderio.help.R.color.white))
        }
        val autonomie = " ~ " + wording.getOrKey("battery_status_error")
        nb_kilometers?.text = autonomie
    }
}
