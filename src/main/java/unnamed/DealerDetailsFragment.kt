/*
 * Shows one dealer's details (name, address, distance, activities, weekly opening hours) and lets
 * the user call the dealer, open the booking web view, write to the dealer, or mark the dealer as
 * favorite. The dealer comes from the fragment arguments. onCreateView fills the static content,
 * and onActivityCreated wires the favorite button to DealersViewModel. A favorite change goes from
 * a button click to storeFavorite or deleteFavorite, and the result comes back through
 * favoriteResultObserver. Success is reported to the host's FavoriteChangeListener. Errors go to
 * ResponseDispatcher, which calls this fragment's handle methods, and these flip the button back.
 */
package unnamed

import okhttp3.ResponseBody
import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import com.pelderio.carrepo.models.dealers.schemas.DaySchema
import com.pelderio.help.ui.feature.writeToDealer.WriteToDealerActivity
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import net.colindodd.toggleimagebutton.ToggleImageButton

/**
 * Acts as its own ResponseHandler2, so the ResponseDispatcher built in onCreate routes favorite
 * errors back into the handle methods below.
 */
class DealerDetailsFragment : Fragment(), ResponseHandler2  {
    @Inject
    lateinit var mileageFormatter: DistanceFormatter
    @Inject
    lateinit var gigyaApi: GigyaApiConnect
    @Inject
    lateinit var appCleaner: AppDatabases

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DealersViewModel
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var favoriteChangeListener: FavoriteChangeListener? = null
    private lateinit var dealerErrorHandler: ResponseDispatcher

    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var konfig: Konfig

    /**
     * Filled in onCreateView from the ARG_PARAM argument, and read by the call, write-to-dealer
     * and display helpers.
     */
    private var dealer: DataItemSchema? = null

    private val errorPopupDisplayer =
        ErrorDialogHelper()


