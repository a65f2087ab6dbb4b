/*
 * Shows a frameless explanation dialog with a single acknowledge button that the user cannot
 * cancel, and reports the press to the target fragment. Injection in onAttach fills the wording
 * map and car view model. onViewCreated uses them to set the explanation and button texts and to
 * style the button by whether the car is electric. Pressing the button sends RESULT_OK with the
 * target request code and the host activity's intent, then dismisses. If no target fragment is
 * set, only the dismissal happens.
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

class EnginePolicyDialog : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance() = EnginePolicyDialog()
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
        // Injection must come before super.onAttach so the lateinit fields exist before
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // With cancelling off, the only way out for the user is the acknowledge button, so the
        // target always hears RESULT_OK when one is set.
        isCancelable = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(com.accenture.bradeza.R.layout.fragment_engine_start_policy_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWordings()
        initListeners()

        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        // This runs after initWordings, which needs the view from onCreateView, as does this
        // lookup through requireView.
        btnUnderstood.isElectric = carListCache.isElectric()
    }

    private fun initWordings() {
        val tvInformation: TextView = requireView().findViewById(com.accenture.bradeza.R.id.tvInformation)
        tvInformation.text = wording.getOrKey("engine_start_unlock_feature_explanation")

        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        btnUnderstood.text = wording.getOrKey("engine_start_onboarding_button_title")
    }

    private fun initListeners() {
        // The result is passed back to the target fragment before the dialog closes
        val btnUnderstood: MyrRoundedButton = requireView().findViewById(com.accenture.bradeza.R.id.btnUnderstood)
        btnUnderstood.setOnClickListener {
            // There is no cancel path here, so RESULT_OK is the only code this dialog ever sends.
            targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    activity?.intent
            )
            dismiss()
        }
    }
}
