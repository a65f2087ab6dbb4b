/*
 * Shows a contact form for writing to one dealer, whose bird id comes from the arguments set by
 * newInstance. Members are injected in onAttach and the form is built in onCreateView. In
 * onActivityCreated the view model is obtained and observed, and then the stored person is
 * requested to prefill name, email and phone. The send button checks every layout's error text and
 * requires a non-empty message, then shows a loader and passes the form to the view model. The
 * server result hides the loader and either finishes the activity with RESULT_OK or shows an error
 * snackbar.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bradeza.configurator.central.model.configuration.Konfig
import com.pelderio.help.R
import com.pelderio.shared.facades.Status
import javax.inject.Inject

class WriteToDealerFragment : Fragment() {
    /**
     * Localized text, read through getOrKey for hints, button text and error messages.
     */
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var konfig: Konfig
    @Inject
    lateinit var remoteConfig: RemoteConfig
    /**
     * Supplies the current car whose brand and vin are attached to the form; both are null when
     * there is no current car.
     */
    @Inject
    lateinit var carListCache: CarViewModel3
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWriteToDealerBindingBase
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var formConverter: DealerFormMapper2

    lateinit var writeToDealerViewModel: WriteToDealerViewModel

    /**
     * Filled from the arguments in onCreateView; it stays empty when the argument is absent.
     */
    private var birdId = ""
    /**
     * Written to and read back from the saved state under the key MESSAGE.
     */
    private var message = ""

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // callback reads it.
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_write_to_dealer, container, false)

        // The key must match the one used in newInstance.
        birdId = arguments?.getString("DEALER_BIRD_ID") ?: ""

        // initForm reads remoteConfig and wording, so it must run after injection and after
        // binding is assigned.
        initForm()
        binding.konfig = konfig

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("MESSAGE", message)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        message = savedInstanceState?.getString("MESSAGE") ?: ""

        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        writeToDealerViewModel = ViewModelProviders.of(this, viewModelFactory)[
            WriteToDealerViewModel::class.java]

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed. Only the
        // first email and first phone are shown, falling back to empty text.
        writeToDealerViewModel.personLiveData.observe(viewLifecycleOwner, Observer {
            binding.person = it.data
            binding.setEmail(it.data?.emails?.firstOrNull()?.emailValue ?: "")
            binding.setPhone(it.data?.phones?.firstOrNull()?.phoneValue ?: "")
            // Applies the new binding values at once rather than on the next frame.
            binding.executePendingBindings()
        })

        writeToDealerViewModel.responseWriteFromServer.observe(
            viewLifecycleOwner,
            Observer {
                // The loader is hidden for every status, before the status is even checked.
                LoaderDialogFragment.hideLoader(activity?.supportFragmentManager)
                when (it.status) {
                    Status.SUCCESS -> {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    Status.ERROR -> {
                        SnackbarHelper.showErrorMessage(binding.root, wording.getOrKey("contact_form_error"))
                    }
                    else -> {
                        // DO NOTHING
                    }
                }
            }
        )

        // Called only after both observers are registered.
        writeToDealerViewModel.retrievePerson()
    }

    private fun initForm() {
        binding.sendButton.isEnabled = true

        // The civility area is shown only when the remote flag display_civility is true.
        binding.civilityArea.visibility = if (remoteConfig.getBoolean("display_civility")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.civilityLabel.hint = wording.getOrKey("contact_form_civility_placeholder_text")
        binding.firstNameLayout.hint = wording.getOrKey("profile_infos_fields_firstname")
        binding.lastNameLayout.hint = wording.getOrKey("profile_infos_fields_lastname")
        binding.emailLayout.hint = wording.getOrKey("signup_mail")
        binding.phoneLayout.hint = wording.getOrKey("profile_infos_fields_mobile_phone")
        // The counter and the LengthFilter share the limit of 1000, so input stops exactly where
        // the counter maxes out.
        binding.messageLayout.counterMaxLength = 1000
        binding.messageInput.hint = wording.getOrKey("contact_form_message_placeholder_text")
        binding.messageInput.filters = arrayOf(InputFilter.LengthFilter(1000))

        binding.sendButton.text = wording.getOrKey("contact_form_send_cta")

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty message turns the hint red; any text sets the gray stroke background
                // instead.
                if (s.isNullOrEmpty()) {
                    binding.messageInput.setHintTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.holo_red_dark
                        )
                    )
                } else {
                    binding.messageInput.setBackgroundResource(R.drawable.background_gray_stroke_2dp)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

        })

        binding.sendButton.setOnClickListener {
            // Sends only when no layout shows error text and the message has text. The other
            // inputs are not checked for emptiness here.
            if (TextUtils.isEmpty(binding.firstNameLayout.error) &&
                TextUtils.isEmpty(binding.lastNameLayout.error) &&
                TextUtils.isEmpty(binding.emailLayout.error) &&
                TextUtils.isEmpty(binding.phoneLayout.error) &&
                TextUtils.isEmpty(binding.messageLayout.error) &&
                !TextUtils.isEmpty(binding.messageInput.text)
            ) {
                LoaderDialogFragment.showLoader(activity?.supportFragmentManager)
                // The current car is looked up twice, once for brand and once for vin.
                writeToDealerViewModel.writeToDealer(
                    formConverter.toDealerFormUi(
                        birdId,
                        binding.civilitySpinner.selectedItem.toString(),
                        binding.firstNameInput.text.toString(),
                        binding.lastNameInput.text.toString(),
                        binding.emailInput.text.toString(),
                        binding.phoneInput.text.toString(),
                        binding.messageInput.text.toString(),
                        carListCache.getCurrentCar()?.brand,
                        carListCache.getCurrentCar()?.vin
                    )
                )
            } else {
                // Only an empty message gets extra highlighting; the snackbar is shown for any
                // failed check.
                if (TextUtils.isEmpty(binding.messageInput.text)) {
                    binding.messageInput.setHintTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.holo_red_dark
                        )
                    )
                }
                SnackbarHelper.showErrorMessage(
                    binding.root,
                    wording.getOrKey("generic_error_field_mandatory_empty")
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(birdId: String) =
            WriteToDealerFragment().apply {
                // The bird id is stored under DEALER_BIRD_ID, which onCreateView reads back.
                arguments = bundleOf("DEALER_BIRD_ID" to birdId)
            }
    }
}
