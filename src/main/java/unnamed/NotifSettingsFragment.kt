/*
 * Shows a notification-settings list built from the user's vehicles, or falls back to an embedded
 * communications screen. onCreate injects dependencies, creates the adapter with
 * onItemClickListener as its click callback, observes the vehicle list, and only then asks the
 * view model to load it. A successful load either fills the adapter with VINs plus an optional
 * COMMUNICATIONS entry or swaps in CommunicationsFragment; a tapped entry opens its screen in the
 * activity's main layout.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notifsettings.*

class NotifSettingsFragment : Fragment(), FragmentHelper {

    companion object {
        @JvmStatic
        fun newInstance(): NotifSettingsFragment = NotifSettingsFragment()
    }

    private lateinit var carSelectionViewModel: VehicleViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var visibilityHelper: TabVisibilityHelper

    lateinit var adapter: NotifSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so wording and viewModelFactory are set before
        // anything below reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The adapter lives as long as the fragment, not its view, so data set while no view
        // exists is kept and attached in onViewCreated.
        adapter = NotifSettingsAdapter(wording, this::onItemClickListener)
        carSelectionViewModel = getProviderResource(viewModelFactory).provider.get(VehicleViewModel::class.java)
        // Null emissions are ignored, and LOADING changes nothing on screen.
        carSelectionViewModel.vehicleList.observe(this, Observer { it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { handleCarList(it) }
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    it.throwable?.let {

                    }
                    rv_notifsettings.showErrorMessage(wording.getOrKey("banner_title_oups"))

                }
            }
        })
        // Loading starts only after the observer above is registered.
        carSelectionViewModel.retrieveVehicleList()
    }

    private fun handleCarList(carList: List<Car>) {
        if (visibilityHelper.shouldShowZeNotifSms()) {
            // Only phase-one cars are listed, by VIN; "COMMUNICATIONS" is inserted at index 0 so
            // that entry leads the list.
            val list = carList.filter { it.isPhaseOne() }.map { it.vin }.toMutableList()
            if (visibilityHelper.shouldShowOptin()) list.add(0, "COMMUNICATIONS")
            adapter.data = list
        }
        else showAlertFragment()
    }

    private fun showAlertFragment() {
        replaceChildFragment(this, R.id.notif_settings_container, CommunicationsFragment())
    }

    fun onItemClickListener(item: String) {
        // The "COMMUNICATIONS" string works as a marker; every other item is treated as a VIN.
        val fragment : Fragment = if (item == "COMMUNICATIONS") CommunicationsFragment.newInstance(true) else ZeNotifSettingsFragment.newInstance(item)
        replaceFragment(activity, R.id.main_activity_layout, fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifsettings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_notifsettings.isNestedScrollingEnabled = false
        rv_notifsettings.layoutManager = LinearLayoutManager(context)
        rv_notifsettings.adapter = adapter
        rv_notifsettings.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
