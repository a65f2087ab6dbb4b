/*
 * Shows the user's active communication preferences in a list, either full screen with a toolbar
 * or inside a dialog, and posts edited values back through CommunicationsViewModel. Once the view
 * is set up, the loader stays up until preferencesObserver gets SUCCESS or ERROR. Clicking
 * register shows the loader again, and submitObserver handles the post result. Each load, error
 * and post disables the register button, and only onValueChanged enables it. The current car
 * decides whether the adapter, the button and the loader use electric styling.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory
import retrofit2.Response

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_alert.*
import kotlinx.android.synthetic.main.fragment_my_alert.view.*

class CommunicationsFragment : BaseDialogFragment2(), CommunicationPreferenceAdapter.ValueChangeListener, BackPressHandler, FragmentHelper {
    // A null isFullScreen argument is stored as false.
    companion object {
        @JvmStatic
        fun newInstance(isFullScreen: Boolean?) = CommunicationsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isFullScreen", isFullScreen ?: false)
            }
        }
    }

    // Created in onCreate from viewModelFactory, so it exists before any view callback uses it.
    lateinit var viewModel: CommunicationsViewModel

    @Inject
    lateinit var remoteConfig: RemoteConfig


    // Holds only the active preferences from the last successful load; global edits change these
    // objects.
    private lateinit var communicationPreferences: List<CommunicationPreference>
    lateinit var adapter: CommunicationPreferenceAdapter

    @Inject
    lateinit var carManager: CarViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Read from remote config in onCreateView; it picks the opt-in label wording and is passed to
    // the adapter.
    private var globalCommunication = false

    private var isFullScreen = false
    @Inject
    lateinit var wording: Map<String, String>
    
    // Shows the success snackbar only on SUCCESS and the error one for every other status, then
    // hides the loader and shows the list in both cases.
    private val submitObserver = Observer<Resource<Response<Void>>> { resource ->
        if (resource.status == Status.SUCCESS) {
            SnackbarHelper.showSuccessMessage(button_communicationsFragment_register, wording.getOrKey("alerts_channel_register_success"))
        } else {
            SnackbarHelper.showErrorMessage(button_communicationsFragment_register, wording.getOrKey("banner_title_oups"))
        }
        showLoader(false)
        communications_recyclerview.visibility = View.VISIBLE
    }

    // A null result, or a null or empty list, shows the service error. A status other than SUCCESS
    // or ERROR changes nothing, so the loader stays up.
    private val preferencesObserver = Observer<Resource<List<CommunicationPreference>>> { result ->
        if (result == null) {
            showErrorMsg("alerts_service_error")
            return@Observer
        }
        val communicationPreferences = result.data
        if (result.status == Status.SUCCESS) {
            showLoader(false)
            if (communicationPreferences != null && communicationPreferences.isNotEmpty()) {
                handleCommunicationPreferences(communicationPreferences)
            } else {
                showErrorMsg("alerts_service_error")
            }

        } else if (result.status == Status.ERROR) {
            showLoader(false)
            showErrorMsg("alerts_service_error")
        }
    }

    private fun handleCommunicationPreferences(communicationPreferences: List<CommunicationPreference>) {
        // Drops inactive preferences: if three load and one is inactive, two are shown and two
        // receive global changes.
        this.communicationPreferences = communicationPreferences
                .filter { it.isActive }
        showRecyclerView(this.communicationPreferences)
    }

    private fun showRecyclerView(communicationPreferences: List<CommunicationPreference>) {
        communications_text_error.visibility = View.GONE
        button_communicationsFragment_register.isEnabled = false
        // Skips the update if onCreateView hasn't created the adapter yet.
        if (this::adapter.isInitialized) {
            adapter.data = communicationPreferences
        }
        communications_recyclerview.visibility = View.VISIBLE
    }

    // Disables register when showing and when hiding, so after a post the user must change a value
    // again before resubmitting.
    private fun showLoader(show: Boolean) {
        button_communicationsFragment_register.isEnabled = false
        loader.visibility = if (show) View.VISIBLE else View.GONE
        // When hidden, the loader leaves the list INVISIBLE rather than GONE, and only
        // showRecyclerView or the submit observer makes it visible.
        communications_recyclerview.visibility = if (show) View.GONE else View.INVISIBLE
    }

    // Replaces the list with the wording for wordingKey.
    private fun showErrorMsg(wordingKey: String) {
        button_communicationsFragment_register.isEnabled = false
        communications_recyclerview.visibility = View.GONE
        communications_text_error.text = wording.getOrKey(wordingKey)
        communications_text_error.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the lines below, which read viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[CommunicationsViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is shown without a title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_my_alert, container, false)

        globalCommunication = remoteConfig.getBoolean("global_communication")
        // Built here so onViewCreated can attach it to the RecyclerView and showRecyclerView can
        // fill it.
        adapter = CommunicationPreferenceAdapter(inflater, wording, globalCommunication, this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before setToolbar, which branches on it.
        isFullScreen = arguments?.getBoolean("isFullScreen") ?: false
        setToolbar()

        button_communicationsFragment_register.text = wording.getOrKey("alerts_channel_register")

        info_textview.text = wording.getOrKey("alerts_channel_info")
        val optIn: String = if (globalCommunication) wording.getOrKey("optin_global") else wording.getOrKey("optin_canal")
        alert_list_label.text = optIn
        alert_list_label.setTypeface(null, Typeface.BOLD)
        legal_textview.text = wording.getOrKey("alerts_legal_text")
        // Hides the info text when its wording is blank.
        if (info_textview.text.isNullOrBlank()) info_textview.visibility = View.GONE

        // Posts the adapter's current data; the outcome arrives in submitObserver.
        button_communicationsFragment_register.setOnClickListener {
            showLoader(true)
            viewModel.updatePreferences(adapter.data)
        }
        communications_recyclerview.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CommunicationsFragment.context)
            adapter = this@CommunicationsFragment.adapter
        }
        viewModel.onFormPost.reObserve(this, submitObserver)
        showLoader(true)

        // This first access creates the lazy LiveData in the view model.
        viewModel.preferencesLiveData.reObserve(this, preferencesObserver)

        carManager.currentCarData.observe(this, Observer<Car?> {
            // No car counts as non-electric. The flag also tints the loader with colorZe or
            // colorRenault using MULTIPLY.
            val isElectric = it?.isElectric() ?: false
            adapter.isElectric = isElectric
            button_communicationsFragment_register.isElectric = isElectric
            (loader.indeterminateDrawable).colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), if (isElectric) com.pelderio.help.R.color.colorZe else com.pelderio.help.R.color.colorRenault), PorterDuff.Mode.MULTIPLY)
        })
    }

    private fun setToolbar() {
        // Only full screen gets a titled toolbar; otherwise the whole app bar is hidden.
        if (isFullScreen) {
            ToolbarHelper.setFragmentToolbar(this, view?.fragment_toolbar, wording.getOrKey("profile_menu_alertes"))
        } else app_bar.visibility = View.GONE
    }

    // Any edit enables register, but only global edits are copied to the other preferences.
    override fun onValueChanged(item: CommunicationPreference, isGlobal: Boolean) {
        button_communicationsFragment_register.isEnabled = true
        if (isGlobal) {
            updateCommunicationPreferences(item)
        }
    }

    // A global change is applied to every active preference
    private fun updateCommunicationPreferences(item: CommunicationPreference) {
        // Requires a successful load first, because communicationPreferences is lateinit.
        communicationPreferences.forEach {
            it.value = item.value
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Returns true only when shown full screen.
    override fun onBackPressed(): Boolean {
        return isFullScreen
    }

}
