/*
 * A full-screen dialog that lets the user rename a payment card. Launcher.display packs the title,
 * card and electric flag into the arguments. onCreate reads them and builds the form Info from
 * wording. onCreateView nests the form layout in a full-screen shell, and onViewCreated binds the
 * model and Info to the form. Validating sends the new label to the activity-scoped
 * PaymentCardManagementViewModel, which is obtained in onActivityCreated, then dismisses, hiding
 * the keyboard first.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView
import javax.inject.Inject

open class UpdateCardLabelFragment : DialogFragment() {

    private lateinit var wrapper: FrameLayout
    private lateinit var toolbar: Toolbar
    private lateinit var paymentCardUiModel: PaymentCardUiModel
    private lateinit var screenTitle: String
    private var isVehicleElectric: Boolean = false
    private lateinit var info: FormUpdatePaymentCardView.Info
    private lateinit var binding: FormUpdatePaymentCardBinding
    private lateinit var paymentCardManagementViewModel: PaymentCardManagementViewModel
    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    open lateinit var wording: @JvmSuppressWildcards Map<String, String>

    companion object Launcher {

        // All inputs go through the arguments bundle so they survive recreation; these keys must
        // match the ones read in onCreate.
        fun display(
            fragmentManager: FragmentManager,
            screenTitle: String,
            paymentCardUiModel: PaymentCardUiModel,
            isVehicleElectric: Boolean
        ) {
            val fragment = UpdateCardLabelFragment()
            val bundle = Bundle()
            bundle.putString("screen_title", screenTitle)
            bundle.putBoolean("is_vehicle_electric", isVehicleElectric)
            bundle.putParcelable("payment_card_ui_model_key", paymentCardUiModel)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "update_card_label_fragment")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and wording are set before
        // onCreate reads wording; subclasses can override injectMembers.
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.MyrAppTheme_FullScreenDialog)
        screenTitle = arguments?.getString("screen_title") ?: ""
        // The cast throws when the arguments or the card entry are missing.
        paymentCardUiModel = arguments?.getParcelable<PaymentCardUiModel>("payment_card_ui_model_key") as PaymentCardUiModel
        isVehicleElectric = arguments?.getBoolean("is_vehicle_electric") ?: false
        info = FormUpdatePaymentCardView.Info(
            isElectric = isVehicleElectric,
            buttonValidateLabel = wording.getOrKey("generic_validate_cta"),
            textViewTitleLabel = wording.getOrKey("rename_creditCard"),
            textViewMandatoryLabel = wording.getOrKey("rename_creditCard_mandatory_label")
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // The dialog window exists only once the dialog is shown, so sizing to fill the screen
        // happens in onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.MyrAppTheme_Slide)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.layout_full_screen_dialog, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        wrapper = view.findViewById(R.id.wrapperLayout)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        // The container supplies only layout params, since attachToRoot is false; the form is then
        // added to wrapper, filling it and centered.
        val contentView = inflater.inflate(R.layout.layout_update_payment_card, container, false)
        wrapper.addView(contentView, layoutParams)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.apply {
            setNavigationOnClickListener { dismiss() }
            title = screenTitle
            setTitleTextAppearance(requireContext(), com.pelderio.myrui.R.style.ToolbarTitle)
        }
        // If the form view has no binding, setup stops here and the validate callback is never
        // set.
        binding = DataBindingUtil.bind<FormUpdatePaymentCardBinding>(view.findViewById(R.id.formUpdatePaymentCardView)) ?: return
        binding.setPaymentCardUiModel(paymentCardUiModel)
        binding.setInfo(info)

        // The view model is assigned in onActivityCreated, which runs after onViewCreated; it is
        // ready by the time a click can invoke this lambda.
        binding.formView.onValidateButtonClicked = { newLabel ->
            paymentCardManagementViewModel.updatePaymentCardLabel(
                idCard = paymentCardUiModel.cardId,
                label = newLabel
            )
            dismiss()
        }
    }

    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity rather than this fragment, so the instance outlives the dialog
        // and is shared within that activity.
        paymentCardManagementViewModel = ViewModelProviders.of(
            requireActivity(),
            viewModelFactory
        ).get(PaymentCardManagementViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the background.
        KeyboardUtils3.toggleKeyboard(requireContext())
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the view still exists; requireView
        // throws once the view is gone.
        KeyboardUtils3.hideKeyboard(requireContext(), requireView())
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
