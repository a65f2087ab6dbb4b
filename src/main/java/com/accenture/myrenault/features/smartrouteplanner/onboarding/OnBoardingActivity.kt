/*
 * Collects the settings for a smart route planner trip and launches the loading screen that
 * computes the route. Origin and destination come from intent extras, and the view model supplies
 * stored parameters and a live battery status. The dialog listener callbacks, the battery observer
 * and the plug selection result all write into one shared SrpParameters object and refresh the
 * matching card label. The validate button is enabled only while an origin is set and the battery
 * card is not loading; it sends origin, destination and parameters onward and then stores or
 * erases the parameters.
 */
package com.accenture.myrenault.features.smartrouteplanner.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.search.CustomPlaceAutocompleteFragment
import com.accenture.myrenault.features.smartrouteplanner.loadingscreen.SrpLoadingActivity
import com.accenture.myrenault.features.smartrouteplanner.onboarding.plug_selection.PlugSelectionActivity
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.BatteryDialogFragment
import unnamed.BatteryDialogListener
import unnamed.BatteryStatusEntity
import dagger.android.support.HasSupportFragmentInjector
import unnamed.ItineraryDialogFragment
import unnamed.ItineraryDialogListener
import unnamed.LuggageDialogFragment
import unnamed.LuggageDialogListener
import unnamed.OnboardingViewModel
import unnamed.PassengerDialogFragment
import unnamed.PersonDialogListener
import unnamed.PlaceSearchListener
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import unnamed.SelectedPlugAdapter
import unnamed.SnackbarHelper
import unnamed.SrpParameters
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class OnBoardingActivity: BaseActivity(), BatteryDialogListener, ItineraryDialogListener,
    LuggageDialogListener, PersonDialogListener, HasSupportFragmentInjector {

    /**
     * Returns the injected dispatcher so that fragments hosted here, such as the option dialogs,
     * can be injected by dagger-android.
     */
    override fun supportFragmentInjector() = fragmentInjector

    companion object {
        /**
         * Request codes that tell onActivityResult which launched screen is answering.
         */
        internal const val PLUG_SELECTION_REQUEST_CODE = 7136
        private const val SRP_LOADING_REQUEST_CODE = 8304
    }

    lateinit var viewModel: OnboardingViewModel
    private lateinit var originLabel: String
    private lateinit var destinationLabel: String
    private lateinit var srpParameters: SrpParameters
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var originLatLng: LatLng? = null
    private var destinationLatLng: LatLng? = null
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Kept in a field so the same observer instance is registered for the whole activity
     * lifecycle.
     */
    private val batteryStatusObserver = Observer<Resource<BatteryStatusEntity>> { data ->
        batteryStatusHandler(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory and wording are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnboardingViewModel::class.java)
        // Goes through setOriginLatLng after setContentView, so the validate button starts enabled
        // only when an origin extra was given.
        setOriginLatLng(intent.extras?.get("origin_latlng_key") as? LatLng)
        destinationLatLng = intent.extras?.get("destination_latlng_key") as? LatLng
        // With an origin but no label extra, the label falls back to the "my position" wording;
        // with no origin it is empty, whatever label extra was passed.
        originLabel = if (originLatLng != null) intent.extras?.getString("origin_label_key") ?: this.wording.getOrKey("srp_onboarding_trip_my_position") else ""
        destinationLabel = intent.extras?.getString("destination_label_key") ?: ""
        srpParameters = viewModel.retrieveParameters()
        // Starting battery is reset to 100 whatever was stored; a successful battery status later
        // replaces it.
        srpParameters.battery = 100.0
        viewModel.batteryStatus.observe(this, batteryStatusObserver)
        // Without a destination, init never runs, so no labels, listeners, plug list or validate
        // action are set up.
        if(destinationLatLng != null) init()
    }

    override fun onStart() {
        super.onStart()
        screenView("srp | itinerary configuration", "smart route planner")
        // Asks for a fresh battery status each time the screen becomes visible; the answer arrives
        // through batteryStatusObserver.
        viewModel.getBatteryStatus()
    }

    /**
     * Also called by batteryStatusHandler. For example, value 80 sets battery to 80.0 and the card
     * label to "80 % " followed by the starting battery wording.
     */
    override fun onBatteryDialogResult(value: Int) {
        srpParameters.battery = value.toDouble()
        setOptionCardText(findViewById(R.id.options_battery_container), value, "% ${this.wording.getOrKey("srp_onboarding_starting_battery")}")
    }

    /**
     * Only the parameters change here, because the itinerary card keeps a fixed label.
     */
    override fun onItineraryDialogResult(avoidHighway: Boolean, avoidToll: Boolean) {
        srpParameters.avoidHighway = avoidHighway
        srpParameters.avoidToll = avoidToll
    }

    override fun onPersonDialogResult(nbPerson: Int) {
        srpParameters.nbPerson = nbPerson
        setOptionCardText(findViewById(R.id.options_persons_container), nbPerson, this.wording.getOrKey("srp_onboarding_passenger"))
    }

    override fun onLuggageDialogResult(nbLuggage: Int) {
        srpParameters.nbLuggage = nbLuggage
        setOptionCardText(findViewById(R.id.options_lugages_container), nbLuggage, this.wording.getOrKey("srp_onboarding_luggage"))
    }

    /**
     * The safe call tolerates the button not being found; the enabled state follows the rule that
     * validation needs an origin.
     */
    private fun setOriginLatLng(value: LatLng?) {
        originLatLng = value
        findViewById<Button>(R.id.validate_button)?.isEnabled = value != null
    }

    private fun init() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.let { ToolbarHelper.setupToolbar(this, it, this.wording["srp_onboarding_title"]) }
        (supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as CustomPlaceAutocompleteFragment).apply {
            clearButtonEnabled = false
            setHint(this@OnBoardingActivity.wording.getOrKey("srp_departure_placeholder"))
            setLeftDrawableVisibility(View.GONE)
            setText(originLabel)
            // A selection sets origin and label together; an error or a cleared input resets both,
            // which disables validation again.
            customPlaceListener = object : PlaceSearchListener {
                override fun onPlaceSelected(text: String?, latLng: LatLng, googlePlaceId: String?) {
                    setOriginLatLng(latLng)
                    originLabel = text ?: ""
                }

                override fun onError(message: String?) {
                    setOriginLatLng(null)
                    originLabel = ""
                }

                override fun onInputClear() {
                    setOriginLatLng(null)
                    originLabel = ""
                }

            }
        }
        findViewById<TextView>(R.id.header_title).text = this.wording.getOrKey("srp_onboarding_trip")
        findViewById<TextView>(R.id.destination_textview).text = destinationLabel
        findViewById<TextView>(R.id.options_title).text = this.wording.getOrKey("srp_onboarding_options")
        // Each card shows its current value from srpParameters; the battery value is truncated
        // with toInt, so 100.0 shows as "100 %".
        initOptionCard(findViewById(R.id.options_persons_container),
            R.drawable.ic_srp_option_person,
            "${srpParameters.nbPerson} ${this.wording.getOrKey("srp_onboarding_passenger")}") {
            showPersonDialog()
        }
        initOptionCard(findViewById(R.id.options_lugages_container),
            R.drawable.ic_srp_option_luggage,
            "${srpParameters.nbLuggage} ${this.wording.getOrKey("srp_onboarding_luggage")}") {
            showLuggageDialog()
        }
        initOptionCard(findViewById(R.id.options_battery_container), R.drawable.ic_srp_option_battery,
            "${srpParameters.battery.toInt()} % ${this.wording.getOrKey("srp_onboarding_starting_battery")}") {
            showBatteryDialog()
        }
        initOptionCard(findViewById(R.id.options_itinerary_container), R.drawable.ic_srp_option_trip,
            this.wording.getOrKey("srp_onboarding_trip_option")) { showItineraryDialog() }
        findViewById<TextView>(R.id.socket_title).text = this.wording.getOrKey("srp_onboarding_plugs")
        findViewById<TextView>(R.id.edit_plug_btn).text = this.wording.getOrKey("srp_onboarding_modify_cta")
        findViewById<CardView>(R.id.socket_container).apply {
            // The current plugs are copied into an ArrayList because the extra must be one;
            // PlugSelectionActivity answers under the same key.
            setOnClickListener {
                val intent = Intent(this@OnBoardingActivity, PlugSelectionActivity::class.java)
                intent.putParcelableArrayListExtra("selected_plug_key", ArrayList(srpParameters.plugs))
                startActivityForResult(intent, PLUG_SELECTION_REQUEST_CODE)
            }

        }
        findViewById<CheckBox>(R.id.parameter_checkbox).text = this.wording.getOrKey("srp_onboarding_default_parameters")
        findViewById<CheckBox>(R.id.parameter_checkbox).isChecked = srpParameters.keepParameters
        findViewById<Button>(R.id.validate_button).text = this.wording.getOrKey("srp_onboarding_validate_cta")
        // The route screen is launched first, then the parameters are stored with keepParameters
        // set when the box is checked, or erased when it is not.
        findViewById<Button>(R.id.validate_button).setOnClickListener {
            trackEvent("Itinerary configuration", "Validate")
            val intent = Intent(this, SrpLoadingActivity::class.java)
            intent.putExtra("origin_latlng_key", originLatLng)
            intent.putExtra("destination_latlng_key", destinationLatLng)
            intent.putExtra("parameters_key", srpParameters)
            startActivityForResult(intent, SRP_LOADING_REQUEST_CODE)
            if (findViewById<CheckBox>(R.id.parameter_checkbox).isChecked) {
                srpParameters.keepParameters = true
                viewModel.stockParameters(srpParameters)
            } else {
                viewModel.eraseParameters()
            }
        }
        findViewById<RecyclerView>(R.id.socket_recyclerview).apply {
            // Selected plugs are laid out three per row.
            this.layoutManager = GridLayoutManager(this@OnBoardingActivity, 3)
            adapter = SelectedPlugAdapter(
                this@OnBoardingActivity,
                srpParameters.plugs,
                this@OnBoardingActivity.wording
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A plug result replaces the list and rebuilds the adapter with it, since the old adapter
        // was built on the previous list; the return skips the error branch.
        if (requestCode == PLUG_SELECTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val plugList = data?.getParcelableArrayListExtra<Plug>("selected_plug_key")
            // A null list, from missing data or a missing extra, leaves the current plugs
            // unchanged.
            plugList?.let {
                srpParameters.plugs = it
                findViewById<RecyclerView>(R.id.socket_recyclerview).adapter = SelectedPlugAdapter(
                    this,
                    srpParameters.plugs,
                    this@OnBoardingActivity.wording
                )
            }
            return
        } else if (requestCode == SRP_LOADING_REQUEST_CODE && resultCode == 35505) {
            // 35505: result code set by the loading screen when it returns an error handler
            val errorMessage = (data?.getSerializableExtra("benomad_error_handler") as? ErrorDisplayHandler)?.getErrorMessage(wording)
            SnackbarHelper.showErrorMessage(window.decorView.rootView, errorMessage)
        }
    }

    /**
     * Fills one option card's icon, label and edit text; callers pass a trailing lambda that
     * Kotlin converts to the View.OnClickListener.
     */
    private fun initOptionCard(root: View, icon: Int, label: String, clickListener: View.OnClickListener) {
        root.findViewById<ImageView>(R.id.image).setImageResource(icon)
        root.findViewById<TextView>(R.id.label).text = label
        // Plain map lookup, unlike getOrKey elsewhere, so a missing key yields null text.
        root.findViewById<TextView>(R.id.edit_btn).text = this.wording["srp_onboarding_modify_cta"]

        root.setOnClickListener(clickListener)
    }

    private fun showBatteryDialog() {
        BatteryDialogFragment.newInstance(srpParameters.battery.toInt())
            .show(supportFragmentManager, BatteryDialogFragment.TAG)
    }

    private fun showItineraryDialog() {
        ItineraryDialogFragment.newInstance(srpParameters.avoidHighway, srpParameters.avoidToll)
            .show(supportFragmentManager, ItineraryDialogFragment.TAG)
    }

    private fun showPersonDialog() {
        PassengerDialogFragment.newInstance(srpParameters.nbPerson)
            .show(supportFragmentManager, PassengerDialogFragment.TAG)
    }

    private fun showLuggageDialog() {
        LuggageDialogFragment.newInstance(srpParameters.nbLuggage)
            .show(supportFragmentManager, LuggageDialogFragment.TAG)
    }

    /**
     * Joins number and text with a space: 2 and the passenger wording give "2 " plus that wording;
     * battery callers put "%" at the start of the text to give "80 % ...".
     */
    private fun setOptionCardText(root: View, value: Int, text: String) {
        root.findViewById<TextView>(R.id.label).text = "$value $text"
    }

    /**
     * Drives the battery card from the view model's status: loading shows the spinner, while
     * success or error hides it again.
     */
    private fun batteryStatusHandler(data: Resource<BatteryStatusEntity>) {
        when (data.status) {
            Status.SUCCESS -> {
                // Only a non-null level overwrites the battery; otherwise the previous value, 100
                // by default, stays.
                data.data?.batteryLevel?.run {
                    onBatteryDialogResult(this)
                }
                setCardInfoLoading(findViewById(R.id.options_battery_container), false)
            }
            Status.ERROR -> setCardInfoLoading(findViewById(R.id.options_battery_container), false)
            Status.LOADING -> setCardInfoLoading(findViewById(R.id.options_battery_container), true)
            else -> {}
        }
    }

    /**
     * Info is made INVISIBLE rather than GONE so the card keeps its size while the spinner shows,
     * and the card cannot be tapped during loading.
     */
    private fun setCardInfoLoading(view: View, isLoading: Boolean) {
        view.findViewById<ProgressBar>(R.id.card_progressbar).visibility = if (isLoading) View.VISIBLE else View.GONE
        view.findViewById<ViewGroup>(R.id.info_container).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        view.isClickable = !isLoading
        // Validate stays disabled while no origin is set, matching the rule kept by
        // setOriginLatLng.
        findViewById<Button>(R.id.validate_button).isEnabled = !isLoading && originLatLng != null
    }
}
