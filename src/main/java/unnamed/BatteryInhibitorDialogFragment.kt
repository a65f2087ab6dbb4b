/*
 * Shows a dialog for a vehicle's battery inhibitor status. It is built through newInstance, which
 * stores the status and the VIN in the fragment arguments. onAttach injects the dependencies,
 * onCreate reads the arguments back and onCreateView inflates the binding. onViewCreated then
 * records a preference flag keyed by the VIN, feeds wording and status to the binding, styles the
 * action button and wires the click handlers. The action button dials a number taken from remote
 * config, and tapping the title dismisses the dialog.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.accenture.myrenault.R
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import javax.inject.Inject

open class BatteryInhibitorDialogFragment : DialogFragment() {

    @Inject open lateinit var wording: Map<String, String>
    @Inject open lateinit var remoteConfig: RemoteConfig
    @Inject open lateinit var prefs:PreferencesManager

    private lateinit var binding: BatteryInhibitorBindingBase
    /**
     * Filled from the arguments in onCreate; it stays null when there are no arguments.
     */
    open var batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum?=null
    open var vin : String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<BatteryInhibitorBindingBase>(inflater, R.layout.fragment_battery_inhibitor_dialog, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The safe cast gives null if the entry is missing or of another type, so the binding
            // then receives a null status.
            batteryInhibitorStatusEnum = args.getSerializable(BATTERY_INHIBITOR_STATUS) as? BatteryInhibitorStatusEnum

                vin = args.getString(VIN)

        }
    }

    /**
     * Because this is open and protected, a subclass can replace the injection step.
     */
    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before onCreate and
        // onViewCreated use them.
        injectMembers()
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The VIN is the preference key, and true is written every time the view is created.
        prefs.setBoolean(vin,true)
        binding.wording=wording
        binding.status= batteryInhibitorStatusEnum
        binding.actionButton.setBackgroundResource(R.drawable.button_blue)
        context?.let { binding.actionButton.setTextColor(ContextCompat.getColor(it, R.color.white)) }
        handleListener()
    }




    private fun handleListener() {
        binding.actionButton.setOnClickListener {
            // If remote config gives null for this key, the click does nothing.
            remoteConfig.getString("ze_customer_service_number")?.let { phoneNumber ->
                PhoneCallHelper.call(requireActivity(), phoneNumber)
            }

        }

        binding.titleText.setOnClickListener { dismiss() }
    }



    companion object {
        private val BATTERY_INHIBITOR_STATUS = "BATTERY_INHIBITOR_STATUS"
        private val VIN = "VIN"


        @JvmStatic
        fun newInstance(batteryInhibitorStatusEnum : BatteryInhibitorStatusEnum, vin : String): BatteryInhibitorDialogFragment {
            val batteryInhibitorDialogFragment = BatteryInhibitorDialogFragment()
            val args = Bundle()
            args.putSerializable(BATTERY_INHIBITOR_STATUS,batteryInhibitorStatusEnum)
            args.putString(VIN,vin)
            batteryInhibitorDialogFragment.arguments = args
            return batteryInhibitorDialogFragment
        }
    }
}
