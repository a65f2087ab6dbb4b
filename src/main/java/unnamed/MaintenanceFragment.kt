/*
 * Shows a vehicle's upcoming maintenance and history, and lets the user edit its annual mileage.
 * When the fragment is selected, it observes the activity-scoped current vehicle. Each car result
 * clears both lists, shows the car's mileage as the mileage field's hint and asks the maintenance
 * view model to reload while a progress bar runs. Future and past results arrive through observers
 * registered in onViewCreated and fill two RecyclerViews; the past list is visible only while
 * history is expanded. Remote config flags decide which sections and observers exist, and a valid
 * mileage entry is sent through a second view model whose result updates the hint and shows a
 * coloured snackbar.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import com.accenture.bradeza.ui.PoweredEdit
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status.ERROR
import com.pelderio.shared.facades.Status.SUCCESS
import javax.inject.Inject
import unnamed.TabsFragment.Selectable

/**
 * The lookahead rejects any value starting with zero, and the rest allows one to six digits only.
 * For example, "12000" matches, while "0", "0500" and "1234567" do not.
 */
const val ANNUAL_MILEAGE_CHAR_REGEX = "^(?!0+)[0-9]{1,6}$"

/**
 * The overridden injected fields fill in members declared by the implemented interfaces, since
 * Fragment declares none of them.
 */
class MaintenanceFragment : Fragment(), Selectable, SslErrorHandler {

    companion object Factory {
        @JvmStatic
        fun newInstance() = MaintenanceFragment()
    }

    private lateinit var binding: ListScreenBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds both the future and past maintenance results and the isHistoryError flag read by the
     * history button and refreshHistoryUI.
     */
    private lateinit var dynamicMaintenanceViewModel: MaintenanceViewModel
    private lateinit var staticMileageViewModel: PatchMileageViewModel
    private lateinit var carSelectionViewModel: VehicleViewModel
    /**
     * Whether the history list is expanded. The history button toggles it, and every car change
     * resets it to false.
     */
    private var showHistory = false
    @Inject
    lateinit var pastAdapter: MaintenanceHistoryAdapter
    /**
     * Created in onViewCreated rather than injected, because it needs the injected konfig.
     */
    private lateinit var futureAdapter: MaintenanceAdapter
    @Inject
    lateinit var mileageFormatter: DistanceFormatter
    @Inject
    override lateinit var gigyaApi: GigyaApiConnect
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject
    override lateinit var appCleaner: AppDatabases
    @Inject
    lateinit var buildUtils: BuildVariantUtils
    @Inject
    lateinit var konfig: Konfig
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    override lateinit var wording: Map<String, String>