    /**
     * Injection runs before super.onAttach, so the injected fields exist before any later
     * lifecycle step uses them. A host that does not implement FavoriteChangeListener fails here
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is FavoriteChangeListener) {
            favoriteChangeListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFavoriteListener")
        }
    }

    /**
     * Dropping the listener keeps the fragment from holding on to a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        favoriteChangeListener = null
    }

    /**
     * The view model is scoped to this fragment, and the dispatcher must exist before any favorite
     * result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealerErrorHandler = ResponseDispatcher(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DealersViewModel::class.java)
    }

    /**
     * Recomputed on every resume, so the favorite button resyncs after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.calculateFavoriteDealerId()
    }

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This local dealer comes from the DealerConfig.DEALER argument, and the button click
        // listener below uses it.
        val dealer = arguments?.get(DealerConfig.DEALER) as DataItemSchema?


        viewModel.favoriteDealerId.observe(this, object : Observer<Resource<String?>> {
            override fun onChanged(responseResource: Resource<String?>?) {
                if (responseResource != null) {
                    when (responseResource.status) {
                        Status.SUCCESS -> {
                            if (responseResource.data !== null) {
                                val selectedDealerId = responseResource.data

                                // The favorite button is hidden for this sentinel id, but the sync
                                // in handleSuccessFavoriteId still runs.
                                if (selectedDealerId == "NO_CURRENT_CAR") {
                                    requireView().findViewById<ToggleImageButton>(R.id.button_favorites).visibility = View.GONE
                                }

                                handleSuccessFavoriteId(selectedDealerId)
                            }
                        }
                        // Errors while loading the favorite id leave the button in its current
                        // state.
                        Status.ERROR -> Unit
                        else -> Unit
                    }
                }
            }
        })

        // Storing and deleting share one observer, because both deliver the same Pair result.
        viewModel.favoriteDeleteResult.observe(this, favoriteResultObserver)
        viewModel.favoritePostResult.observe(this, favoriteResultObserver)

        // The button's checked state has already flipped when this listener runs, so checked means
        // store and unchecked means delete.
        requireView().findViewById<ToggleImageButton>(R.id.button_favorites).setOnClickListener {
            dealer?.run {
                if (requireView().findViewById<ToggleImageButton>(R.id.button_favorites).isChecked) viewModel.storeFavorite(this)
                else viewModel.deleteFavorite(this)
            }
        }

    }

    /**
     * Binds all static dealer content. A null dealer leaves the defaults: "N/A" title, no-data
     * distance, and hidden groups.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dealer_locator_details, container, false)
        dealer = arguments?.get(ARG_PARAM) as DataItemSchema?


        view.findViewById<TextView>(R.id.bt_call).setOnClickListener({callRenaultAssistance()})

        // The raw distance is divided by 1000 before formatting to two digits. A missing dealer or
        // distance gives the no-data wording.
        val formattedMileage = dealer?.distance?.let { mileageFormatter.convertToMileAndFormatIfNeeded(it / 1000, digits = 2) } ?: wording.getOrKey("mileage_no_data")
        // Any value that formats as "0,00…" also shows the no-data text, so a zero distance is not
        // displayed as a number.
        view.findViewById<TextView>(R.id.distance).text = if (formattedMileage.startsWith("0,00")) wording.getOrKey("mileage_no_data") else formattedMileage


        view.findViewById<TextView>(R.id.bt_calendar).setOnClickListener{
            val url = konfig.booking.url
            // Without a configured booking URL, the button shows an error snackbar instead of
            // opening the web view.
            if(url != null){

                IntentHelper.openWebView(
                    requireContext(),
                    wording.getOrKey("car_maintenance_webView_title"),
                    UriParser.parse(url).toString())

            }else {

               SnackbarHelper.showErrorMessage(view,getOrKey(wording , "banner_title_oups"))
            }
        }
        // The dealer's birId goes to the form as DEALER_BIRD_ID. The request code lets
        // onActivityResult recognise the form's result.
        view.findViewById<TextView>(R.id.bt_write_dealer).setOnClickListener {
            val toFormActivity = Intent(context, WriteToDealerActivity::class.java)
            toFormActivity.putExtra("DEALER_BIRD_ID", dealer?.birId)
            startActivityForResult(toFormActivity,HELP_FORM_REQUEST_CODE)
        }

        // Visible only when receiveLead is true and birId is non-empty. A null dealer or null
        // fields hide it.
        view.findViewById<Group>(R.id.group_write_to_dealer).visibility =
            if (dealer?.receiveLead == true && dealer?.birId?.isNotEmpty() == true) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.title_card).text = dealer?.name ?: "N/A"
        // Address and opening text are only set when a dealer exists, which is why the casts are
        // needed.
        if (dealer != null) {
            view.findViewById<TextView>(R.id.addressView).text = MappableItem.toAddress(dealer as DataItemSchema)
            view.findViewById<TextView>(R.id.opening).text = MappableItem.toOpeningHours(dealer as DataItemSchema, wording)
        }


        view.findViewById<TextView>(R.id.bt_call).text = wording["poi_detail_call"]?:""
        view.findViewById<TextView>(R.id.bt_calendar).text = getOrKey(wording , "car_maintenance_webView_title")
        view.findViewById<TextView>(R.id.bt_write_dealer).text = wording.getOrKey("contact_form_write_us")
        view.findViewById<TextView>(R.id.tvOpening).text = wording.getOrKey("poi_detail_open")

        displayOpeningDays(view)
        manageGroupActivitiesVisibility(view)

        return view
    }

    /**
     * Joins the activity descriptions with newlines, so ["A", "B"] becomes "A\nB". The group is
     * shown whenever the list is non-null, even if it is empty.
     */
    private fun manageGroupActivitiesVisibility(view: View) {

        // one description per line
        val activitiesDescription = dealer?.dealerActivities
            ?.let { activities ->
                val builder = StringBuilder()
                for (activity in activities) {
                    if (builder.isNotEmpty()) builder.append("\n")
                    builder.append(activity.description)
                }
                builder.toString()
            }

        if (activitiesDescription != null) {
            view.findViewById<Group>(R.id.group_activities).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvActivities).text = activitiesDescription


        } else {
            view.findViewById<Group>(R.id.group_activities).visibility = View.GONE
        }
    }


    /**
     * Passes the dealer's telephone value, which is null when the dealer or telephone is missing.
     */
    private fun callRenaultAssistance(){
        IntentHelper.dialPhone(requireActivity() as Activity, dealer?.telephone?.value)
    }

    private fun displayOpeningDays(view: View) {
        // Only the first time sheet of the dealer's renault data is used.
        val dayOfWeekTimeSlot = dealer?.
            renault?.
            activityTimeSheet?.firstOrNull()?.
            dayOfWeekTimeSlot

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvMondayTitle),
            tvHours =  view.findViewById(R.id.tvMondayHours),
            labelDay = wording.getOrKey("srp_details_day_1"),
            labelOpeningTime = dayOfWeekTimeSlot?.monday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvTuesdayTitle),
            tvHours =  view.findViewById(R.id.tvTuesdayHours),
            labelDay = wording.getOrKey("srp_details_day_2"),
            labelOpeningTime = dayOfWeekTimeSlot?.tuesday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvWednesdayTitle),
            tvHours =  view.findViewById(R.id.tvWednesdayHours),
            labelDay = wording.getOrKey("srp_details_day_3"),
            labelOpeningTime = dayOfWeekTimeSlot?.wednesday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvThursdayTitle),
            tvHours =  view.findViewById(R.id.tvThursdayHours),
            labelDay = wording.getOrKey("srp_details_day_4"),
            labelOpeningTime = dayOfWeekTimeSlot?.thursday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvFridayTitle),
            tvHours =  view.findViewById(R.id.tvFridayHours),
            labelDay = wording.getOrKey("srp_details_day_5"),
            labelOpeningTime = dayOfWeekTimeSlot?.friday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvSaturdayTitle),
            tvHours =  view.findViewById(R.id.tvSaturdayHours),
            labelDay = wording.getOrKey("srp_details_day_6"),
            labelOpeningTime = dayOfWeekTimeSlot?.saturday)

        displayNewOpeningDay(
            tvTitle =  view.findViewById(R.id.tvSundayTitle),
            tvHours =  view.findViewById(R.id.tvSundayHours),
            labelDay = wording.getOrKey("srp_details_day_7"),
            labelOpeningTime = dayOfWeekTimeSlot?.sunday)

        // Whole-group visibility follows asData() on the slot, separately from the per-day rows. A
        // null slot hides the group.
        if (dayOfWeekTimeSlot?.asData() == true) {
            view.findViewById<Group>(R.id.opening_hour_group).visibility = View.VISIBLE
        } else {
            view.findViewById<Group>(R.id.opening_hour_group).visibility = View.GONE
        }
    }




    /**
     * Shows the title and hours rows for one day when that day has data, and hides both rows
     * otherwise. Returns true only when the day is shown.
     */
    private fun displayNewOpeningDay
                (tvTitle: TextView, tvHours: TextView,
                 labelDay: String,
                 labelOpeningTime: DaySchema?
                 ): Boolean {
        var isItShown = false
        if (labelOpeningTime != null) {
            tvTitle.visibility = View.VISIBLE
            tvHours.visibility = View.VISIBLE
            tvTitle.text = "$labelDay : "

            // Multiple time ranges of one day are put on separate lines.
            tvHours.text = labelOpeningTime.toCurrentDayItem(separator = "\n")

            isItShown = true
        } else {
            tvTitle.visibility = View.GONE
            tvHours.visibility = View.GONE
        }
        return isItShown
    }

    /**
     * Treated the same as a generic error, so the button is flipped back.
     */
    override fun handleWiredError(rawError: String?) {
        handleGenericError()
    }

    /**
     * The click had already flipped the button before the request failed, so toggling restores the
     * state shown before the tap.
     */
    override fun handleNoNetwork() {
        requireView().findViewById<ToggleImageButton>(R.id.button_favorites).toggle()
        SnackbarHelper.showWithColor(requireView().findViewById<ToggleImageButton>(R.id.button_favorites), wording.getOrKey("generic_connection_error") , com.pelderio.help.R.color.colorError)
    }

    /**
     * Same revert as handleNoNetwork, but with the generic error banner.
     */
    override fun handleGenericError() {
        requireView().findViewById<ToggleImageButton>(R.id.button_favorites).toggle()
       SnackbarHelper.showWithColor(requireView().findViewById<ToggleImageButton>(R.id.button_favorites), wording.getOrKey("banner_title_oups") , com.pelderio.help.R.color.colorError)
    }

    /**
     * Does not revert the button. Confirming the popup logs out through SessionHelper and finishes
     * the activity.
     */
    override fun handleCertificateError() {
        errorPopupDisplayer.popupError(
            requireActivity() as Activity, getOrKey(wording , "security_alert_title"),
            wording.getOrKey("certificate_error"),
            { SessionHelper.logoutAndFinish(gigyaApi, appCleaner, requireActivity() as Activity) }
        )
    }

    /**
     * Declared as a property so that the delete and post results register the same observer
     * instance. Loading states are ignored.
     */
    private val favoriteResultObserver = object : Observer<Resource<Pair<ResponseBody, String>>?> {
        override fun onChanged(responseResource: Resource<Pair<ResponseBody, String>>?) {
            responseResource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The second element of the pair is the dealer id that handleSuccess
                        // reports.
                        it.data?.run { handleSuccess(second) }
                    }
                    Status.ERROR -> dealerErrorHandler.handleResponse(it)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Reports the button's current checked state as the new favorite state.
     */
    private fun handleSuccess(dealerId: String) {
        favoriteChangeListener?.onFavoriteChanged(requireView().findViewById<ToggleImageButton>(R.id.button_favorites).isChecked, dealerId)
    }

    /**
     * The "if" below toggles the button when the two disagree. With this dealer as favorite and
     * the button unchecked, true xor false toggles the button on. With another dealer as favorite
     * and the button checked, false xor true toggles it off. When the two already agree, nothing
     * changes.
     */
    private fun handleSuccessFavoriteId(selectedDealerId: String?) {
        val dealer = arguments?.get(DealerConfig.DEALER) as DataItemSchema?
        val dealerId = dealer?.dealerId
        // toggle when the button's checked state disagrees with whether this dealer is the favorite one
        if ((selectedDealerId == dealerId) xor requireView().findViewById<ToggleImageButton>(R.id.button_favorites).isChecked) {
            requireView().findViewById<ToggleImageButton>(R.id.button_favorites).toggle()
        }
    }

    /**
     * Only a RESULT_OK from the write-to-dealer form shows the success snackbar. Other results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HELP_FORM_REQUEST_CODE && resultCode == Activity.RESULT_OK ) {
            SnackbarHelper.showSuccessMessage(requireView().findViewById<FrameLayout>(R.id.container_card), getOrKey(wording , "contact_form_sucess"))
        }
    }

    companion object {
        private const val ARG_PARAM = "dealer"
        /**
         * Matched in onActivityResult to identify the write-to-dealer form's result.
         */
        private const val HELP_FORM_REQUEST_CODE = 54321

        /**
         * Stores the dealer under ARG_PARAM, the key that onCreateView reads.
         */
        fun newInstance(dealer: DataItemSchema): DealerDetailsFragment {
            return DealerDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM, dealer)
                }
            }
        }
    }

}
