/*
 * Shows a full-screen dialog with three spinners (wired, bff, benomade) that pick an environment
 * name for each. Injected preferences preset the spinners and injected wording fills the texts.
 * Each spinner change is stored in a matching field through onItemSelected. Validating writes the
 * three fields back to preferences, schedules the splash screen and ends the process, so the app
 * starts again from a new process.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity
import com.pelderio.help.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.system.exitProcess

class EnvSwitchDialog : BaseDialogFragment2(), AdapterView.OnItemSelectedListener {
    /**
     * Filled only by onItemSelected, with values taken from environmentList by spinner position.
     */
    var wiredEnvSelected: String = ""
    var bffEnvSelected: String = ""
    var benomadeEnvSelected: String = ""


    /**
     * Loaded in onCreate; onItemSelected indexes it by position, so each spinner's entries must
     * line up with this array.
     */
    lateinit var environmentList: Array<String>
    lateinit var binding: EnvironmentSwitchBaseBinding

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var prefs: PreferencesManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so wording and prefs are set before onCreateView
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = EnvironmentSwitchBaseBinding.inflate(inflater)

        setWordings()
        // Listeners are attached before the spinners are preset, so the preset positions also
        // reach onItemSelected and fill the three fields.
        initSpinnersListener()
        initSpinners()

        return binding.root
    }

    private fun setWordings() {
        binding.envTitle.text = wording.getOrKey("parameter_page_title")
        binding.selectEnvText.text = wording.getOrKey("parameter_page_body")
        binding.alertText.text = wording.getOrKey("parameter_page_prod_warning")
        binding.validateButton.text = wording.getOrKey("generic_validate_cta")
    }

    private fun initSpinnersListener() {
        binding.wiredSpinner.onItemSelectedListener = this
        binding.bffSpinner.onItemSelectedListener = this
        binding.benomadeSpinner.onItemSelectedListener = this
    }

    override fun onNothingSelected(p0: AdapterView<*>?) = Unit

    override fun onItemSelected(spinner: AdapterView<*>?, clickedRowView: View?, position: Int, id: Long) {
        val spinnerClickedId = spinner?.id
        val wiredSpinnerId = binding.wiredSpinner.id
        val benomadeSpinnerId = binding.benomadeSpinner.id
        val bffSpinnerId = binding.bffSpinner.id

        // The three spinners share this listener, so the view id tells which field to set; a null
        // spinner or an unknown id changes nothing.
        spinnerClickedId?.let {
            when {
                it == wiredSpinnerId -> wiredEnvSelected = environmentList[position]
                it == benomadeSpinnerId -> benomadeEnvSelected = environmentList[position]
                it == bffSpinnerId -> bffEnvSelected = environmentList[position]
            }
        }
    }


    private fun initSpinners() {
        // set spinner default selected value
        val wiredSpinnerSelectedPosition = prefs.getString(
            "DYNAMIC_WIRED_ENV", "prod")
        setSpinnerText(binding.wiredSpinner, wiredSpinnerSelectedPosition)
        val bffSpinnerSelectedPosition = prefs.getString(
            "DYNAMIC_BFF_ENV", "prod")
        setSpinnerText(binding.bffSpinner, bffSpinnerSelectedPosition)
        val benomadSpinnerSelectedPosition = prefs.getString(
            "DYNAMIC_BENOMAD_ENV", "prod")
        setSpinnerText(binding.benomadeSpinner, benomadSpinnerSelectedPosition)
    }

    /**
     * Case-insensitive substring match with no early exit, so the last matching entry wins: the
     * text "prod" matches both "preprod" and "prod", and whichever comes later in the adapter is
     * selected. With no match, the selection is left as it was.
     */
    private fun setSpinnerText(spinner: Spinner, text: String) {
        for (spinnerPosition in 0 until spinner.adapter.count) {
            if (spinner.adapter.getItem(spinnerPosition).toString().contains(text, true)) {
                spinner.setSelection(spinnerPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogLightStyle)
        environmentList = resources.getStringArray(com.accenture.myrenault.R.array.environments)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeIcon.setOnClickListener {
            dismiss()
        }

        binding.validateButton.setOnClickListener {
            // Saving happens first because restartApp ends the process right away.
            saveSpinnerEnvConfigsInPrefs()
            restartApp()
        }
    }

    private fun saveSpinnerEnvConfigsInPrefs() {
        prefs.setString("DYNAMIC_WIRED_ENV", wiredEnvSelected)
        prefs.setString("DYNAMIC_BENOMAD_ENV", benomadeEnvSelected)
        prefs.setString("DYNAMIC_BFF_ENV", bffEnvSelected)
    }

    private fun restartApp() {
        // schedule the splash screen, then kill the current process
        val mStartActivity = Intent(requireActivity(), SplashScreenActivity::class.java)
        val mPendingIntentId = 123456
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with this request code before
        // creating the new one.
        val mPendingIntent = PendingIntent.getActivity(requireActivity(), mPendingIntentId, mStartActivity,
            PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An RTC alarm at the current time fires at once but does not wake the device; the system
        // delivers it after this process is gone.
        mgr.setExact(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent)
        // Ends the process so nothing built under the previous settings stays in memory.
        exitProcess(0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
