/*
 * Hosts the app's main screen. It builds activity-scoped view models, a header with a vehicle
 * chooser spinner and a bottom tab bar, and shows one fragment at a time in the main frame
 * according to currentFragmentType. The vehicle list flows from VehicleViewModel through
 * handleCarList into the chooser adapter. That may trigger refreshPageFragment, which swaps the
 * fragment and then redraws the header through refreshHeader. The chosen vehicle is written to
 * prefs, the view model and the car cache, whose updates restyle the header and tabs. onCreate
 * must build the header and tabs before subscribing, because every observer touches those lateinit
 * views. The activity also routes activity results by request code, handles back presses with a
 * double-tap exit, and offers a static builder for an app-rating dialog.
 */
package com.accenture.myrenault.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity
import com.accenture.myrenault.features.main.FragmentType
import com.accenture.myrenault.features.main.FragmentTypeEnum
import com.accenture.myrenault.notifications.DispatcherEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.analytics.ScreenView
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

import unnamed.AddCarListener
import unnamed.AppDatabases
import unnamed.BaseActivity
import unnamed.BatteryInhibitorViewModel
import unnamed.BoundPerson
import unnamed.CarViewModel3
import unnamed.CarRepository
import unnamed.VehicleViewModel
import unnamed.CarActionHandler
import unnamed.CguUpdateDialog
import unnamed.ChooserAdapter
import unnamed.ChooserItem
import unnamed.CarViewHolder
import unnamed.TextViewHolder
import io.reactivex.disposables.CompositeDisposable
import unnamed.ErrorDialogHelper
import unnamed.TokenViewModel
import unnamed.FragmentHelper
import unnamed.FragmentIndexer
import unnamed.MapHost
import unnamed.MailHelper
import unnamed.NotificationInfo
import unnamed.NotificationSender
import pub.devrel.easypermissions.EasyPermissions
import unnamed.PersonViewModel
import unnamed.PhoneVerificationManager
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.SecurityUiHandler
import unnamed.SecurityUiLauncher
import unnamed.SecurityViewModel
import unnamed.SnackbarHelper
import unnamed.SslErrorHandler
import unnamed.TabVisibilityHelper
import unnamed.LaunchManager
import unnamed.getOrKey
import unnamed.makeFragment
import unnamed.screenView
import unnamed.trackEvent

/**
 * Acts as the chooser's item listener, the tab listener, the add-car callback target and the
 * fragment injector, so all page switching funnels through this class.
 */
