/*
 * A non-cancelable dialog that asks the user to accept updated terms. After injection in onAttach,
 * onCreate gets a CguViewModel and observes its result LiveData. onCreateView inflates the
 * binding, and onViewCreated fills it from the wording map and wires the clicks. Validating calls
 * validateCgu, and handleCguUpdateResult then either dismisses the dialog or shows an error and
 * leaves it open.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject

open class CguUpdateDialog : BaseDialogFragment2() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var wording: Map<String, String>

    @Inject
    internal lateinit var cguUrlProvider: LegalLinks

    internal lateinit var binding: FragmentDialogCguUpdateBinding
    private lateinit var cguViewModel: CguViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist before onCreate reads
        // viewModelFactory.
        injectMembers()
        super.onAttach(context)
    }

    /**
     * Open so a subclass can fill the injected fields another way.
     */
    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.pelderio.help.R.style.RoundedDialogStyle)
        // Back presses and outside taps cannot close it, so only a SUCCESS result dismisses the
        // dialog.
        isCancelable = false
        cguViewModel = ViewModelProviders.of(this, viewModelFactory).get(CguViewModel::class.java)
        cguViewModel.updateCguLiveData.observe(this, Observer(this::handleCguUpdateResult))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.accenture.bradeza.R.layout.fragment_dialog_cgu_update, container, false)
        // The flag starts false. The validate click sets it true, and each SUCCESS or ERROR result
        // resets it.
        binding.setAvailable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textviewTitle.text = wording.getOrKey("legal_title")
        binding.textviewSubtitle.text = wording.getOrKey("legal_text")
        binding.textviewSubtitle.movementMethod = ScrollingMovementMethod()
        binding.textviewCgu.text = wording.getOrKey("legal_cgu").fromHtml()
        binding.buttonValidate.text = wording.getOrKey("generic_validate_cta").uppercase()

        binding.textviewCgu.setOnClickListener {

            // A null cguUrl is passed on as an empty string.
            IntentHelper.openWebView(requireContext(), wording.getOrKey("terms_webview_title"), cguUrlProvider.cguUrl ?: "")
        }
        binding.buttonValidate.setOnClickListener {
            binding.setAvailable(true)
            cguViewModel.validateCgu()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; the window spans the full
        // width and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun handleCguUpdateResult(resource: Resource<Unit>) {
        // Statuses other than SUCCESS and ERROR change nothing, so the flag stays true until a
        // final result arrives.
        when (resource.status) {
            Status.SUCCESS -> {
                binding.setAvailable(false)
                dismiss()
            }
            Status.ERROR -> {
                binding.textviewError.text = wording.getOrKey("banner_title_oups")
                binding.textviewError.visibility = View.VISIBLE
                binding.setAvailable(false)
            }
            else -> {
            }
        }
    }
}
