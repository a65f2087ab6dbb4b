/*
 * Shows a frameless yes/no confirmation dialog that the user cannot cancel, and reports the answer
 * to the fragment set as this dialog's target. Dagger fills the wording map and car view model in
 * onAttach. onViewCreated then uses them to set the texts from wording keys, wire both buttons and
 * style the yes button by whether the car is electric. Each button sends its result code with the
 * target request code and the host activity's intent, then dismisses the dialog. If no target
 * fragment is set, the answer is dropped and only the dismissal happens.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pelderio.help.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AirConControlDialog : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance() = AirConControlDialog()
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var carListCache: CarViewModel3

    fun supportFragmentInjector(): AndroidInjector<Fragment> =
            fragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle step reads them. Reading one that was never injected throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // Back presses and outside touches do not close the dialog, so the user leaves it only
        // through one of its buttons.
        isCancelable = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
                com.accenture.bradeza.R.layout.fragment_air_con_control_dialog,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers look views up with requireView, which throws before onCreateView has
        // returned a view, so they must run here or later.
        initWordings()
        initListeners()

        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        // The electric flag is set after the texts and listeners, on the same button initWordings
        // labelled.
        btnUnderstood.isElectric = carListCache.isElectric()
    }

    private fun initWordings() {
        val tvInformation: TextView = requireView().findViewById(com.accenture.bradeza.R.id.tvInformation)
        tvInformation.text = wording.getOrKey("engine_start_stop_confirmation")

        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        btnUnderstood.text = wording.getOrKey("generic_yes")

        val btnNo: TextView = requireView().findViewById(com.accenture.bradeza.R.id.btnNo)
        btnNo.text = wording.getOrKey("generic_no")
    }

    private fun initListeners() {
        // The result is passed back to the target fragment before the dialog closes
        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        btnUnderstood.setOnClickListener {
            // Yes is reported as RESULT_OK under the request code the target registered.
            targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    activity?.intent
            )
            dismiss()
        }

        val btnNo: TextView = requireView().findViewById(com.accenture.bradeza.R.id.btnNo)
        btnNo.setOnClickListener {
            // No is reported as RESULT_CANCELED. The caller tells the two answers apart by result
            // code alone, since both send the same intent.
            targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_CANCELED,
                    activity?.intent
            )
            dismiss()
        }
    }
}
