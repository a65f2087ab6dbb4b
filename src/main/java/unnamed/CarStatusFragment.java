/*
 * Shows the current vehicle's status page. It waits for the activity-scoped current-vehicle
 * LiveData, then rebuilds its data-bound view, action rows and child section fragments from that
 * vehicle. A RefreshManager is registered in onCreateView and released in onDestroy; it drives the
 * swipe spinner through the RefreshListener callbacks and asks refresh() for the observables to
 * run. Battery inhibitor results go to the injected handler together with this fragment as
 * listener, and two of the listener methods open a dialog. Click handlers launch activities; two
 * of them start activities for a result, matched by request codes 428 and 555 in onActivityResult.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observables.ConnectableObservable;

import com.accenture.myrenault.R;
import com.accenture.myrenault.activities.EcoAdvicesActivity;
import com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity;
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity;
import com.accenture.myrenault.features.characteristics.CharacteristicsActivity;
import com.accenture.myrenault.features.deletevehicle.DeleteVehicleActivity;
import com.accenture.myrenault.features.initpin.InitPinPresentationActivity;
import com.accenture.bradeza.ui.refresh.RefreshManager;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.carrepo.models.cars.Car;
import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.shared.facades.Resource;
import com.pelderio.shared.facades.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

/**
 * Vehicle details fragment.
 */