    /**
     * Mirrors of the lists last shown. refreshHistoryUI reads pastContracts to decide whether the
     * empty-history message appears.
     */
    private val pastContracts = arrayListOf<MaintenanceItem>()
    private val futureContracts = arrayListOf<MaintenanceItem>()
    /**
     * Kept as one instance so that repeated onSelected calls pass the same observer to observe.
     */
    private val carChangeObserver = Observer<Resource<Car>> {
        handleCarChangeResult(it)
    }
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and the other fields are set
        // before onCreateView reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ListScreenBinding>(
                inflater, R.layout.fragment_maintenance, parent, false
        )
        dynamicMaintenanceViewModel = ViewModelProviders.of(this, viewModelFactory).get(MaintenanceViewModel::class.java)
        // Scoped to the activity rather than the fragment, so the current vehicle is shared with
        // any other fragment of the same activity.
        carSelectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(VehicleViewModel::class.java)
        staticMileageViewModel = ViewModelProviders.of(this, viewModelFactory).get(PatchMileageViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.secondaryList) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // The history list, which stays hidden until refreshHistoryUI sees showHistory set.
            adapter = pastAdapter
        }
        with(binding) {
            secondaryList.visibility = View.GONE
            futureAdapter = MaintenanceAdapter(konfig)
            primaryList.layoutManager = LinearLayoutManager(primaryList.context)
            primaryList.isNestedScrollingEnabled = false
            primaryList.adapter = futureAdapter
        }
        // Must run here rather than in onCreateView, because flipViews calls requireView.
        flipViews()

        with(staticMileageViewModel) {
            patchMileageResult.observe(viewLifecycleOwner, Observer {
                when {
                    // A missing result or status counts as a failure. In every branch the spinner
                    // is then hidden and the mileage field re-enabled.
                    it == null || it.status==null -> showSnackBar("banner_title_oups", true)
                    else -> when (it.status) {
                        SUCCESS -> handleSuccessPatchMileage(it)
                        ERROR -> handleErrorPatchMileage(it.throwable)
                        else -> {}
                    }
                }
                showDialog(false)
            })
        }

        val isHistoryVaFlip = remoteConfig.getBoolean("history_vehicle")

        // Without this flag, no past results are observed, so the history list stays empty.
        if (isHistoryVaFlip) {
            dynamicMaintenanceViewModel.pastContractsResult.observe(viewLifecycleOwner,
                    Observer<Resource<List<MaintenanceItem>>> {
                        // Non-success states still refresh the history UI, so the empty-history
                        // message reflects a possible isHistoryError.
                        when (it.status) {
                            SUCCESS -> setPastAdapter(it.data)
                            else -> {}
                        }
                        refreshHistoryUI()
                        showDialog(false)
                    })
        }

        if (remoteConfig.getBoolean("dynamic_maintenance") || remoteConfig.getBoolean("static_maintenance")) {
            // Either maintenance flag is enough. An error shows a snackbar, but the lists keep
            // whatever clearAllDataOnCarChange left.
            dynamicMaintenanceViewModel.futureContractsResult.observe(viewLifecycleOwner,
                    Observer<Resource<List<MaintenanceItem>>> {
                        when (it.status) {
                            SUCCESS -> setFutureAdapter(it.data)
                            ERROR ->  showSnackBar("banner_title_oups", true)
                            else -> {}
                        }
                        showDialog(false)
                    })
        }
    }

    private fun flipViews() {
        val isHistoryVaFlip = remoteConfig.getBoolean("history_vehicle")
        val view= requireView()
        if (isHistoryVaFlip) {
            with(view.findViewById<AppCompatButton>(R.id.button_history_maintenance)) {
                text = wording.getOrKey("car_maintenance_show_history")
                requireView().findViewById<TextView>(R.id.tv_empty_history).text = wording.getOrKey("car_maintenance_no_history")
                requireView().findViewById<AppCompatButton>(R.id.button_history_maintenance).flipping(true)
                // When the view model reports a history error, the toggle is refused and a
                // snackbar is shown, so showHistory stays unchanged.
                setOnClickListener {
                    if (dynamicMaintenanceViewModel.isHistoryError) {
                        showSnackBar("car_maintenance_no_history", true)
                        return@setOnClickListener
                    }
                    showHistory = showHistory.not()
                    refreshHistoryUI()
                }
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.button_history_maintenance).flipping(false)
        }

        // When the flag is off, the mileage field gets no listeners, so edits are never submitted.
        val isAnnualMileageFlip = remoteConfig.getBoolean("annual_mileage")

        when {
            isAnnualMileageFlip -> initAnnualMileage()
            else -> requireView().findViewById<PoweredEdit>(R.id.annual_mileage).flipping(false)
        }
    }


    // ============= Annual mileage  =============
    fun patchAnnualMileage(newMileage: Long) {
        // Shows the spinner and disables the field until patchMileageResult delivers a result,
        // which calls showDialog(false).
        showDialog(true)
        staticMileageViewModel.patchMileage(newMileage, true, prefs.currentCarVin)
    }

    private fun handleSuccessPatchMileage(requestResult: Resource<Car>) {
        // A success without a car is treated as a failure: the hint is emptied and the error
        // snackbar is shown.
        requestResult.data?.let {
            modifyAnnualMileage(it.annualMileage?.toLong())
            showSnackBar("update_car_banner_success_subtitle", false)
        } ?: run {
            modifyAnnualMileage()
            showSnackBar("banner_title_oups", true)
        }
    }

    private fun handleErrorPatchMileage(throwable: Throwable?) {
        modifyAnnualMileage()
        throwable?.let{
            // handleSslError returns whether it dealt with the message; only when it did not is
            // the generic error snackbar shown.
            if(handleSslError(requireActivity(),throwable.localizedMessage).not()){
                showSnackBar("banner_title_oups", true)
            }
        } ?: run {
            showSnackBar("banner_title_oups", true)
        }
    }

    private fun showSnackBar(msgKey: String, isError: Boolean) {
        // The message key goes through wording.getOrKey, and isError picks the error or success
        // colour.
        val colorId = if (isError) R.color.colorError else R.color.colorSuccess
        SnackbarHelper.showWithColor(
                requireView().findViewById<FrameLayout>(R.id.maintenance_layout_root),
                wording.getOrKey(msgKey),
                colorId
        )
    }

    private fun initAnnualMileage() {
        requireView().findViewById<TextView>(R.id.annual_mileage_label).text = wording.getOrKey("annual_kilometers_entry")
        requireView().findViewById<PoweredEdit>(R.id.annual_mileage).apply {
            // The listener returns handleAnnualMileageAction's result, which tells the editor
            // whether the action was consumed.
            setOnEditorActionListener { _, actionId, _ ->
                handleAnnualMileageAction(actionId)
            }
            setOnIconClickedListener(object : PoweredEdit.IconClickListener {
                override fun onIconClicked(event: MotionEvent) {
                    showAlertDialog()
                }
            })
        }
    }

    /**
     * Clears the annual mileage field and shows the given value as its hint
     */
    fun modifyAnnualMileage(value: Long? = null) {
        // A null value empties the hint and hides the spinner. Any other value is formatted, e.g.
        // 15000 is passed as 15000.0 to mileageFormatter, and the spinner is left as it is, for
        // the caller's showDialog to manage.
        val hint = when (value) {
            null -> ""
            else -> mileageFormatter.format(value.toDouble())
        }
        if (value == null) {
            showDialog(false)
        }
        with(requireView().findViewById<PoweredEdit>(R.id.annual_mileage)) {
            // The typed text is always discarded, so after a patch the saved value appears only as
            // the hint.
            text?.clear()
            this.hint = hint
            this.clearFocus()
        }

    }

    /**
     * Display the understand annual mileage dialog
     */
    fun showAlertDialog() {
        // Declared before the click listener so the listener can capture it; it is assigned only
        // after the builder creates the dialog.
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_mileage_annual, null)
        val myrButton = view.findViewById<MyrRoundedButton>(R.id.mileage_annual_bt_understood)
        myrButton.setText(wording.getOrKey("pop_in_annual_kilometers_cta"))
        view.findViewById<MyrRoundedButton>(R.id.mileage_annual_bt_understood).setOnClickListener {
            alertDialog?.dismiss()
        }

        view.findViewById<TextView>(R.id.mileage_annual_text).text = wording.getOrKey("pop_in_annual_kilometers_message")

        builder.setView(view)
        // Not cancelable, so back presses and outside touches do not close it, and only the button
        // dismisses it.
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog.show()
    }

    // ============= Rendering & events =============
    private fun handleCarChangeResult(requestResult: Resource<Car>?) {
        // Old lists are cleared before the new car's data is known, so a loading or failed result
        // leaves them empty.
        clearAllDataOnCarChange()
        when {
            requestResult == null || requestResult.status == null -> modifyAnnualMileage()
            else -> when (requestResult.status) {
                SUCCESS -> {
                    val car = requestResult.data
                    // A success without a car does nothing beyond the clearing. With a car, the
                    // spinner is shown only when a refresh is started, and the maintenance
                    // observers hide it.
                    car?.let {
                        colorLoaderOnChangeVin()
                        modifyAnnualMileage(it.annualMileage?.toLong())
                        if (remoteConfig.getBoolean("history_vehicle")
                                || remoteConfig.getBoolean("static_maintenance")
                                || remoteConfig.getBoolean("dynamic_maintenance")) {
                            dynamicMaintenanceViewModel.refreshData(it)
                            showDialog(true)
                        }
                    }
                }
                ERROR -> modifyAnnualMileage()
                else -> {}
            }
        }
    }

    private fun colorLoaderOnChangeVin() {
        // The colour is chosen from the stored IS_ELECTRIC preference, not from the car in the
        // result.
        val colorId = if (prefs.getBoolean("IS_ELECTRIC")) R.color.colorZe else R.color.colorRenault

        requireView().findViewById<ProgressBar>(R.id.maintenance_progress_bar)
                .indeterminateDrawable
                .setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireView().findViewById<ProgressBar>(R.id.maintenance_progress_bar).context, colorId), PorterDuff.Mode.MULTIPLY))
    }

    /**
     * The spinner and the mileage field are kept opposite, so no mileage can be submitted while a
     * request runs.
     */
    private fun showDialog(show: Boolean) {
        with(requireView().findViewById<ProgressBar>(R.id.maintenance_progress_bar)) {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        requireView().findViewById<PoweredEdit>(R.id.annual_mileage).isEnabled = show.not()
    }

    private fun clearAllDataOnCarChange() {
        futureContracts.clear()
        // Emptying the adapter's items makes the next setFutureAdapter take the range-insert path
        // instead of diffing.
        futureAdapter.items.clear()
        futureAdapter.notifyDataSetChanged()
        pastContracts.clear()
        pastAdapter.submitList(null)
        showHistory = false
        refreshHistoryUI()
    }

    /**
     * Each result replaces futureContracts, so a result delivered again to a recreated view adds
     * nothing. The first load uses a plain range insert, and later loads are diffed against the
     * adapter's current items.
     */
    private fun setFutureAdapter(data: List<MaintenanceItem>?) {
        data?.let {
            futureContracts.clear()
            futureContracts.addAll(it)
            when {
                futureAdapter.items.isEmpty() -> {
                    futureAdapter.items.addAll(futureContracts)
                    futureAdapter.notifyItemRangeInserted(0, futureContracts.size)
                }
                else -> DiffUtil.calculateDiff(MaintenanceDiffCallback(futureAdapter, futureContracts)).also {
                    futureAdapter.items.clear()
                    futureAdapter.items.addAll(futureContracts)
                    it.dispatchUpdatesTo(futureAdapter)
                }
            }
        }
    }

    private fun setPastAdapter(data: List<MaintenanceItem>?) {
        data?.let {
            // A copy is submitted: ListAdapter ignores the list it already holds, and pastContracts
            // is emptied by clearAllDataOnCarChange.
            pastContracts.clear()
            pastContracts.addAll(it)
            pastAdapter.submitList(pastContracts.toList())
        }
    }

    private fun refreshHistoryUI() {
        with(binding) {
            // The label and chevron follow showHistory: expanded shows the hide text with an up
            // chevron, collapsed shows the show text with a down chevron.
            submitButton.text = wording.getOrKey(showHistory.takeIf { it }?.run {
                "car_maintenance_hide_history"
            } ?: "car_maintenance_show_history")
            submitButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, showHistory.takeIf { it }?.run {
                R.drawable.ic_chevron_up_white
            } ?: R.drawable.ic_chevron_down_white, 0
            )
            secondaryList.visibility = when {
                showHistory -> View.VISIBLE
                else -> View.GONE
            }
            requireView().findViewById<View>(R.id.empty_history).visibility = when {
                // The empty message appears only when history is expanded, no past items are held
                // and the view model reports no history error.
                showHistory && pastContracts.isEmpty() && dynamicMaintenanceViewModel.isHistoryError.not() -> View.VISIBLE
                else -> View.GONE
            }
            // Collapsing returns the scroll view to the top, so the user is not left below a list
            // that has disappeared.
            if (!showHistory) scrollView.scrollTo(0, 0)
        }
    }

    private fun handleAnnualMileageAction(editorActionId: Int): Boolean {

        var handled = false

        // Only the Done action is handled. Any other action returns false and is left to the
        // editor's default handling.
        when (editorActionId) {
            EditorInfo.IME_ACTION_DONE -> {
                val annualMileagePowerEdit = requireView().findViewById<PoweredEdit>(R.id.annual_mileage)

                val annualMileage = annualMileagePowerEdit.text
                        .toString()
                // A valid entry resets the label colour, removes any error icon and tint, sends
                // the patch and hides the keyboard. For example, "12000" is patched as 12000.
                if (annualMileage.isNotEmpty() && StringHelper.isMatchingRegEx(ANNUAL_MILEAGE_CHAR_REGEX, annualMileage)) {
                    requireView().findViewById<TextView>(R.id.annual_mileage_label).setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorHint))
                    val annualMileagePowerEdit = requireView().findViewById<PoweredEdit>(R.id.annual_mileage)
                    with(annualMileagePowerEdit) {

                        if (iconEnabled) {
                            iconEnabled = false
                            DrawableCompat.clearColorFilter(background)
                            refreshDrawableState()
                        }
                        // Safe to convert here because the regex allows at most six digits, which
                        // always fits a Long.
                        patchAnnualMileage(annualMileage.toLongOrZero())
                        KeyboardUtils2.hideKeyboard(requireActivity())
                        handled = true
                    }
                } else {
                    // An invalid entry such as "0500" turns the label red, shows the icon that
                    // opens the explanation dialog and tints the field background red. The action
                    // is still reported as handled, so the editor does not act on it.
                    requireView().findViewById<TextView>(R.id.annual_mileage_label).setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
                    val annualMileagePowerEdit = requireView().findViewById<PoweredEdit>(R.id.annual_mileage)
                    with(annualMileagePowerEdit) {
                        iconEnabled = true
                        background.setColorFilter(PorterDuffColorFilter(ColorResolver.resolve(resources, R.color.error_color), PorterDuff.Mode.SRC_IN))
                        handled = true
                    }
                }
            }
        }

        return handled
    }

    /**
     * Observes the current vehicle. The observer given to removeObserver is a new instance,
     * so no registered observer is removed.
     */
    override fun onSelected() {
        carSelectionViewModel.currentVehicle.removeObserver(Observer<Resource<Car>> { carChangeObserver })
        // Observing with the fragment as owner ties the subscription to the fragment's lifecycle.
        // LiveData ignores a repeat registration of the same observer with the same owner.
        carSelectionViewModel.currentVehicle.observe(this, carChangeObserver)
    }
}