class MainActivity : BaseActivity(),
        AddCarListener,
        ChooserAdapter.ItemListener<ChooserItem>,
        SslErrorHandler,
		TabLayout.OnTabSelectedListener,
        FragmentHelper,
        HasSupportFragmentInjector {

    /**
     * Keyed UI text; getOrKey is used for most lookups, while the plain index lookups elsewhere
     * yield null for a missing key.
     */
    @Inject override lateinit var wording: Map<String, String>
    /**
     * Cleared on every onStop.
     */
    private val disposables = CompositeDisposable()
    @Inject lateinit var prefs: PreferencesManager
    private lateinit var chooserAdapter: ChooserAdapter<ChooserItem, TextViewHolder, CarViewHolder>

	private lateinit var firebaseViewModel: TokenViewModel
    private lateinit var carSelectionViewModel: VehicleViewModel
	private lateinit var securityViewModel: SecurityViewModel
    lateinit var batteryInhibitorViewModel: BatteryInhibitorViewModel
    private lateinit var personViewModel: PersonViewModel

    /**
     * Becomes true only when the payment-card resource has a non-null, non-empty list; it is then
     * passed to CarActionHandler when a newly added car is handled.
     */
    private var havePaymentCards: Boolean = false
    /**
     * Starts from the intent extra and is overridden by saved state; it changes how tabs map to
     * pages and how back presses behave.
     */
    private var guestMode: Boolean = false
    /**
     * One-shot flag set by onAddCarResult after it has already processed the returned list; the
     * next successful vehicle-list emission is ignored and the flag is reset.
     */
    private var skipCarListUpdate: Boolean = false
    /**
     * Rebuilt from each successfully loaded person.
     */
    private var personBoundView: BoundPerson? = null

    @Inject lateinit var carListCache: CarViewModel3
    @Inject lateinit var carRepository: CarRepository
    @Inject override lateinit var gigyaApi: GigyaApiConnect
    @Inject lateinit var remoteConfig: RemoteConfig
	@Inject override lateinit var appCleaner: AppDatabases
	@Inject lateinit var launchManager: LaunchManager
	@Inject override lateinit var renaultSecurity: ErrorDialogHelper
	@Inject lateinit var myrAppUpdateManager: MyrAppUpdateManager

	@Inject
    lateinit var notifHelper: NotificationSender

	@Inject
	lateinit var securityFacade: PhoneVerificationManager

	@Inject
	lateinit var securityHandler: SecurityUiHandler

    private lateinit var tabLayout: com.google.android.material.tabs.TabLayout
    private lateinit var titleView: TextView
    private lateinit var addCarIcon: ImageButton
    private lateinit var selectionSpinner: AppCompatSpinner
    private lateinit var leavingToast: Toast

    /**
     * The page on screen; it is saved and restored across recreation, and its tabIndex decides
     * which tab gets selected or refreshed.
     */
    private var currentFragmentType = FragmentType.NEW_CAR

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so that viewModelFactory and the other fields are set
        // before they are used below and before any restored fragment requests injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
		// The view models are obtained through the injected factory and are scoped to this
		// activity, so they survive configuration changes.
		val providers = ViewModelProviders.of(this, viewModelFactory)
		carSelectionViewModel = providers[VehicleViewModel::class.java]
		firebaseViewModel = providers[TokenViewModel::class.java]
		securityViewModel = providers[SecurityViewModel::class.java]
        personViewModel = providers[PersonViewModel::class.java]
        batteryInhibitorViewModel = providers[BatteryInhibitorViewModel::class.java]
        setContentView(R.layout.activity_main)
        val intent = intent
        // A missing extra or a null intent both mean non-guest.
        guestMode = intent?.getBooleanExtra("guest-mode-main-activity", false) ?: false
        // Saved state takes precedence over the launch intent for both the guest flag and the
        // current page.
        if (savedInstanceState != null) {
            updateValuesFromBundle(savedInstanceState)
            if (savedInstanceState.keySet().contains("guest-mode-boolean")) {
                guestMode = savedInstanceState.getBoolean("guest-mode-boolean")
            }
        }
        // The header and tabs must exist before the observers and refreshPage below, because those
        // use selectionSpinner, addCarIcon and tabLayout.
        setHeaderBar()
        setBottomTabMenu()
		launchManager.checkShowRate(this)
        subscribeVehicleList()
        // Subscribing first ensures the result of this fetch is observed.
        carSelectionViewModel.retrieveVehicleList()
        subscribeCurrentCar()
        // select() on a tab that is already selected only reaches onTabReselected, which does
        // nothing. In that case the page is refreshed directly; otherwise selecting the tab
        // triggers onTabSelected through the listener.
        if (tabLayout.selectedTabPosition != currentFragmentType.tabIndex) {
            tabLayout.getTabAt(currentFragmentType.tabIndex)?.select()
        }else{
            refreshPage(currentFragmentType.tabIndex)
        }

        // OTS alerts are fetched only when the remote flag "ots" is on.
        if (remoteConfig.getBoolean("ots")){
            carSelectionViewModel.getAlertOts()
        }

        personViewModel.personLiveData.observe(this, Observer(::handlePersonResult))

        // Each alert in a successful response becomes one notification whose id is its list index,
        // so three alerts get ids 0, 1 and 2. Each payload carries the alert texts and a
        // redirection key for the OTS page.
        carSelectionViewModel.otsResponse.observe(this, Observer { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data
                    ?.forEachIndexed { index, ots ->
                notifHelper.sendNotification(this, NotificationInfo(
                    notifId = index,
                    channelId = "54321",
                    channelName = "Alert OTS",
                    channelDescription = "Alert OTS",
                    icNotif = R.mipmap.ic_bradeza_launcher,
                    icRight = BitmapFactory.decodeResource(resources, R.drawable.ic_alerte_ots),
                    data = mapOf(
                        "title" to wording.getOrKey("ots_toaster_title"),
                        "msg" to ots.title,
                        "ots_title" to ots.title,
                        "ots_description" to ots.description,
                        "redirection" to DispatcherEnum.ALERT_OTS_PAGE.key)
                ))
            }
        } else if (resource.status == Status.ERROR) {
                // Errors are reported through handleSslError with the throwable's message; nothing
                // happens when there is no throwable.
                resource.throwable?.let { handleSslError(this, it.localizedMessage) }
            }
        })

        // This flag is kept current so that performCarAction can hand it to CarActionHandler.
        personViewModel.userPaymentCards.observe(this, Observer { personResultsPayment ->
            havePaymentCards = (personResultsPayment?.data?.isNotEmpty() == true)
        })

		// The token, background phone verification and security UI are started on every creation,
		// including recreation.
		firebaseViewModel.initToken()
		securityFacade.launchBackgroundPhoneVerification(false)
		SecurityUiLauncher.handleSecurity(this, securityHandler, securityViewModel)

        // Runs after the initial page refresh above, so a pairing-success launch refreshes the
        // same page a second time.
        checkPairing()

        myrAppUpdateManager.checkForUpdate()

        // The person is loaded only for the terms popin; handlePersonResult checks the same flag
        // again before showing it.
        if (remoteConfig.getBoolean("popin_cgu_acceptance")){
            personViewModel.retrievePerson()
        }
    }

    /**
     * On success, stores the bound view. The terms dialog is shown only when acceptance is
     * explicitly false, so a null value shows nothing. Within one transaction it removes any
     * dialog already under the tag, so at most one is shown, and adds the step to the back stack
     * so back dismisses it. DialogFragment.show with a transaction commits that transaction.
     */
    private fun handlePersonResult(personResult: Resource<GPerson>) {
        when (personResult.status) {
            Status.LOADING -> Unit
            Status.SUCCESS -> {
                personBoundView = personResult.data?.toBoundView()
                if(personResult.data?.idp?.termsConditionAcceptance == false && remoteConfig.getBoolean("popin_cgu_acceptance")){
                    supportFragmentManager.beginTransaction().run {
                        supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag")?.let { remove(it) }
                        addToBackStack(null)
                        val dialogFragment = CguUpdateDialog()
                        dialogFragment.show(this, "cgu_acceptance_dialog_tag")
                    }
                }
            }
            Status.ERROR -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // The extra is a one-shot message from the launching screen. Two known values show a
        // coloured snackbar, and the extra is then removed so a later resume does not show it
        // again.
        if (intent.hasExtra("from_intent_extra")){
            if (intent.getStringExtra("from_intent_extra") == "otp_code_expired") {
                SnackbarHelper.showWithColor(tabLayout, wording.getOrKey("pairing_ivi_code_expired"), R.color.colorError)
            }
            if (intent.getStringExtra("from_intent_extra") == "init_pin_code") {
                SnackbarHelper.showWithColor(tabLayout, wording.getOrKey("pairing_ivi_pincode_confirmation"), R.color.colorSuccess)
            }
            intent.removeExtra("from_intent_extra")
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops every subscription held by the activity each time it leaves the foreground.
        disposables.clear()
    }

    /**
     * Choosing a vehicle persists its VIN and pushes it to both the view model and the car cache,
     * which restyles the header through subscribeCurrentCar. The battery inhibitor status resets
     * to CHARGE_NOT_BLOCKED on every switch. The add-car entry behaves like the header plus
     * button.
     */
    override fun onItemChosen(item: ChooserItem) {
        when (item) {
            is ChooserItem.Vehicle -> {
                prefs.setCurrentCarVin(item.vin)
                carSelectionViewModel.setVin(item.vin)
                carListCache.setCurrentCarData(item.car)
                batteryInhibitorViewModel.batteryInhibitorStatus.value = Resource.success(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED)
            }
            is ChooserItem.AddCarButton -> onAddButtonClicked()
        }
    }

    /**
     * The adapter gets two view-holder factories: TextViewHolder for the collapsed header item and
     * CarViewHolder for dropdown rows. This activity is passed as the item listener.
     */
    private fun setHeaderBar() {
        chooserAdapter = ChooserAdapter(this,
                { inflater, parent ->
                    TextViewHolder(inflater.inflate(R.layout.selection_header_vehicle_item, parent, false))
                },
                { inflater, parent ->
                    CarViewHolder(inflater.inflate(R.layout.selection_dropdown_vehicle_item, parent, false))
                },
                this)
        selectionSpinner = findViewById(R.id.vehicle_selection_spinner)
        selectionSpinner.adapter = chooserAdapter
        chooserAdapter.bindAdapterView(selectionSpinner)
        // Returning false leaves the touch to the spinner so it still opens; the dropdown screen
        // view is recorded only on finger up.
        selectionSpinner.setOnTouchListener { _, e ->
            if (e.actionMasked == MotionEvent.ACTION_UP) {
                screenView(ScreenView.DropDown)
            }
            false
        }
        titleView = findViewById(R.id.title)
        addCarIcon = findViewById(R.id.right_icon)
        addCarIcon.setOnClickListener {
            onAddButtonClicked()
        }
        addCarIcon.contentDescription = wording.getOrKey("add_car_title")
    }

    /**
     * The extra values are written before super so they sit in the same bundle that onCreate later
     * reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("guest-mode-boolean", guestMode)
        outState.putSerializable("current-fragment-tag", currentFragmentType)
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    private fun updateValuesFromBundle(savedInstanceState: Bundle) {
        if (savedInstanceState.keySet().contains("guest-mode-boolean")) {
            guestMode = savedInstanceState.getBoolean("guest-mode-boolean")
        }
        if (savedInstanceState.keySet().contains("current-fragment-tag")) {
            // This key is only ever written with a FragmentType by onSaveInstanceState, which
            // makes the cast hold.
            val returnedType = savedInstanceState.getSerializable("current-fragment-tag") as FragmentType
            currentFragmentType = returnedType
        }
    }

    /**
     * Tabs are added in a fixed order: car, navigation, optional help, then profile. With the help
     * tab there are four tabs and profile is at position 3; without it, profile is at position 2.
     * The listener is attached last, so the automatic selection of the first added tab does not
     * trigger a page load.
     */
    private fun setBottomTabMenu() {
        tabLayout = findViewById(R.id.bottom_tabs)
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_logo_car_myr))
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_logo_navigation_myr))
        if (isAtLeastOneHelpTabEnabled()) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_logo_help_myr))
        }
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_logo_profile_myr))
        tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * any stops at the first enabled help section flag.
     */
    private fun isAtLeastOneHelpTabEnabled() =
            listOf<String>(
                    "contact_us_tab",
                    "faq_tab",
                    "advices_tab",
                    "eguides_tab"
            ).any {
                remoteConfig.getBoolean(it)
            }

    /**
     * Null resources and null statuses are dropped. Only SUCCESS with non-null data reaches
     * handleCarList, unless skipCarListUpdate consumes that emission.
     */
    private fun subscribeVehicleList() {
        carSelectionViewModel.vehicleList.observe(this, Observer { resource ->
            if (resource == null || resource.status == null) return@Observer
            when (resource.status) {
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    resource.data?.let { carList ->
                        if (!skipCarListUpdate) {
                            handleCarList(carList)
                        } else {
                            skipCarListUpdate = false
                        }
                    }
                }
                Status.ERROR -> Unit
            }
        })
    }

    /**
     * A null car counts as not electric. The flag is stored in the adapter and in prefs, and it
     * picks the tab indicator colour and the plus icon.
     */
    private fun subscribeCurrentCar() {
        carListCache.currentCarData.observe(this, Observer {
            val isElectric = it?.isElectric() ?: false
            chooserAdapter.isElectric = isElectric
            prefs.setBoolean("IS_ELECTRIC", isElectric)

            if (isElectric) {
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorZe))
                addCarIcon.setImageResource(R.drawable.ic_icon_plus_blue)
            } else {
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorRenault))
                addCarIcon.setImageResource(R.drawable.ic_icon_plus)
            }
        })
    }

    /**
     * Updates the chooser, the e-guide flag and the selection from a fresh car list, and decides
     * whether the page must be rebuilt. A non-empty list reselects the stored VIN and reloads when
     * the e-guide availability changed or the current page is on tab 0. An empty list on tab 0
     * falls back to NEW_CAR and reloads only if the page was something else. An empty list also
     * clears the stored VIN and the cached current car.
     */
    private fun handleCarList(carList: List<Car>) {
        val displayedEguides = prefs.getBoolean("DISPLAY_EGUIDES")
        // E-guides are available when at least one car has a URL or PDF asset
        val hasEguides = carList.any { car ->
            car.vehicleDetails?.assets?.firstOrNull { asset ->
                listOf("URL", "PDF").contains(asset.assetType?.uppercase())
            } != null
        }
        // Example: the stored flag is false and one car has an asset of type "pdf". Uppercasing
        // matches "PDF", so hasEguides is true and a forced refresh follows.
        val isForceRefresh = displayedEguides != hasEguides

        prefs.setBoolean("DISPLAY_EGUIDES", hasEguides)

        val items = carList.map(ChooserItem.factory::createVehicle).toList()
        chooserAdapter.setData(items)

        var reloadPage = false
        if (items.isNotEmpty()) {
            selectVehicleIfPossible(prefs.getCurrentCarVin())
            if(isForceRefresh){
                // The indexer is rebuilt with a fresh TabVisibilityHelper so that page lookups
                // reflect the changed e-guide availability.
                FragmentIndexer.instance = FragmentIndexer(TabVisibilityHelper(carListCache, remoteConfig))
                reloadPage = true
            }
            else if(currentFragmentType.tabIndex == 0){
                reloadPage = true
            }
        } else {
            if (currentFragmentType.tabIndex == 0) {
                reloadPage = currentFragmentType != FragmentType.NEW_CAR
                currentFragmentType = FragmentType.NEW_CAR
            }

            prefs.remove("com.accenture.renault.CURRENT_CAR_VIN")
            carListCache.setCurrentCarData(null)
        }
        // The page reloads at most once per list, after the adapter data and selection are in
        // place.
        if (reloadPage) refreshPageFragment()
    }

    /**
     * No items leaves the selection as it is, and a null VIN selects the first item. Otherwise a
     * probe item built from the VIN is looked up. A result of -1 means no match, so both the
     * adapter and the spinner fall back to position 0.
     */
    private fun selectVehicleIfPossible(targetVin: String?) {

        if (chooserAdapter.count <= 0) {
            return
        }

        if (targetVin == null) {
            selectionSpinner.setSelection(0)
            return
        }

        val selectionPosition = chooserAdapter.selectItem(ChooserItem.factory.createVehicle(targetVin))
        if (selectionPosition != -1) selectionSpinner.setSelection(selectionPosition)
        else {
            chooserAdapter.selectPosition(0)
            selectionSpinner.setSelection(0)
        }
    }

    /**
     * Calls onTabSelected directly rather than select(), so it also reloads a tab that is already
     * selected; an index with no tab does nothing.
     */
    private fun refreshPage(page: Int) {
        val t = tabLayout.getTabAt(page)
        if (t != null) onTabSelected(t)
    }

    /**
     * The new car is found by registration number, or by VIN when addByVin is set. In the first
     * case a missing match stores a null VIN. The page becomes CAR and the list is processed
     * immediately. skipCarListUpdate then suppresses the next list emission so the same list is
     * not handled twice.
     */
    override fun onAddCarResult(registrationId: String, cars: List<Car>, addByVin: Boolean) {
        val current = if (!addByVin) {
            val current = cars.firstOrNull { it.vehicleDetails?.registrationNumber == registrationId }
            prefs.setCurrentCarVin(current?.vin)
            current
        } else {
            val current = cars.firstOrNull { it.vin == registrationId }
            prefs.setCurrentCarVin(registrationId)
            current
        }
        currentFragmentType = FragmentType.CAR
        handleCarList(cars)
        carListCache.setCurrentCarData(current)
        skipCarListUpdate = true
        performCarAction(current)
    }

    /**
     * A missing car shows the generic error snackbar; otherwise CarActionHandler decides what to
     * do with the car.
     */
    private fun performCarAction(currentCar: Car?) {
        (currentCar?.apply {
            CarActionHandler(this@MainActivity, remoteConfig, wording, havePaymentCards).run {
                handle(this@apply, prefs, tabLayout)
            }
        }) ?: SnackbarHelper.showErrorMessage(tabLayout, wording.getOrKey("banner_title_oups"))
    }

    /**
     * generateIntent may return null, in which case nothing is started.
     */
    private fun launchPairingPresentationActivity(currentCar: Car, isVehicleAdded: Boolean, bannerTextToDisplay: String? = null) {
        val intent = PairingPresentationActivity.generateIntent(this, remoteConfig, currentCar)?.apply {
            putExtra("text_banner_to_display", bannerTextToDisplay)
            putExtra("vehicle_added", isVehicleAdded)
        }
        if(intent != null){
            startActivity(intent)
        }
    }

    /**
     * Switches to the add-car page regardless of the current tab.
     */
    override fun onAddButtonClicked() {
        trackEvent("Car data", "Add a car request")
        currentFragmentType = FragmentType.NEW_CAR
        refreshPageFragment()
    }

    override fun onTabSelected(tab: TabLayout.Tab) = refreshByFragmentType(tab.position)

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    /**
     * The tab position alone does not fix the page; FragmentTypeEnum also receives the guest flag
     * and the stored VIN, so the same tab can resolve to different FragmentTypes.
     */
    private fun refreshByFragmentType(fragmentIndex: Int) {
        val fragmentType = FragmentTypeEnum
                .fromInt(fragmentIndex)
                .apply(isGuestMode = guestMode,
                        vin = prefs.getCurrentCarVin())
        refreshPageFragment(fragmentType)
    }

    /**
     * Leaving for any page other than the map asks the map host to hide its map. A fragment
     * already registered under the type's tag is re-attached; otherwise a new fragment replaces
     * the frame contents. commitAllowingStateLoss lets this run from observers and result
     * callbacks after state is saved, at the cost of the change being lost if state is restored.
     */
    private fun refreshPageFragment(fragmentType: FragmentType = currentFragmentType) {
        val fm = supportFragmentManager
        val transactionfm = fm.beginTransaction()
        val fragment = fm.findFragmentByTag(fragmentType.tag)
        if(fragmentType.tag != "map") {
            val mapFragment = fm.findFragmentByTag("map")
            if(mapFragment is MapHost) {
                mapFragment.hideMap()
            }
        }
		if (fragment == null) {
            transactionfm.apply {
				replace(R.id.frame_layout_main, fragmentType.makeFragment(), fragmentType.tag)
            }
        } else {
            transactionfm.apply {
              attach(fragment)
            }
        }

        // This must be set before refreshHeader, which reads currentFragmentType.
        currentFragmentType = fragmentType

        transactionfm.apply { commitAllowingStateLoss() }
        refreshHeader()
    }

    /**
     * Either a title is shown or the vehicle spinner is, never both. Car pages show the spinner
     * and the add icon. The map shows the spinner only when the garage has cars, and otherwise a
     * title. The add icon uses INVISIBLE so it keeps its space in the bar.
     */
    private fun refreshHeader() = with(currentFragmentType) {
        var showLogo = false
        var showAddLogo = false
        val title = when (this) {
            FragmentType.NEW_CAR -> {
                wording.getOrKey("add_car_title")
            }
            FragmentType.ORDERED_CAR,
            FragmentType.CAR -> {
                showLogo = true
                showAddLogo = true
                null
            }
            FragmentType.MAP -> {
                // Do not show the header car logo when user has no car, home screen is a worldwide Map instead
                if (!carListCache.isGarageEmpty()) {
                    showLogo = true
                    null
                } else {
                    wording.getOrKey("navigation_homepage_title")
                }
            }
            FragmentType.HELP -> {
                wording.getOrKey("help_page_title")
            }
            FragmentType.PROFILE -> {
                wording.getOrKey("profile_menu_infos")
            }
            else -> null
        }

        titleView.text = title
        titleView.visibility = showLogo.let { if (it) View.GONE else View.VISIBLE }
        selectionSpinner.visibility = showLogo.let { if (it) View.VISIBLE else View.GONE }
        addCarIcon.visibility = showAddLogo.let { if (it) View.VISIBLE else View.INVISIBLE }
    }

    /**
     * A touch-down outside the focused EditText's visible bounds clears its focus and hides the
     * keyboard. The event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val focusedView = view as EditText?
                val outRect = Rect()
                focusedView!!.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.apply {
                        hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * A false result from the fragment back handler ends processing here. In non-guest mode, back
     * on NEW_CAR with cars in the garage returns to the car page and reselects the current VIN;
     * anywhere else it shows the leaving toast. Guest mode uses the default back behaviour.
     */
    override fun onBackPressed() {
        if(!executeFragmentBackPressed(this, R.id.main_activity_layout)) return
        if (guestMode.not()) {
            // Do not go back to new car page if we have at least one vehicle in garage
            if (FragmentType.NEW_CAR != currentFragmentType || carSelectionViewModel.hasEmptyGarage()) {
                manageShowLeavingToast()
            } else {
                currentFragmentType = FragmentType.CAR
                refreshPage(currentFragmentType.tabIndex)
                selectVehicleIfPossible(carSelectionViewModel.getCurrentVinOrNull())
            }
        } else {
            super.onBackPressed()
        }
    }

    //show a toast before we really leave the application. If user opt for leaving application on second button click, the toast disappear directly.
    private fun manageShowLeavingToast()
    {
        //if toast not yet initialised
        if (!::leavingToast.isInitialized)
        {
            //create new toast
            leavingToast = Toast.makeText(applicationContext, wording["generic_back_button_to_quit"], Toast.LENGTH_SHORT)
        }

        //if toast is already showing, it's second tap, exit the app
        if (leavingToast.view?.isShown == true)
        {
            // Closes this activity together with those below it in the task that share its
            // affinity.
            finishAffinity()
        }
        else
        {
            // it's first tap, show the toast
            leavingToast.show()
        }
    }

    /**
     * Results are routed by request code. Unmatched codes go to super, which also forwards them to
     * fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5479 -> {
                val fragment = supportFragmentManager.findFragmentByTag("map")
                // The result is forwarded only to the fragment tagged "map"; if none exists, it is
                // dropped.
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            1234 -> onPaymentCardRegistrationActivityResult(resultCode)

			1972 -> {
				securityViewModel.launchPhoneVerification()
			}

            24234 -> {
                if (resultCode == RESULT_OK) {
                    SnackbarHelper.showSuccessMessage(findViewById<View>(R.id.main_activity_layout), wording["navigation_banner_sent_route"])
                }
            }

			// Both of these request codes are handled by the update manager, which receives the
			// code to tell them apart.
			1316 -> myrAppUpdateManager.handleActivityResult(requestCode, resultCode)

			1317 -> myrAppUpdateManager.handleActivityResult(requestCode, resultCode)

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Passing the results to EasyPermissions lets it invoke this activity's permission callbacks.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Set by AndroidInjection.inject at the start of onCreate, before the view models are
     * obtained.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun checkPairing() {
        // A launch flagged as a pairing success reloads the current page.
        if (intent.getBooleanExtra("pairing_Success", false)) {
            refreshPage(currentFragmentType.tabIndex)
        }
    }

    /**
     * Only result code 5834 produces the success banner text. If the current car is pairable, the
     * pairing presentation opens with that text and the method returns early. Otherwise the
     * banner, if any, is shown as a snackbar.
     */
    private fun onPaymentCardRegistrationActivityResult(resultCode: Int) {

        val bannerText = if (resultCode == 5834) {
            wording.getOrKey("add_creditCard_banner_success")
        } else null

        carListCache.getCurrentCar()?.let {
            if (it.isPairable(remoteConfig)) {
                launchPairingPresentationActivity(it, false, bannerText)
                return
            }
        }
        bannerText?.let { SnackbarHelper.showSuccessMessage(tabLayout, it) }
    }

    companion object {
        @JvmStatic
        fun setUpRateDialog(context: Context, dataPage: Konfig?, wording: Map<String, String>): MaterialDialog.Builder {
            val editor = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE).edit()
            val rateDialog = MaterialDialog.Builder(context)
                    .title(wording["rate_application_title"] as CharSequence)
                    .content(wording["rate_application_subtitle"] as CharSequence)
                    .positiveText(wording["rate_application_validate"] as CharSequence)
                    .onPositive { dialog, _ ->
                        try {
                            // A device with nothing able to open the market URI throws
                            // ActivityNotFoundException, which is caught and turned into a short
                            // toast; the preference is still written afterwards.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "No Play Store installed on device", Toast.LENGTH_SHORT).show()
                        }
                        editor.putBoolean("dont_show_again", true).apply()
                        dialog.dismiss()
                    }
                    .neutralText(wording["rate_application_later"] as CharSequence)
                    .onNeutral { dialog, _ ->
                        editor.putLong("date_firstlaunch", System.currentTimeMillis()).putLong("launch_count", 0).apply()
                        dialog.dismiss()
                    }
                    .negativeText(wording["rate_application_cancel"] as CharSequence)
                    .onNegative { dialog, _ ->
                        val arr = mutableListOf<String>()
                        // The recipient list stays empty when the configuration or any step of
                        // that path is null; the joined string uses the default ", " separator.
                        dataPage?.pages?.ratingApplication?.mail?.let {
                            arr.add(it)
                        }
                        MailHelper.sendMail(context, arr.toTypedArray().joinToString() ?: "", wording["rate_application_mail_object"])
                        editor.putBoolean("dont_show_again", true).apply()
                        dialog.dismiss()
                    }
            return rateDialog
        }
    }
}
