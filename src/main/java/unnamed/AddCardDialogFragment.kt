/*
 * Confirmation dialog that, on OK, asks PaymentCardRegistrationViewModel for the add-card URLs,
 * then navigates to the registration screen with them and the electric-vehicle flag and closes
 * itself. onAttach injects the factory that onCreate uses to build the view model and subscribe to
 * its URL LiveData, and onCreateView creates the binding that every result handler writes to. A
 * success clears loading and navigates; an error or a success without data shows a warning
 * instead.
 */
package unnamed

import dagger.internal.Factory

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddCardDialogFragment() : BaseDialogFragment2() {

    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var paymentCardRegistrationViewModel: PaymentCardRegistrationViewModel

    private lateinit var binding: CardDeleteBinding

    /**
     * Defaults to false when the fragment was not created through newInstance.
     */
    private var isVehicleElectric: Boolean = false

    companion object {

        @JvmStatic
        fun newInstance(isVehicleElectric: Boolean): AddCardDialogFragment {
            val f = AddCardDialogFragment()
            val args = Bundle()
            args.putBoolean("is_vehicle_electric", isVehicleElectric)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // Back press and outside taps do nothing; only navigation or the cancel button closes the
        // dialog.
        isCancelable = false
        isVehicleElectric = arguments?.getBoolean("is_vehicle_electric") ?: false

        paymentCardRegistrationViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PaymentCardRegistrationViewModel::class.java)

        // LiveData delivers only once the fragment is started, after onCreateView has set binding.
        paymentCardRegistrationViewModel.addCarUrlsLiveData
            .observe(this, Observer(::handleCardUrls))
    }

    private fun handleCardUrls(resource: Resource<AddCardUrlsUiModel>) {
        when (resource.status) {
            // A SUCCESS without data is treated as an error: onError returns Unit, so the elvis
            // exits this method. Other statuses leave the view unchanged.
            Status.SUCCESS -> handleData(resource.data ?: return onError())
            Status.ERROR -> onError()
            else -> {}
        }
    }

    private fun handleData(cardUrlsUiModel: AddCardUrlsUiModel) {
        binding.setLoading(false)
        binding.showDescription = false
        navigateToWebView(cardUrlsUiModel)
    }

    private fun navigateToWebView(data: AddCardUrlsUiModel) {
        val actions = PaymentCardRegistrationFragmentDirections.goToPaymentCardRegistrationFragment(
            data,
            isVehicleElectric
        )
        findNavController().navigate(actions)
        // Dismissed after navigate, so the dialog leaves once the registration destination has
        // been requested.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_debit_payment_card_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isElectric = arguments?.getBoolean("is_vehicle_electric") ?: false

        with(binding) {
            descriptionText.text = wording.getOrKey("add_new_creditCard_popin_prevention")

            actionButton.text = wording.getOrKey("generic_ok")
            actionButton.isElectric = isElectric
            actionButton.setOnClickListener {
                // Loading is shown here and cleared later by handleData or onError.
                setLoading(true)
                paymentCardRegistrationViewModel.retrieveAddCardUrls()
            }

            // Spinner tint follows the flag, colorZe when electric and colorRenault otherwise,
            // multiplied into the indeterminate drawable; it is skipped when progressBar or its
            // drawable is null.
            val color = if (isElectric) R.color.colorZe else R.color.colorRenault
            progressBar?.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), color),
                PorterDuff.Mode.MULTIPLY
            )

            cancelButton.text =
                    wording.getOrKey("generic_cancel")
            // dismissAllowingStateLoss closes the dialog even after state was saved, without
            // throwing.
            cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun onError() {
        with(binding) {
            setLoading(false)
            warningText.text = wording.getOrKey("banner_title_oups")
            showDescription = true
        }
    }

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets wording and viewModelFactory before onCreate uses
        // them.
        injectMembers()
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