public class CarStatusFragment extends Fragment implements
        BatteryInhibitorListener, RefreshManager.RefreshListener, RefreshManager.Refreshable {

    /**
     * Remote configuration, used to build the bound car view and to read the quotation link opened
     * on click.
     */
    @Inject
    public RemoteConfig carDataStore;

    @Inject
    public Konfig konfig;

    /**
     * Holds the current vehicle VIN, the WIRED_ACCOUNT_ID that gates manual refresh, and booleans
     * keyed by VIN that suppress the battery inhibitor dialog.
     */
    @Inject
    public PreferencesManager prefs;

    /**
     * Cleared in onStop. The clear call disposes the subscriptions it holds but leaves the
     * container usable for new ones.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Observes this fragment's lifecycle from onAttach until onDestroy, and calls back the
     * RefreshListener and Refreshable methods below.
     */
    @Inject
    public RefreshManager refreshManager;
    private CarStatusViewModel vinViewModel;
    /**
     * The host activity, cast in onAttach and reset to null in onDetach, which is why
     * onAddButtonClick checks it.
     */
    private AddCarListener listener;
    private Context context;
    /**
     * Set in onCreateView. The result handlers and refresh callbacks all dereference it, so they
     * must run only while the view exists.
     */
    private CarStatusFragmentBinding binding;
    @Inject
    public BatteryInhibitorStatusHandler batteryInhibitorHandler;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Activity-scoped instance assigned in onActivityCreated. refresh() reads it, so it must be
     * set before the manager's first refresh.
     */
    public BatteryInhibitorViewModel batteryInhibitorViewModel;

    /**
     * Display strings looked up by key for labels, banners and web view titles.
     */
    @Inject
    public Map<String, String> wording;

    /**
     * Bound view of the current vehicle. Each successful result with non-null data replaces it,
     * and the click and result handlers read it.
     */
    public CarSettingsViewModel car;

    /**
     * Feature flags of the vehicle. The synchronize click uses them for extras and analytics, and
     * refresh() uses them to choose the battery inhibitor source.
     */
    @Inject
    public CarViewModel3 carFeatures;


    /**
     * Injection runs before super.onAttach so that all injected fields, including refreshManager
     * used at the end, are set first. The host must implement AddCarListener; otherwise attaching
     * throws IllegalStateException with the context and the interface name in the message.
     */
    @Override
    public void onAttach(Context context) {
        // Injection
        AndroidSupportInjection.inject(this);

        this.context = context;
        super.onAttach(context);
        if (context instanceof AddCarListener) {
            this.listener = (AddCarListener) context;
        } else {
            throw new IllegalStateException(
                    String.format("%s must implement %s interface.", context, AddCarListener.class
                            .getSimpleName()));
        }
        // Paired with removeObserver in onDestroy. Both run once per fragment instance, not once
        // per view.
        getLifecycle().addObserver(refreshManager);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Undoes the register call made in onCreateView and the observer added in onAttach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshManager.unregister(this);
        this.getLifecycle().removeObserver(refreshManager);
    }

    /**
     * @return the fragment instance.
     */
    public static CarStatusFragment newInstance() {
        return new CarStatusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ara_fragment_tab_car_status, container, false);
        binding.setWording(wording);
        // Binds whatever car holds now. handleCurrentVehicle binds a fresh view model once a
        // vehicle arrives.
        binding.setViewModel(car);

        binding.swipeRefresh.setEnabled(false);

        // Starts in a loading state: the loader is shown and the swipe layout is hidden and
        // disabled until handleCurrentVehicle gets its first result.
        LoaderDialogFragment.showLoader(getChildFragmentManager());
        binding.swipeRefresh.setVisibility(View.INVISIBLE);

        // This fragment serves both as listener for spinner state and as the source of refreshable
        // observables.
        refreshManager.setRefreshListener(this);
        refreshManager.register(this);

        // Applies the pending bindings now, so the returned root already shows the wording and
        // view model values.
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models come from the activity's store. They are therefore shared with other
        // fragments of the same activity and outlive this fragment's view.
        final ViewModelProvider provider = ViewModelProviders.of(requireActivity(), viewModelFactory);
        this.vinViewModel = provider.get(CarStatusViewModel.class);
        this.batteryInhibitorViewModel = provider.get(BatteryInhibitorViewModel.class);

        // This observer and the battery inhibitor observer below are both bound to the view
        // lifecycle.
        provider.get(VehicleViewModel.class).getCurrentVehicle()
                .observe(getViewLifecycleOwner(), resource -> handleCurrentVehicle(resource));

        // Bound to the view lifecycle owner, so no status reaches handleBatteryInhibitorStatus
        // once the view, and with it the binding, is destroyed.
        batteryInhibitorViewModel.observeBatteryInhibitorStatus()
                .observe(getViewLifecycleOwner(), resource -> handleBatteryInhibitorStatus(resource));
    }

    /**
     * Ignores null results, non-SUCCESS results and SUCCESS results with null data. Only a
     * concrete status reaches the handler, with this fragment passed as its listener.
     */
    private void handleBatteryInhibitorStatus(final Resource<BatteryInhibitorStatusEnum> resource) {
        if (resource != null && resource.getStatus() == Status.SUCCESS) {
            final BatteryInhibitorStatusEnum batteryInhibitorStatusEnum = resource.getData();
            if (batteryInhibitorStatusEnum != null) {
                batteryInhibitorHandler.handleData(
                        batteryInhibitorStatusEnum, this);
            }
        }
    }

    /**
     * Every result, even an error, ends the loading state. A null or non-SUCCESS result shows the
     * generic error banner and leaves the previous vehicle on screen. SUCCESS with null data
     * changes nothing further.
     */
    private void handleCurrentVehicle(final Resource<Car> resource) {
        LoaderDialogFragment.hideLoader(getChildFragmentManager());
        binding.swipeRefresh.setVisibility(View.VISIBLE);

        if (resource == null || !resource.getStatus().equals(Status.SUCCESS)) {
            SnackbarHelper.showErrorMessage(binding.tabContainer, MiscExtensionsKt.getOrKey(wording, "banner_title_oups"));
            return;
        }

        final Car car = resource.getData();
        if (car != null) {
            // Rebuilds the bound view from the remote config and rebinds it. Every visibility rule
            // below reads this new object.
            this.car = car.toBoundView(carDataStore);
            binding.setViewModel(this.car);

            // Swipe stays off here. onRefreshableChanged and onRefreshCancelled are the callbacks
            // that turn it back on.
            binding.swipeRefresh.setEnabled(false);

            vinViewModel.setVin(car.getVin());

            // Cancels any running refresh. A connected car starts a new one at the end of this
            // method.
            refreshManager.cancel();

            MyrRoundedButton btn = binding.btnAction;
            btn.setOnClickListener(this::onAddButtonClick);
            btn.setText(MiscExtensionsKt.getOrKey(wording, "carpage_vehicle_add"));
            btn.setElectric(this.car.electric);
            btn.setVisibility(View.VISIBLE);

            // CHARACTERISTICS
            ViewKt.flipping(binding.characteristicsItem.getRoot(),
                    this.car.repository.getBoolean("caracteristics_vehicle"));
            binding.characteristicsItem.getRoot().setOnClickListener(this::onCharacteristicsClick);

            // ECO ADVICE
            ViewKt.flipping(binding.ecoDriveItem.getRoot(),
                    this.car.repository.getBoolean("eco_advice"));
            binding.ecoDriveItem.getRoot().setOnClickListener(this::onEcoAdviceClick);

            // Only enabled cars get the pairing row. Its icon follows the electric flag and loops,
            // since a repeat count of -1 means infinite. Disabled cars get a null item and the row
            // becomes GONE.
            if (this.car.enabled) {
                int pairingIcon = this.car.electric ? R.raw.wifi_bleu : R.raw.wifi_jaune;
                binding.chargeHistoryItem.lottieIcon.clearAnimation();
                binding.chargeHistoryItem.lottieIcon.setAnimation(pairingIcon);
                binding.chargeHistoryItem.lottieIcon.setRepeatCount(-1);
                binding.chargeHistoryItem.lottieIcon.playAnimation();

                final ActionButtonModel vehicleAction = new ActionButtonModel(
                        pairingIcon, com.pelderio.help.R.drawable.ic_arrow_right,
                        MiscExtensionsKt.getOrKey(wording, "carpage_pairing"),
                        MiscExtensionsKt.getOrKey(wording, "carpage_pairing_show"));
                binding.setItem(vehicleAction);
                binding.chargeHistoryItem.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.setItem(null);
                binding.chargeHistoryItem.getRoot().setVisibility(View.GONE);
            }
            // The click listener is attached even when the row is hidden.
            binding.chargeHistoryItem.getRoot().setOnClickListener(this::onSynchronizeClick);


            // Car state actions
            // delete vehicle
            TextView deleteView = binding.stateToggle.removeText;
            deleteView.setText(MiscExtensionsKt.getOrKey(wording, "carpage_vehicle_remove"));
            deleteView.setOnClickListener(this::onDeleteVehicleClick);

            // quotation
            ViewKt.flipping(binding.quotationItem.getRoot(),
                    this.car.repository.getString("quotation") != null
                            && !this.car.repository.getString("quotation").isEmpty());
            // Visibility above comes from the bound car's repository. The link comes from
            // carDataStore and is captured now; with a null or empty link no click listener is
            // set.
            String quotationUrl = carDataStore.getString("quotation");
            if (quotationUrl != null && !quotationUrl.isEmpty()) {
                binding.quotationItem.getRoot().setOnClickListener(
                        (view) -> onQuotationClick(quotationUrl, view));
            }

            // Init pin item
            ViewKt.flipping(binding.pincodeItem.getRoot(),
                    this.car.selected && this.car.connected && this.car.repository.getBoolean("bja_set_pin_code"));
            // The pin row shows only when the car is selected and connected and the flag
            // bja_set_pin_code is true. The listener is attached in every case.
            binding.pincodeItem.getRoot().setOnClickListener(this::onInitPinClick);

            // Unpair
            TextView unpairView = binding.stateToggle.disconnectText;
            unpairView.setText(MiscExtensionsKt.getOrKey(wording, "unpairing_title"));
            unpairView.setOnClickListener(this::onUnpairClick);

            // Charge history
            binding.ecoItem.getRoot().setOnClickListener(this::onChargeHistoryClick);
            // Example: an electric, connected car whose selector reports no ZE charge history
            // keeps this row GONE.
            boolean displayEcoItem = this.car.electric && this.car.connected
                    && this.car.selector.getHasZeChargeHistory();
            binding.ecoItem.getRoot().setVisibility(displayEcoItem ? View.VISIBLE : View.GONE);

            // Refresh by swiping
            binding.swipeRefresh.setOnRefreshListener(this::refreshIfLoggedIn);
            // The spinner colours follow the electric flag, like the action button.
            binding.swipeRefresh.setColorSchemeResources(this.car.electric
                    ? com.pelderio.help.R.color.colorZe : com.pelderio.help.R.color.colorRenault);

            // Each section container is shown and filled when its selector flag is true, and
            // hidden and emptied when it is false. An existing child is kept, so repeated vehicle
            // updates do not recreate it.
            toggleSection(binding.hvacContainer, CarHvacFragment::new, this.car.selector.getHasHvacDelayed());
            toggleSection(binding.hvacScheduleContainer, ScheduleEntryFragment::newHvacInstance, this.car.selector.getHasHvacSchedule());

            toggleSection(binding.chargeSchedule, ChargeScheduleFragment::new, this.car.selector.getHasChargeSchedule());
            toggleSection(binding.chargeScheduleContainer, ScheduleEntryFragment::newChargeInstance, this.car.selector.getHasChargeScheduleLongPoll());

            // Unlike the sections, the header container is replaced on every vehicle update, so a
            // new fragment is created each time.
            replaceFragment(R.id.carHeaderContainer, this::createFeatureFragment);
            
            // Only connected cars start an automatic refresh, flagged as not manual.
            if (this.car.connected) {
                refreshManager.refresh(false);
            }
        }
    }

    private void toggleSection(ViewGroup targetContainer, SectionFactory factory, boolean required) {
        // The container's visibility and its child fragment are changed together, so a hidden
        // container never keeps a section alive.
        if (required) {
            targetContainer.setVisibility(View.VISIBLE);
            attachSectionFragment(targetContainer, factory);
        } else {
            targetContainer.setVisibility(View.GONE);
            detachSectionFragment(targetContainer);
        }
    }

    /**
     * Adds a fragment only when the container holds none. Whatever fragment is already there is
     * kept as it is.
     */
    private void attachSectionFragment(ViewGroup targetContainer, SectionFactory factory) {
        FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment sectionFragment = fragmentManager.findFragmentById(targetContainer.getId());
        if (sectionFragment == null) {
            replaceFragment(targetContainer.getId(), factory);
        }
    }

    /**
     * Removes the child synchronously with commitNow, so the container is empty on return. With no
     * child, the transaction is left uncommitted.
     */
    private void detachSectionFragment(ViewGroup targetContainer) {
        FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction removeHvacFragment = fragmentManager.beginTransaction();
        final Fragment sectionFragment = fragmentManager.findFragmentById(targetContainer.getId());
        if (sectionFragment != null) {
            removeHvacFragment.remove(sectionFragment);
            removeHvacFragment.commitNow();
        }
    }

    /**
     * commitNow applies the replace before returning. That lets a later findFragmentById in
     * attachSectionFragment see the fragment.
     */
    private void replaceFragment(int containerId, SectionFactory factory) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, factory.makeFragment(), null);
        transaction.commitNow();
    }

    /**
     * The condition is true exactly when car.connected is true. A connected car, electric or not,
     * gets PairedCarFragment; a disconnected one gets CarMileageFragment. car must be non-null,
     * and handleCurrentVehicle sets it just before calling here.
     */
    private Fragment createFeatureFragment() {
        if ((!car.electric && car.connected) || (car.electric && car.connected))
            return PairedCarFragment.newInstance();
        return new CarMileageFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the disposables held in subscriptions are dropped. The RefreshManager registration
        // stays until onDestroy.
        subscriptions.clear();
    }

    /**
     * A manual swipe refreshes only when an account id is stored. The true argument marks the
     * refresh as manual.
     */
    private void refreshIfLoggedIn() {
        if (prefs.getString("WIRED_ACCOUNT_ID") != null) {
            refreshManager.refresh(true);
        }
    }

    /**
     * The extras are added only once a vehicle has been bound; otherwise the activity starts
     * without them.
     */
    private void onCharacteristicsClick(View v) {
        AnalyticsTrackingKt.trackEvent(context, "Car data", "Characteristics");

        Intent intentToLaunch = new Intent(getContext(), CharacteristicsActivity.class);
        if (car != null) {
            intentToLaunch.putExtra("char-vin", car.vin);
            intentToLaunch.putExtra("char-image", car.plateNumber);
        }
        startActivity(intentToLaunch);
    }

    private void onEcoAdviceClick(View v) {
        AnalyticsTrackingKt.trackEvent(context, "Car data", "Ecodrive");

        Intent intentToLaunch = new Intent(context, EcoAdvicesActivity.class);
        startActivity(intentToLaunch);
    }

    /**
     * Uses the VIN stored in prefs, not the bound car. A null or empty VIN shows the error banner
     * instead. Request code 428 is matched in onActivityResult.
     */
    private void onDeleteVehicleClick(View v) {
        AnalyticsTrackingKt.trackEvent(context, "Car data", "Delete a car request");

        final Intent deleteVehicleIntent = new Intent(getActivity(), DeleteVehicleActivity.class);
        final String vin = prefs.getCurrentCarVin();
        if (!TextUtils.isEmpty(vin)) {
            deleteVehicleIntent.putExtra("vin", vin);
            deleteVehicleIntent.putExtra("accountId", prefs.getString("WIRED_ACCOUNT_ID"));
            startActivityForResult(deleteVehicleIntent, 428);
        } else {
            SnackbarHelper.showErrorMessage(binding.tabContainer, MiscExtensionsKt.getOrKey(wording, "banner_title_oups"));
        }
    }

    /**
     * Same flow as deletion, but with request code 555, and the error text is read with
     * wording.get instead of getOrKey.
     */
    private void onUnpairClick(View view) {
        final Intent disconnectVehicleIntent = new Intent(getActivity(), DisconnectVehicleActivity.class);
        final String vin = prefs.getCurrentCarVin();
        if (!TextUtils.isEmpty(vin)) {
            disconnectVehicleIntent.putExtra("vin", vin);
            disconnectVehicleIntent.putExtra("accountId", prefs.getString("WIRED_ACCOUNT_ID"));
            startActivityForResult(disconnectVehicleIntent, 555);
        } else {
            SnackbarHelper.showErrorMessage(binding.tabContainer, wording.get("banner_title_oups"));
        }
    }

    private void onChargeHistoryClick(View view) {
        AnalyticsTrackingKt.trackEvent(requireActivity(), "Car data", "Charge history");

        Intent intentToLaunch = new Intent(getActivity(), ChargeHistoryActivity.class);
        startActivity(intentToLaunch);
    }

    /**
     * normalizeScheme lower-cases the scheme, so an upper-case HTTPS prefix becomes https before
     * the web view opens.
     */
    private void onQuotationClick(String quotationUrl, View view) {
        AnalyticsTrackingKt.trackEvent(context, "Car data", "Ask for a quotation");

        String title = wording.get("quotation_webview_title");
        String url = Uri.parse(quotationUrl).normalizeScheme().toString();

        WebViewLauncher.open(requireContext(), title, url);
    }

    /**
     * Reads the field once into a local, so the null check and the call see the same value. The
     * field is null after onDetach.
     */
    private void onAddButtonClick(View v) {
        AddCarListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onAddButtonClicked();
        }
    }

    private void onInitPinClick(View v) {
        Intent intentToLaunch = new Intent(getActivity(), InitPinPresentationActivity.class);
        startActivity(intentToLaunch);
    }

    /**
     * The analytics category follows carFeatures: Pairing ZE for electric cars, Pairing OTP
     * otherwise. The extras also come from carFeatures, not from the bound car.
     */
    private void onSynchronizeClick(View v) {
        AnalyticsTrackingKt.trackEvent(context, !carFeatures.isElectric() ? "Pairing OTP" : "Pairing ZE", "Car data", "Synchronize my vehicle");

        Intent intentToLaunch = new Intent(context, PairingPresentationActivity.class);
        intentToLaunch.putExtra("vehicle_is_ivi", carFeatures.isOTP());
        intentToLaunch.putExtra("vehicle_is_electric", carFeatures.isElectric());
        startActivity(intentToLaunch);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only RESULT_OK for the two request codes started here leads to a banner. Other results
        // are ignored.
        super.onActivityResult(requestCode, resultCode, result);

        if (requestCode == 428 && resultCode == Activity.RESULT_OK) {
            SnackbarHelper.showSuccessMessage(binding.tabContainer, wording.get("vehicle_suppression_success_popup_title"));
        } else if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            // Marks the bound car disconnected after a successful unpair. car was set when the
            // unpair row was wired up.
            car.setConnected(false);
            SnackbarHelper.showSuccessMessage(binding.tabContainer, MiscExtensionsKt.getOrKey(wording, "unpairing_confirmation_banner"));
        }
    }

    /**
     * Errors are not shown here. The spinner is reset only by onRefreshEnded or
     * onRefreshCancelled.
     */
    @Override
    public void onRefreshError(Throwable throwable) {
    }

    @Override
    public void onRefreshEnded() {
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Cancelling stops the spinner and also re-enables the swipe that handleCurrentVehicle turned
     * off.
     */
    @Override
    public void onRefreshCancelled() {
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefreshStarted() {
        binding.swipeRefresh.setRefreshing(true);
    }

    /**
     * The refresh manager decides when swiping is allowed.
     */
    @Override
    public void onRefreshableChanged(boolean refreshable) {
        binding.swipeRefresh.setEnabled(refreshable);
    }

    @Override
    public void batteryInhibitorEnabled(final BatteryInhibitorStatusEnum batteryInhibitorStatus) {
        showBatteryInhibitorDialog(batteryInhibitorStatus);
    }

    /**
     * A disabled status opens no dialog, unlike the enabled and will-be-disabled callbacks.
     */
    @Override
    public void batteryInhibitorDisabled(final BatteryInhibitorStatusEnum batteryInhibitorStatus) {
    }

    @Override
    public void batteryInhibitorWillBeDisabled(final BatteryInhibitorStatusEnum targetStatus) {
        showBatteryInhibitorDialog(targetStatus);
    }

    @Override
    public List<ConnectableObservable<?>> refresh(final boolean isManuallyRefreshed) {

        // The list holds one entry. It is the battery inhibitor fetch when the car's feature
        // config supports it, and the view model's error observable otherwise.
        final List<ConnectableObservable<?>> refreshables = new ArrayList<>();
        final String vin = prefs.getCurrentCarVin();

        refreshables.add(carFeatures.getCarFeaturesConfig().getHasBatteryInhibitor() ?
                                 batteryInhibitorViewModel.getBatteryInhibitor(vin, isManuallyRefreshed) : batteryInhibitorViewModel.getError());

        // Drops the entry if the chosen call returned null, so the manager may receive an empty
        // list.
        refreshables.remove(null);

        return refreshables;
    }

    /**
     * The dialog opens only when a current VIN is stored, prefs holds false for the boolean keyed
     * by that VIN, and a fragment manager is present. It is shown in the parent's manager under
     * the tag BATTERY_INHIBITOR_STATUS.
     */
    private void showBatteryInhibitorDialog(final BatteryInhibitorStatusEnum targetStatus) {
        if (prefs.getCurrentCarVin() != null) {
            if (!prefs.getBoolean(prefs.getCurrentCarVin()) &&
                    (getFragmentManager() != null)) {

                BatteryInhibitorDialogFragment.newInstance(targetStatus, prefs.getCurrentCarVin()).show(
                        getFragmentManager(), "BATTERY_INHIBITOR_STATUS");
            }
        }
    }

    /**
     * Supplies a new fragment for a container. The callers above pass constructor and
     * factory-method references.
     */
    public interface SectionFactory<T extends Fragment> {
        T makeFragment();
    }

}
