/*
 * Lets the user add a car by typing or scanning either a VIN or a licence plate, chosen by tab,
 * and reports the outcome to the hosting activity. On validate, the field text is checked against
 * remote-config rules, a loader is shown and the activity-scoped CarStatusViewModel is asked to
 * add the car. Its addCarResult LiveData feeds handleResponse, which hides the loader and hands
 * the result to CarResponseHandler, which calls back into the handle* methods here. scanType, vin
 * and licenseNumber are shared state: the tab listener and the submit paths set them, and the
 * response, error-key and OCR code read them. The camera icon asks for camera permission and then
 * opens a scan dialog whose text comes back through onOcrSearchResult.
 */
package unnamed

import androidx.lifecycle.Observer
import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory
import io.reactivex.disposables.CompositeDisposable

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.core.os.bundleOf

import com.accenture.myrenault.R
import com.accenture.bradeza.ui.PoweredEdit
import com.accenture.myrenault.widget.binding.ValidationManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.WiredErrorResponse

import java.util.Objects
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import javax.inject.Inject

open class AddCarFragment : Fragment(), OcrSearchListener, ResponseHandler<List<Car>>, BackPressHandler, EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    lateinit var gigyaApi: GigyaApiConnect

    @Inject
    lateinit var renaultSecurity: ErrorDialogHelper

    @Inject
    lateinit var appCleaner: AppDatabases

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var konfig: Konfig

    @Inject
    lateinit var wording: Map<String, @JvmSuppressWildcards String>

    /**
     * Set in onCreateView from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity, and observed in setUpViews.
     */
    lateinit var carStatusViewModel: CarStatusViewModel

    private lateinit var binding: AddCarBindingBase

    /**
     * Holds SCAN_VIN or SCAN_LICENSE_PLATE; it starts as SCAN_VIN in onCreate and changes only in
     * onTabSelected.
     */
    private lateinit var scanType: String

    private val disposables = CompositeDisposable()
    /**
     * Remote-config string; any non-empty value makes setUpTabs add the licence plate tab.
     */
    private var addVehicleByLicensePlateFlag: String? = null
    private lateinit var addCarErrorHandler: CarResponseHandler

    /**
     * Last identifier that passed validation on each tab; handleResponse reads the one matching
     * the selected tab when the result arrives.
     */
    private var licenseNumber: String? = null
    private var vin: String? = null

    /**
     * Set only when the host context implements AddCarListener, and cleared on detach so no
     * callback reaches a detached host.
     */
    var carListener: AddCarListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for the rest of
        // the lifecycle, including the observer and config reads in later callbacks.
        injectObjects()
        super.onAttach(context)
        requireContext().screenView("add a car", "my Car")
        if (context is AddCarListener) {
            carListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        carListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addCarErrorHandler = CarResponseHandler(this)
        scanType = SCAN_VIN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireNonNull throws if the fragment has no activity at this point, and the view model
        // is scoped to that activity, not to this fragment.
        carStatusViewModel = ViewModelProviders.of(Objects.requireNonNull<FragmentActivity>(activity), viewModelFactory).get(CarStatusViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_car, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //avoir saving screen in app switch mode
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        //avoir saving screen in app switch mode
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setUpViews() {
        with(binding.ivHeaderProfilAddCar) {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        binding.ivHeaderProfilAddCar.setImageResource(R.drawable.img_add_car)
        with(binding.edtAddCar) {
            // These filters apply to the single shared input field, so licence plate entry is also
            // capped at MAX_CAR_VIN_LENGTH characters and forced to upper case.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_CAR_VIN_LENGTH), InputFilter.AllCaps())
        }
        binding.addCarButtonValidate.isElectric = carListCache.isElectric()
        binding.addCarButtonValidate.text = wording.getOrKey("generic_validate_cta")
        binding.addCarSectionTxt.text = wording.getOrKey("add_car_vin_helptext")
        // The VIN guide link is shown only when the remote flag is true; otherwise the text view
        // keeps its layout visibility.
        if (remoteConfig.getBoolean("where_find_vin_cta")) {
            binding.addCarSectionTextVin.visibility = View.VISIBLE
            binding.addCarSectionTextVin.text = wording.getOrKey("vin_guidance_popin_title_text")
            binding.addCarSectionTextVin.setOnClickListener {
                val guideFragment = FindVinGuideFragment.newInstance()
                fragmentManager?.let { guideFragment.showNow(it, GUIDE_FRAGMENT_TAG) }
            }
        }
        binding.addCarButtonValidate.setOnClickListener {
            // The selected tab decides which identifier is submitted; any other position does
            // nothing.
            when (binding.tabs.selectedTabPosition) {
                VIN_TAB -> addVehicleByVin()
                LICENSE_PLATE_TAB -> addVehicleByLicensePlate()
            }
        }
        // Each emitted Resource2 goes to handleResponse, which hides the loader shown by the add
        // methods.
        carStatusViewModel.addCarResult.observe(this, Observer { resource ->
            handleResponse(resource)
        })
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // For the VIN tab, help texts are shown, the hint changes and scanType becomes
                    // SCAN_VIN, which later picks the error-key path and the OCR mode.
                    VIN_TAB -> {
                        binding.addCarSectionTxt.visibility = View.VISIBLE
                        binding.addCarSectionTextVin.visibility = View.VISIBLE
                        binding.inputLayoutAddCar.hint = wording.getOrKey("add_car_vin_placeholder")
                        scanType = SCAN_VIN
                    }
                    LICENSE_PLATE_TAB -> {
                        binding.addCarSectionTxt.visibility = View.GONE
                        binding.addCarSectionTextVin.visibility = View.GONE
                        binding.inputLayoutAddCar.hint = wording.getOrKey("add_car_registration_number_placeholder")
                        scanType = SCAN_LICENSE_PLATE
                    }
                }
                // Re-validates the text already typed against the rule of the newly selected tab.
                updateErrorMessage(tab.position)
            }
        })

        addVehicleByLicensePlateFlag = remoteConfig.getString("add_vehicle_per_license_plate")
        setUpTabs()
    }

    private fun addVehicleByVin() {
        // Returns null for empty or invalid text, so nothing is sent and no loader appears unless
        // the VIN passes validation.
        vin = extractIdentifierVin(remoteConfig, binding.edtAddCar, ValidationManager.VIN)
        vin?.let { accreditationNumber ->
            if (accreditationNumber.isNotEmpty()) {
                LoaderDialogFragment.showLoader(childFragmentManager)
                carStatusViewModel.addCar(accreditationNumber)
            }
        }
    }

    private fun updateErrorMessage(itemPosition: Int) {
        // Only runs when text is present, so switching tabs with an empty field shows no error.
        // Each call adds a watcher that re-validates as the user types.
        if (!binding.edtAddCar.text.isNullOrBlank()) {
            val validationType: ValidationManager = if (itemPosition == VIN_TAB) ValidationManager.VIN else ValidationManager.REG_NUMBER
            ValidationBinder.validateGijField(remoteConfig, binding.edtAddCar, validationType)
            val watcher = ValidationBinder.createGijWatcher(remoteConfig, binding.edtAddCar, validationType)
            binding.edtAddCar.addTextChangedListener(watcher)
        }
    }

    private fun addVehicleByLicensePlate() {
        // Same flow as addVehicleByVin, but with the REG_NUMBER rule; the value kept is the
        // alphanumeric form that extractIdentifierLicenseNumber returns.
        licenseNumber = extractIdentifierLicenseNumber(remoteConfig, binding.edtAddCar, ValidationManager.REG_NUMBER)
        licenseNumber?.let { license ->
            if (license.isNotEmpty()) {
                LoaderDialogFragment.showLoader(childFragmentManager)
                carStatusViewModel.addCarByLicensePlate(license)
            }
        }
    }

    /**
     * Tab 0 is taken as the VIN tab and the added tab becomes position 1, which matches VIN_TAB
     * and LICENSE_PLATE_TAB. With no flag, the whole tab bar is hidden.
     */
    private fun setUpTabs() {
        if (addVehicleByLicensePlateFlag.isNullOrEmpty()) {
            binding.tabs.visibility = View.GONE
        } else {
            binding.tabs.addTab(binding.tabs.newTab()
                    .setText(wording.getOrKey("add_car_licenseplate_number_placeholder")))
        }
        binding.tabs.getTabAt(0)?.text = wording.getOrKey("add_car_tab_title_vin")

        // The indicator colour follows the current car's electric state from carListCache.
        binding.tabs.setSelectedTabIndicatorColor(
                getColor(
                        if (carListCache.isElectric()) {
                            com.pelderio.help.R.color.colorZe
                        } else {
                            com.pelderio.help.R.color.colorRenault
                        }
                )
        )
    }

    private fun handleResponse(resource: Resource2<List<Car>>) {
        // The loader is hidden before dispatch, so it closes on every outcome, whether success or
        // error.
        LoaderDialogFragment.hideLoader(childFragmentManager)
        when (binding.tabs.selectedTabPosition) {
            // The identifier handed on is the one stored by the submit path of the currently
            // selected tab.
            VIN_TAB -> addCarErrorHandler.handleResponse(resource, vin as String)
            LICENSE_PLATE_TAB -> addCarErrorHandler.handleResponse(resource, licenseNumber as String)
        }
    }

    override fun handleSuccess(carResource: List<Car>, vin: String) {
        // The host gets the identifier, the returned car list and whether the current mode is VIN
        // scanning.
        carListener?.onAddCarResult(vin, carResource, isVinScan())
        // The tracking event is sent only when carListCache has a current car; its model name and
        // electric state fill the event fields.
        if (carListCache.getCurrentCar() != null) {
            requireContext().trackEvent(
                    "Car data",
                    "Add a car validated",
                    null,
                    vehicleModel = carListCache.getCurrentCar()!!.modelName,
                    vehicleType = if (carListCache.isElectric()) "Electrique" else "Thermic")
        }
    }

    override fun handleWiredError(rawError: String?) {
        SnackbarHelper.showErrorMessage(binding.addCarButtonValidate, wording.getOrKey(makeWiredKey(scanType, rawError)))
    }

    /**
     * Maps a raw error body to a wording key. In licence plate mode the key is always the fixed
     * plate message. Otherwise, a parsed response with a wording key wins, and the generic title
     * is the fallback. Example: scanType SCAN_VIN with rawError null gives
     * "add_car_error_popup_title".
     */
    fun makeWiredKey(scanType: String, rawError: String?): String {
        val wiredResponse: WiredErrorResponse? = MoshiJsonMapper.fromJson(WiredErrorResponse::class.java, rawError)
        return when (scanType) {
            SCAN_LICENSE_PLATE -> {
                "add_car_by_licenseplate_unknown_error_message"
            }
            else -> {
                rawError?.let { errors ->
                    wiredResponse?.let { response ->
                        return response.getWordingKey() ?: "add_car_error_popup_title"
                    }
                }
                "add_car_error_popup_title"
            }
        }

    }

    override fun handleNoNetwork() {
        SnackbarHelper.showErrorMessage(binding.addCarButtonValidate, wording.getOrKey("generic_connection_error"))
    }

    override fun handleGenericError() {
        SnackbarHelper.showErrorMessage(binding.addCarButtonValidate, wording.getOrKey("add_car_error_popup_title"))
    }

    /**
     * Shows a security alert that logs the user out and finishes the activity
     */
    override fun handleCertificateError() {
        renaultSecurity.popupError(requireActivity(),
                wording.getOrKey("security_alert_title"),
                wording.getOrKey("certificate_error")) {
            SessionHelper.logoutAndFinish(gigyaApi, appCleaner, requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the hint is reset to the VIN placeholder and the icon listener
        // is set again each time.
        setUpEditForm(true, binding.inputLayoutAddCar, binding.edtAddCar, binding.addCarHelptext, wording.getOrKey("add_car_vin_placeholder"))
    }

    override fun onOcrSearchResult(searchResult: SearchResult2) {
        // Scanned text fills the input field; validation happens only when the user presses
        // validate or through watchers already attached.
        binding.edtAddCar.setText(searchResult.text)
    }

    override fun onStop() {
        super.onStop()
        // Clears any subscriptions held in disposables when the fragment stops.
        disposables.clear()
    }

    /**
     * Returns true unconditionally to the BackPressHandler caller.
     */
    override fun onBackPressed(): Boolean = true

    private fun setUpEditForm(visibility: Boolean, layout: TextInputLayout, card: PoweredEdit, helpText: TextView, hint: String) {
        layout.visibility = if (visibility) View.VISIBLE else View.GONE
        layout.hint = hint
        card.setOnIconClickedListener(object : PoweredEdit.IconClickListener {
            override fun onIconClicked(event: MotionEvent) {
                // Reacting only to ACTION_DOWN means one touch sequence starts at most one
                // permission check or scan.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    checkPermissionsOrStart()
                }
            }
        })
        if (card.visibility == View.VISIBLE) {
            card.requestFocus()
        }
        // The camera icon is added only when the remote flag is on and LivePreviewChecker reports
        // that live preview is available on this device.
        if (remoteConfig.getBoolean("ocr_scan")) {
            if (LivePreviewChecker.isLivePreviewAvailable(requireContext())) {
                card.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.pelderio.help.R.drawable.icon_camera, 0)
            }
        }
    }

    private fun checkPermissionsOrStart() {
        if (!hasPermission()) {
            // The request goes through EasyPermissions with PERMISSION_REQUEST_CODE; the answer
            // arrives in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, PERMISSION_REQUEST_CODE, CAMERA_PERMISSION).build())
        } else {
            startOcr()
        }
    }

    private fun hasPermission() = EasyPermissions.hasPermissions(requireContext(), CAMERA_PERMISSION)

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The request code and the arrays are ignored; the permission is checked again, and the
        // scan opens only if it is now granted. A denial does nothing.
        if (hasPermission()) {
            startOcr()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    private fun startOcr() {
        fragmentManager?.let {
            // The scan dialog gets this fragment as its listener plus an IS_VIN_SCAN flag taken
            // from the current tab mode.
            VinScanFragment.newInstance(this).apply { arguments = bundleOf(IS_VIN_SCAN to isVinScan()) }
                    .showNow(it, OCR_FRAGMENT_TAG)
        }
    }

    /**
     * Any scanType other than SCAN_LICENSE_PLATE counts as a VIN scan, including the initial
     * SCAN_VIN.
     */
    private fun isVinScan() = scanType != SCAN_LICENSE_PLATE

    protected fun injectObjects() = AndroidSupportInjection.inject(this)

    companion object {
        private const val VIN_TAB = 0
        private const val LICENSE_PLATE_TAB = 1
        private const val PERMISSION_REQUEST_CODE = 100
        // VIN length cap used by the input filter for both tabs.
        private const val MAX_CAR_VIN_LENGTH = 17
        private const val CAMERA_PERMISSION = "android.permission.CAMERA"
        private const val IS_VIN_SCAN = "is_vin_scan"
        private const val GUIDE_FRAGMENT_TAG = "guide_fragment"
        private const val OCR_FRAGMENT_TAG = "ocr_fragment"
        private const val SCAN_LICENSE_PLATE = "scan_licenseplate"
        private const val SCAN_VIN = "scan_vin"

        fun newInstance() = AddCarFragment()


        private fun extractIdentifier(konfig: Konfig, editText: TextInputEditText, validationManager: ValidationManager): String? {
            val vin = editText.editableText.toString()
            return if (!validationManager.validate(konfig, vin)) {
                ValidationBinder.validateKonfigField(konfig, editText, validationManager, editText.editableText)
                val textWatcher = ValidationBinder.createKonfigWatcher(konfig, editText, validationManager)
                editText.addTextChangedListener(textWatcher)
                null
            } else vin
        }

        // Empty text returns null without showing an error. Invalid text shows the error on the
        // field, attaches a watcher that re-validates as the user types, and returns null. Valid
        // text is returned as typed.
        private fun extractIdentifierVin(remoteConfig: RemoteConfig, editText: TextInputEditText, validationManager: ValidationManager): String? {
            val identifierOrVin = editText.editableText.toString()
            if (identifierOrVin.isEmpty()) {
                return null
            }
            return if (!validationManager.validateSaved(remoteConfig, identifierOrVin)) {
                ValidationBinder.validateGijField(remoteConfig, editText, validationManager)
                val textWatcher = ValidationBinder.createGijWatcher(remoteConfig, editText, validationManager)
                editText.addTextChangedListener(textWatcher)
                null
            } else identifierOrVin
        }

        // Behaves like extractIdentifierVin, except that a valid plate is returned after
        // toAlphaNumeric rather than as typed.
        private fun extractIdentifierLicenseNumber(remoteConfig: RemoteConfig, editText: TextInputEditText, validationManager: ValidationManager): String? {
            val identifierOrLicenseNumber = editText.editableText.toString()
            if (identifierOrLicenseNumber.isEmpty()) {
                return null
            }
            return if (!validationManager.validateSaved(remoteConfig, identifierOrLicenseNumber)) {
                ValidationBinder.validateGijField(remoteConfig, editText, validationManager)
                val textWatcher = ValidationBinder.createGijWatcher(remoteConfig, editText, validationManager)
                editText.addTextChangedListener(textWatcher)
                null
            } else identifierOrLicenseNumber.toAlphaNumeric()
        }
    }

}
