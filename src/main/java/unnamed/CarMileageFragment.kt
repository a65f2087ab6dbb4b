/*
 * Shows the selected car's header (image, background and mileage) and lets the user edit the
 * mileage by hand. Injection in onAttach supplies the view model factory, remote config,
 * preferences, formatter and wording before onActivityCreated wires everything up. The
 * activity-scoped VehicleViewModel feeds the current car into the header. When the
 * "manual_mileage" flag is on, the mileage icon and text are shown and open the edit dialog. A
 * confirmed value shows a progress dialog and goes to PatchMileageViewModel with the current VIN,
 * and its result comes back through an observer as a snackbar and an updated mileage text.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject

open class CarMileageFragment : Fragment(), SslErrorHandler {

    /**
     * Scoped to this fragment; its patchMileageResult carries the outcome of each manual mileage
     * update.
     */
    private lateinit var staticMileageViewModel: PatchMileageViewModel

    /**
     * Assigned in onActivityCreated; the click listener, the confirm path, every snackbar and
     * onDestroy all use it.
     */
    private lateinit var manualMileageDialogFragmentHelper: MileageDialogController

    /**
     * Taken from the activity's ViewModel store, so it is shared with anything else using that
     * activity and supplies the current car.
     */
    private lateinit var carSelectionViewModel: VehicleViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    lateinit var mileageConvector: DistanceFormatter

    @Inject
    override lateinit var gigyaApi: GigyaApiConnect

    @Inject
    override lateinit var appCleaner: AppDatabases

    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper

    @Inject
    override lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the @Inject fields, including those the
        // SslErrorHandler interface requires, are set before any later lifecycle call reads them.
        injectMembers()
        super.onAttach(context)
    }

    /**
     * Open, so a subclass can fill the fields without AndroidSupportInjection.
     */
    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ara_fragment_car_header, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        /*
         * FLIPFLOP REMOTECONFIG
         */
        setVisibilityAccordingToFeatureFlipping()
        // These steps need the inflated view, so they run here after onCreateView; the listener
        // reads the dialog helper only on click, after it has been assigned below.
        setListeners()


        /*
         * Helper for the manual mileage edit dialog
         */
        manualMileageDialogFragmentHelper = MileageDialogController(requireActivity(), childFragmentManager, wording, { newMileage ->
            onConfirmDialog(newMileage)
        })

        staticMileageViewModel = ViewModelProviders.of(this, viewModelFactory).get(PatchMileageViewModel::class.java)
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        staticMileageViewModel.patchMileageResult
                .observe(viewLifecycleOwner, FunctionObserver { carResource -> handleCarResourceForStaticMileage( carResource ) })

        carSelectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(VehicleViewModel::class.java)
        carSelectionViewModel.currentVehicle.observe(viewLifecycleOwner, FunctionObserver { carResource -> handleCarResourceForCarSelection( carResource ) })
    }

    /**
     * The dialog helper calls this with the confirmed mileage; the VIN comes from prefs, so the
     * patch targets the car stored as current.
     */
    private fun onConfirmDialog(newMileage: Long){
        manualMileageDialogFragmentHelper.showProgressDialogFragment()
        // Opens the progress dialog before the request; every outcome hides it again.
        staticMileageViewModel.patchMileage(newMileage, false, prefs.currentCarVin)

    }

    override fun onDestroy() {
        super.onDestroy()
        manualMileageDialogFragmentHelper.onDestroy()
    }

    private fun setVisibilityAccordingToFeatureFlipping() {
        // When the flag is false nothing changes, and the icon and text keep the visibility set in
        // the layout.
        if (remoteConfig.getBoolean("manual_mileage")) {
            requireView().findViewById<ImageView>(R.id.icon_mileage).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textview_mileage).visibility = View.VISIBLE
        }
    }

    private fun setListeners() {

        // Icon and text share one action: they log an "Edit Mileage" event under "Car data" and
        // then open the edit dialog.
        listOf(requireView().findViewById<ImageView>(R.id.icon_mileage), requireView().findViewById<TextView>(R.id.textview_mileage))
                .setOnClickListener {
                    //Track
                    requireActivity().applicationContext?.let {
                        val viewKey = "Car data"
                        it.trackEvent(viewKey, "Edit Mileage")
                    }
                    //Display popup
                    manualMileageDialogFragmentHelper.showEditMileageDialog()
                }
    }

    private fun handleCarResourceForStaticMileage(carResource: Resource<Car>?) {


        // A null resource or null status shows the error snackbar; any status other than SUCCESS
        // or ERROR is ignored and leaves the progress dialog up.
        carResource?.status?.let { status ->
            when (status) {
                Status.SUCCESS -> handleMileageSuccess(carResource)
                Status.ERROR -> handleMileageError(carResource.throwable)
                else -> Unit
            }
        } ?: showSnackBar("banner_title_oups", true)
    }

    private fun handleMileageSuccess(requestResult: Resource<Car>) {
        // A success with no mileage in its data is still reported as an error; otherwise the
        // header text is updated before the success snackbar.
        requestResult.data?.mileage?.let {
            setMileageText(it)
            showSnackBar("update_car_banner_success_subtitle", false)
        } ?: showSnackBar("banner_title_oups", true)
    }

    private fun handleMileageError(throwable: Throwable?) {
        // If handleSslError reports the error handled, only the progress dialog is hidden;
        // otherwise, or with no throwable, the error snackbar appears and hides the dialog itself.
        throwable?.let {
            if(!handleSslError(requireActivity(), it.localizedMessage))
                showSnackBar("banner_title_oups", true)
            else
                manualMileageDialogFragmentHelper.hideProgressDialogFragment()
        } ?: showSnackBar("banner_title_oups", true)
    }

    private fun handleCarResourceForCarSelection(carResource: Resource<Car>?) {
        // A null resource or status returns early and leaves the header unchanged.
        when (carResource?.status ?: return) {
            Status.SUCCESS -> {
                carResource?.data?.let { car ->
                    setCarImage(car.imageCarUrl)
                    // Electric cars get blue backgrounds and a white mileage text and icon; other
                    // cars keep the layout's defaults.
                    if (car.isElectric()) {
                        requireView().findViewById<ImageView>(R.id.image_background_top).setImageResource(R.drawable.background_carpage_top_unpaired_blue)
                        requireView().findViewById<ImageView>(R.id.image_background_bottom).setImageResource(R.drawable.background_carpage_bottom_unpaired_blue)
                        requireView().findViewById<TextView>(R.id.textview_mileage).setTextColor(getColor(this, com.pelderio.help.R.color.white))
                        requireView().findViewById<ImageView>(R.id.icon_mileage).setColorFilter(getColor(this, com.pelderio.help.R.color.white))
                    }
                    // Missing mileage, like missing car data, shows the no-value wording.
                    car.mileage?.let { setMileageText(it) } ?: setMileageTextError()
                } ?: setMileageTextError()
            }
            Status.ERROR -> setMileageTextError()
            else -> Unit
        }
    }


    private fun showSnackBar(msgKey: String, isError: Boolean) {
        // Every snackbar first hides the progress dialog, so each result path that reaches here
        // also ends the waiting state.
        manualMileageDialogFragmentHelper.hideProgressDialogFragment()

        val bgColor = when (isError) {
            true -> com.pelderio.help.R.color.colorError
            false -> com.pelderio.help.R.color.colorSuccess
        }

        // If the view is already gone, no snackbar is shown.
        view?.let { view ->
            SnackbarHelper.showWithColor(
                    view,
                    wording.getOrKey(msgKey),
                    bgColor)
        }
    }


    private fun setCarImage(imageCarUrl: String?) {
        val options = RequestOptions()
                .placeholder(R.drawable.placeholder_no_car)
        val image = requireView().findViewById<ImageView>(R.id.image_view_car)
        // Clearing any pending load on the view first keeps an earlier car's image from landing
        // after this one; the placeholder shows while the new image loads.
        Glide.with(image).clear(image)
        Glide.with(this)
                .load(imageCarUrl)
                .apply(options)
                .into(image)
    }

    private fun setMileageText(newValue: String) {
        // The formatter adds the prefix and distance unit to the raw mileage string.
        requireView().findViewById<TextView>(R.id.textview_mileage).setText(mileageConvector.addPrefixAndDistanceUnit(newValue))
    }

    private fun setMileageTextError() {
        requireView().findViewById<TextView>(R.id.textview_mileage).setText(wording.getOrKey("carpage_mileage_no_value"))
    }

    private fun getColor(fragment: Fragment, resource: Int): Int {
        // Resolves against the fragment's context, so the fragment must be attached.
        return ContextCompat.getColor(fragment.requireContext(), resource)
    }


    private fun List<View>.setOnClickListener(actionToPerform: (View) -> Unit) {
        // Each view gets its own ViewClickListener wrapping the same action.
        for (view in this) {
            view.setOnClickListener(ViewClickListener(view, actionToPerform))
        }
    }

}
