/*
 * Shows the PIN entry screen and hands the entered code to a RemoteOrderViewModel shared with the
 * host activity. Dependencies are injected in onAttach, before the view exists. onViewCreated then
 * fetches the activity-scoped view model, sets the action bar title and texts from wording, and
 * wires the listeners. When the code field reports completion, its text is written into
 * pinCodeLiveData for whatever observes that LiveData. Both lost-PIN views open
 * InitPinPresentationActivity.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.initpin.InitPinPresentationActivity

/**
 * Fragment containing the pin entry view with its relative events/observers
 */
class PinEntryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var carListCache: CarViewModel3

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteServicesViewModel: RemoteOrderViewModel

    override fun onAttach(context: Context) {
        // Fills the @Inject fields; this runs before onViewCreated, where viewModelFactory is
        // first needed.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_enter_pin, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View model is shared with the hosting activity
        remoteServicesViewModel = ViewModelProviders.of(
            requireActivity(),
            viewModelFactory
        )[RemoteOrderViewModel::class.java]
        // Both calls use requireView(), which works here because onCreateView has already returned
        // the root view.
        initWordings()
        initListeners()
    }

    @SuppressLint("RestrictedApi")
    private fun initWordings() {
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            // Nothing happens when the activity has no support action bar, because of the safe
            // call above.
            title = wording.getOrKey("pin_code_page_title")
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinTitle).apply {
            text = wording.getOrKey("pin_code_title")
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinSubTitle).apply {
            text = wording.getOrKey("pin_code_body")
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinLost).apply {
            text = wording.getOrKey("pin_code_lost")
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinLostCTA).apply {
            text = wording.getOrKey("pin_code_cta")
        }
    }

    private fun initListeners() {
        requireView().findViewById<OTPEditText>(R.id.set_pin_code_view).setOnOTPCompleteListener {
            // Reads the field's text at the moment of completion; a null text puts null into the
            // LiveData.
            remoteServicesViewModel.pinCodeLiveData.value =
                requireView().findViewById<OTPEditText>(R.id.set_pin_code_view).text?.toString()
        }

        // The lost-PIN text and its CTA both lead to the same screen.
        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinLost).setOnClickListener {
            goToInitPinPresentation()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvEnterPinLostCTA).setOnClickListener {
            goToInitPinPresentation()
        }
    }

    private fun goToInitPinPresentation() {
        startActivity(
            Intent(
                requireContext(),
                InitPinPresentationActivity::class.java
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
