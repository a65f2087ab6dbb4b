/*
 * Lets the user name a payment card, sends it through a view model shared with the hosting
 * activity, and reacts to the result. The validate button hides the keyboard, shows a loader and
 * calls addUserPaymentCard with the order code from the navigation args and the typed name. The
 * view model's addUserPaymentResponse then drives handleOnAddPaymentCardResponse, which hides the
 * loader and shows an error snackbar or asks the activity to navigate with DONE. Injection happens
 * in onAttach, and the click handler relies on viewmodel and orderCode being set in
 * onActivityCreated.
 */
package com.pelderio.paymentcard.ui.features.registration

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
import androidx.navigation.fragment.navArgs
import com.pelderio.myrui.snackbar.SnackbarMessage
import com.pelderio.network.lp.PollStatus
import com.pelderio.paymentcard.R
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import unnamed.AddCardResponse
import unnamed.AddUserPaymentCardViewModel
import unnamed.CardNameTextWatcher
import dagger.android.support.AndroidSupportInjection
import unnamed.KeyboardUtils3 as KeyboardUtils
import unnamed.LoaderDialogFragment
import unnamed.NamePaymentCardFragmentArgs
import unnamed.PaymentCardNavigator
import unnamed.RenamePaymentCardBinding
import unnamed.SnackbarMessageManager
import unnamed.getOrKey
import unnamed.setUpSnackbar

open class NamePaymentCardFragment : Fragment() {

    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    open lateinit var snackbarMessageManager: SnackbarMessageManager

    /**
     * Text keys mapped to display strings; the SnackbarMessage objects below carry keys, and
     * setUpSnackbar receives this map together with the manager.
     */
    @Inject
    open lateinit var wording: Map<String, String>

    private lateinit var binding: RenamePaymentCardBinding
    private lateinit var viewmodel: AddUserPaymentCardViewModel
    private lateinit var onNavigationListener: PaymentCardNavigator
    private lateinit var editTextWatcherButtonEnabler: CardNameTextWatcher
    private lateinit var orderCode: String
    /**
     * Starts as true but is replaced by args.isElectric in onViewCreated before initView reads it
     * for the button.
     */
    private var electric: Boolean = true
    open val args: NamePaymentCardFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // lifecycle callback uses it.
        injectMembers()
        super.onAttach(context)
        try {
            // The host activity must implement PaymentCardNavigator; a failed cast is rethrown
            // with a message naming the activity.
            onNavigationListener = context as PaymentCardNavigator
        } catch (castException: ClassCastException) {
            throw ClassCastException("$activity must implement OnNavigationListener")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity get one shared
        // AddUserPaymentCardViewModel instance and its response.
        viewmodel = ViewModelProviders.of(requireActivity(),
            viewModelFactory
        ).get(AddUserPaymentCardViewModel::class.java)

        orderCode = args.orderCode
        // Observed with the view's lifecycle, so updates stop when the view is destroyed; a new
        // observer also receives the latest value already held.
        viewmodel.addUserPaymentResponse
            .observe(viewLifecycleOwner, Observer(::handleOnAddPaymentCardResponse))
    }

    private fun handleOnAddPaymentCardResponse(result: Resource<AddCardResponse>){
        when (result.status) {
            Status.SUCCESS -> handleOnSuccess(result)
            Status.ERROR -> handleOnError()
            Status.LOADING -> showLoader()
        }
    }

    open fun handleOnSuccess(result: Resource<AddCardResponse>) {
        // If the success carries no data or no status, the method returns without hiding the
        // loader; statuses other than these three likewise leave it shown.
        when(result.data?.status ?: return) {
            PollStatus.REJECTED -> onRequestRejected()
            PollStatus.CANCELED -> onRequestCanceled()
            PollStatus.COMPLETED -> onRequestCompleted()
            else -> {}
        }
    }

    open fun onRequestRejected() {
        hideLoader()
        // The error key names an already existing card, unlike the generic message used for cancel
        // and error.
        snackbarMessageManager.addMessage(
            SnackbarMessage(
                "rename_creditCard_already_existing",
                SnackbarMessage.SnackBarMessageTypeEnum.ERROR
            )
        )
    }

    open fun onRequestCompleted() {
        hideLoader()
        // The activity's navigate handles DONE by setting a result and finishing.
        onNavigationListener.navigate(NavigationActionType.DONE)
    }

    open fun onRequestCanceled() {
        hideLoader()
        snackbarMessageManager.addMessage(
            SnackbarMessage(
                "banner_title_oups",
                SnackbarMessage.SnackBarMessageTypeEnum.ERROR
            )
        )
    }

    open fun handleOnError() {
        hideLoader()
        snackbarMessageManager.addMessage(
            SnackbarMessage(
                "banner_title_oups",
                SnackbarMessage.SnackBarMessageTypeEnum.ERROR
            )
        )
    }

    open fun hideLoader() {
        // Both loader helpers use childFragmentManager, so the loader belongs to this fragment.
        LoaderDialogFragment.hideLoader(childFragmentManager)
    }

    open fun showLoader() {
        LoaderDialogFragment.showLoader(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenamePaymentCardBinding.inflate(inflater, container)
        // Runs on every view creation, pairing the wording map with the injected message manager.
        setUpSnackbar(wording, snackbarMessageManager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.electric = args.isElectric
        initView()
    }

    private fun initView() {
        binding.editCardName.hint = wording.getOrKey("rename_creditCard")
        binding.editCardName.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColorHint
            )
        )
        binding.textInfo.text = wording.getOrKey("rename_creditCard_mandatory_label")

        // The same watcher instance is kept in a field so onDestroy can unregister exactly the one
        // added here.
        editTextWatcherButtonEnabler = CardNameTextWatcher(binding.buttonValidate)
        binding.editCardName.addTextChangedListener(editTextWatcherButtonEnabler)

        binding.buttonValidate.text = wording.getOrKey("generic_validate")
        binding.buttonValidate.isElectric = electric
        binding.buttonValidate.setOnClickListener {
            // The loader is shown before the request, so it is visible even before a LOADING state
            // arrives.
            KeyboardUtils.hideKeyboard(requireContext(),requireView())
            showLoader()
            // The name is sent exactly as typed, with no trimming here.
            viewmodel.addUserPaymentCard(orderCode, binding.editCardName.text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the watcher added in initView.
        binding.editCardName.removeTextChangedListener(editTextWatcherButtonEnabler)
    }

    protected open fun injectMembers() = AndroidSupportInjection.inject(this)

    companion object
}
