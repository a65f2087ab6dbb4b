/*
 * Shows the SMS notification switches for the vin passed in the fragment arguments, then loads and
 * saves them through ZeNotifSettingsViewModel. onCreate builds the adapter and view model and
 * observes the load and post events. onViewCreated sets up the views, reads the vin and starts the
 * load. Both events go through handleZeNotifSettingsResponse, where the special flag marks a post
 * result. showResult then either updates the error panel after a load or shows a snackbar after a
 * post. The validate button turns on after any toggle, sends adapter.data, and turns off again
 * after a successful save.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.kamereonui.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.notifsettings.ZeNotifSettings

class ZeNotifSettingsFragment: Fragment(), BackPressHandler, FragmentHelper{


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var wording: Map<String, String?>
    private var vin: String? = null
    lateinit var viewModel: ZeNotifSettingsViewModel
    lateinit var adapter: ZeNotifSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that viewModelFactory and wording are set before
        // the adapter and view model below use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Every switch toggle enables the validate button. Toggles can only come from rows on
        // screen, so the view exists whenever this runs.
        adapter = ZeNotifSettingsAdapter(wording) {
            view!!.findViewById<MyrRoundedButton>(R.id.btn_validate).isEnabled = true
        }
        viewModel = getProviderResource(viewModelFactory).provider.get(ZeNotifSettingsViewModel::class.java)
        // The fragment itself is the observer owner and both observers are added in onCreate. They
        // are therefore registered once per fragment instance, not once each time the view is
        // recreated.
        viewModel.zeNotifSettings.observe(this, Observer { handleZeNotifSettingsResponse(it, false) })
        viewModel.zePostNotifSettings.observe(this, Observer { handleZeNotifSettingsResponse(it, true) })
    }
    override fun onStart() {
        super.onStart()
        context?.screenView("notifications ze", "ze".lowercase() )
    }
    /**
     * A null resource or a null status counts as an error. Any status other than SUCCESS or ERROR
     * changes nothing on screen, including the progress bar. For example, a load that returns
     * SUCCESS with null data calls showResult(true, false) and shows the error panel.
     */
    private fun handleZeNotifSettingsResponse(resource: ResourceWithErrorHandler<Kamereon2Resource<ZeNotifSettings>>?, special: Boolean) {
        if (resource == null || resource.status == null) {
            showResult(true, special)
            return
        }

        when (resource.status) {
            Status.SUCCESS -> {
                if (resource.data != null) {

                    // the list is only refreshed from the load response, not from the post response
                    if (!special) {
                        // If the attributes or their settings are null, the list shows as empty
                        // rather than as an error.
                        val list = resource.data?.getAttributes()?.settings ?: ArrayList()
                        adapter.data = list
                    }
                    showResult(false, special)
                } else {
                    showResult(true, special)
                }
            }
            Status.ERROR -> {
                showResult(true, special)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.ze_notif_settings_fragment, container, false)!!

    private fun setToolbar() {
        ToolbarHelper.setFragmentToolbar(this, view?.findViewById<Toolbar>(R.id.fragment_toolbar), "ZOE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        requireView().findViewById<MyrRoundedButton>(R.id.btn_validate).text = wording.getOrKey("alerts_channel_register")

        requireView().findViewById<TextView>(R.id.notifs_text_error).text = wording.getOrKey("alerts_service_error")

        requireView().findViewById<MyrRoundedButton>(R.id.btn_validate).isElectric = true

        requireView().findViewById<TextView>(R.id.notifs_label).text = wording.getOrKey("notifs_ze_sms")

        // The progress bar stays visible until showResult hides it. The data sent already includes
        // every switch edit, because the adapter's items were changed in place.
        requireView().findViewById<MyrRoundedButton>(R.id.btn_validate).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.notifsProgressBar).visibility = View.VISIBLE
            viewModel.postZeNotifSettings(vin, adapter.data)
        }

        requireView().findViewById<RecyclerView>(R.id.notifs_recyclerview).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ZeNotifSettingsFragment.context)
            // The qualified name is needed because, inside apply, adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ZeNotifSettingsFragment.adapter
        }

        // The vin is null when no argument was set, in which case the view model replies with an
        // error.
        vin = arguments?.getString(ZE_NOTIF_SETTINGS_FRAGMENT_VIN_KEY)
        viewModel.loadZeNotifSettings(vin)
    }
    /**
     * After a post, the result shows as a snackbar anchored to the validate button. Success also
     * disables the button until the next toggle. After a load, the error text and image are shown
     * and the label hidden, or the other way round. The progress bar is hidden in every case.
     */
    private fun showResult(isError: Boolean, isPost: Boolean) {
        if (isPost) {
            if (isError) {
                SnackbarHelper.showErrorMessage(requireView().findViewById(R.id.btn_validate),wording.getOrKey("banner_title_oups") )

            } else {
                SnackbarHelper.showSuccessMessage(requireView().findViewById(R.id.btn_validate),wording.getOrKey("alerts_channel_register_success"))
                requireView().findViewById<MyrRoundedButton>(R.id.btn_validate).isEnabled = false
            }
        } else {
            val visibility = if (isError) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.notifs_text_error).visibility = visibility
            requireView().findViewById<ImageView>(R.id.img_error).visibility = visibility
            requireView().findViewById<TextView>(R.id.notifs_label).visibility = if (isError) View.GONE else View.VISIBLE
        }

        requireView().findViewById<ProgressBar>(R.id.notifsProgressBar).visibility = View.GONE
    }
    override fun onBackPressed() = true


    companion object {
        /**
         * newInstance writes the vin under this key and onViewCreated reads it back.
         */
        private const val ZE_NOTIF_SETTINGS_FRAGMENT_VIN_KEY = "ZeNotifSettingsFragmentVin"

        fun newInstance(vin: String?) = ZeNotifSettingsFragment().apply {
            arguments = Bundle().apply { putString(ZE_NOTIF_SETTINGS_FRAGMENT_VIN_KEY, vin) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
