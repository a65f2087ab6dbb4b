/*
 * Shows the stored payment cards in a list and turns add, delete and rename outcomes into loader
 * changes, snackbar messages or closing the activity. Injection runs in onAttach, the binding and
 * adapter are built in onCreateView, and the activity-scoped view model is observed in
 * onActivityCreated, so the adapter exists before the first list arrives. The electric argument
 * picks the button tint and is passed on to the registration screen and the card bottom sheet.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.pelderio.myrui.snackbar.SnackbarMessage
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject

class PaymentCardManagementFragment : Fragment() {
  private lateinit var binding: CardListBinding

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var wording: Map<String, String>

  @Inject
  lateinit var snackbarMessageManager: SnackbarMessageManager

  private lateinit var paymentCardManagementViewModel: PaymentCardManagementViewModel
  private lateinit var adapter: PaymentCardAdapter
  private var electric: Boolean = false

  protected fun injectMembers() = AndroidSupportInjection.inject(this)

  /**
   * Injection runs before onCreateView, which needs wording and snackbarMessageManager already
   * set.
   */
  override fun onAttach(context: Context) {
    injectMembers()
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_card_management, container, false)
    // Read before initValidationButton, which tints the button from it; missing arguments give
    // false.
    electric = arguments?.getBoolean("is_vehicle_electric") ?: false

    initCarousel()
    initValidationButton()

    setUpSnackbar(wording, snackbarMessageManager)

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Scoped to the host activity, so the same instance survives view re-creation and keeps its
    // requests and last values; because viewLifecycleOwner is used, a re-created view gets the
    // last value of each stream again at once.
    paymentCardManagementViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PaymentCardManagementViewModel::class.java)
    paymentCardManagementViewModel.allStoredPaymentCards.observe(viewLifecycleOwner, Observer(::onCreditCardFetched))
    paymentCardManagementViewModel.deleteUserPaymentResponse.observe(viewLifecycleOwner, Observer(::onCreditCardDeleted))
    paymentCardManagementViewModel.updatePaymentCardLabelResponse.observe(viewLifecycleOwner, Observer(::onCreditCardLabelUpdated))
    paymentCardManagementViewModel.updatePaymentCardResponse.observe(viewLifecycleOwner, Observer { resource -> onUpdateAllPaymentCard(resource) })

    // Set through newInstance; runs the same reload and banner as a successful return from the
    // registration activity.
    if (arguments?.getBoolean("redirect_from_add_card_success") == true) {
      onAddCardSuccess()
    }
  }

  /**
   * Hides the loader shown by onAddCardSuccess once the refresh leaves LOADING, whether it
   * succeeded or failed; LOADING emissions change nothing.
   */
  private fun onUpdateAllPaymentCard(resource: Resource<Int>) {
    // Is not loading anymore
    if (resource.status != Status.LOADING) {
      removeLoader()
      return
    }
  }

  private fun onCreditCardFetched(paymentCards: List<PaymentCardUiModel>) {
    adapter.submitList(paymentCards)
  }

  private fun initCarousel() {
    val iconProvider = CardIconProvider(requireContext())
    adapter = PaymentCardAdapter(iconProvider, { paymentCard -> onItemActionClick(paymentCard) })
    binding.cardList.adapter = adapter
    binding.cardList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
  }

  private fun removeLoader() = LoaderDialogFragment.hideLoader(childFragmentManager)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Add Card Success
    if (requestCode == 1234 && resultCode == 5834) {
      onAddCardSuccess()
    }
  }

  /**
   * The refresh is started, the banner queued, then the loader shown; onUpdateAllPaymentCard
   * removes the loader when the refresh finishes.
   */
  private fun onAddCardSuccess() {
    // If new card was successfully added, reload list of payment cards
    paymentCardManagementViewModel.updateAllPaymentCards()

    snackbarMessageManager.addMessage(SnackbarMessage("add_creditCard_banner_success", type = SnackbarMessage.SnackBarMessageTypeEnum.SUCCESS))

    LoaderDialogFragment.showLoader(childFragmentManager)
  }

  /**
   * deletePaymentCard publishes CardFlowStateSuccess before its request, so that case shows the
   * loader and every other case hides it first. Cancelled follows an EmptyPaymentCardResult and
   * closes the activity, Failure follows CountResponseNotEmpty and shows the delete success
   * banner, Loading follows NoNetworkException, and Idle covers any other error.
   */
  private fun onCreditCardDeleted(state: CardFlowState) {
    when (state) {
      is CardFlowStateSuccess -> showLoading()
      is CardFlowStateCancelled -> {
        removeLoader()
        quitActivity()
      }
      is CardFlowStateFailure -> {
        removeLoader()
        showSuccess("delete_creditCard_banner_success")
      }
      is CardFlowStateLoading -> {
        removeLoader()
        showNoInternetError()
      }
      is CardFlowStateIdle -> {
        removeLoader()
        showGenericError(state.toString())
      }
    }
  }

  /**
   * The activity that started the host receives result code 1 before the host finishes.
   */
  private fun quitActivity() {
    val activity = requireActivity()
    activity.setResult(1)
    activity.finish()
  }

  /**
   * CardFlowEventReset is published before the rename request and shows the loader; the other
   * cases hide it and show the banner for completion, no network, an already existing label or any
   * other error, in that order.
   */
  private fun onCreditCardLabelUpdated(state: NonInstantiableHolder) {
    when (state) {
      is CardFlowEventReset -> showLoading()
      is CardFlowEventCancel -> {
        removeLoader()
        showSuccess("rename_creditCard_banner_success")
      }
      is CardFlowEventRetry -> {
        removeLoader()
        showNoInternetError()
      }
      is CardFlowEventSubmit -> {
        removeLoader()
        showLabelCardAlreadyExistError()
      }
      is CardFlowEventStart -> {
        removeLoader()
        showGenericError(state.toString())
      }
    }
  }

  private fun showSuccess(wordingKey: String) {
    snackbarMessageManager.addMessage(SnackbarMessage(wordingKey, type = SnackbarMessage.SnackBarMessageTypeEnum.SUCCESS))
  }

  private fun showNoInternetError() {
    snackbarMessageManager.addMessage(SnackbarMessage("generic_nodata", type = SnackbarMessage.SnackBarMessageTypeEnum.ERROR))
  }

  private fun showLabelCardAlreadyExistError() {
    snackbarMessageManager.addMessage(SnackbarMessage("rename_creditCard_already_existing", type = SnackbarMessage.SnackBarMessageTypeEnum.ERROR))
  }

  private fun showGenericError(responseError: String) {
    snackbarMessageManager.addMessage(SnackbarMessage("banner_title_oups", type = SnackbarMessage.SnackBarMessageTypeEnum.ERROR))
  }

  private fun showLoading() = LoaderDialogFragment.showLoader(childFragmentManager)

  private fun onItemActionClick(paymentCard: PaymentCardUiModel) {
    // Shown on the fragment manager this fragment belongs to, carrying the card and the electric
    // flag.
    PaymentCardBottomSheetFragment.newInstance(paymentCard, electric).show(requireFragmentManager(), "PaymentCardManagementFragment")
  }

  private fun initValidationButton() {
    val backgroundColor = if (electric) R.color.colorZe else R.color.colorRenault
    binding.btAddNewCard.backgroundTintList = ContextCompat.getColorStateList(requireContext(), backgroundColor)

    binding.btAddNewCard.setOnClickListener {
      val intent = Intent(activity, PaymentCardRegistrationActivity::class.java)
      intent.putExtra("is_vehicle_electric", electric)
      startActivityForResult(intent, 1234)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    @JvmStatic
    fun newInstance(isVehicleElectric: Boolean, redirectFromAddCardSuccess: Boolean): PaymentCardManagementFragment {
      val fragment: PaymentCardManagementFragment = PaymentCardManagementFragment()
      val args = Bundle()
      args.putBoolean("is_vehicle_electric", isVehicleElectric)
      args.putBoolean("redirect_from_add_card_success", redirectFromAddCardSuccess)
      fragment.arguments = args
      return fragment
    }
  }
}
