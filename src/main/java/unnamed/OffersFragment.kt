/*
 * Shows two offer carousels, one for the user and one for the current car, and hides the progress
 * bar only once both have settled. Each list has its own OfferAdapter, kept across view
 * recreation, and its own OfferListInitializer, rebuilt with each view. Results and VIN changes
 * flow through handleOffersResponse or handleCarResource into the initializers, and
 * setOffersUIBindings then checks both loaded flags before updating the binding. A list disabled
 * in konfig is marked loaded up front so it never blocks that check.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.torvaza.models.Offer
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject

class OffersFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var wording: Map<String, String>
    @Inject lateinit var konfig: Konfig
    @Inject lateinit var prefs: PreferencesManager

    private lateinit var binding: OffersBinding
    private lateinit var viewModel: OfferViewModel
    private lateinit var carSelectionViewModel: VehicleViewModel

    lateinit var adapterUser: OfferAdapter
    lateinit var adapterCar: OfferAdapter
    private lateinit var offersListInitializerUser: OfferListInitializer
    private lateinit var offersListInitializerCar: OfferListInitializer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models come from one provider built from the injected factory; injection in
        // onAttach runs before this.
        val provider = getProviderResource(viewModelFactory).provider
        viewModel = provider[OfferViewModel::class.java]
        carSelectionViewModel = provider[VehicleViewModel::class.java]

        adapterUser = OfferAdapter(wording)
        adapterCar = OfferAdapter(wording)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false)
        binding.wording = wording
        // Initializers are recreated for each view so they point at the new binding's carousels,
        // while the adapters from onCreate are reused.
        offersListInitializerUser = OfferListInitializer(binding.forMeOffers, adapterUser)
        offersListInitializerCar = OfferListInitializer(binding.forMyCarOffers, adapterCar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeOffersResults()
        setOffersUIBindings()
    }

    private fun observeOffersResults() {
        if (konfig.pages.offers.user) {
            viewModel.retrieveUserOffersResult().observe(viewLifecycleOwner, Observer { resource: Resource<List<Offer>>? ->
                handleOffersResponse(resource, offersListInitializerUser)
            })
        } else {
            // A disabled list counts as loaded so the two-flag check in setOffersUIBindings can
            // still pass.
            offersListInitializerUser.isOffersLoaded.set(true)
        }
        if (konfig.pages.offers.car) {
            val currentVin = carSelectionViewModel.currentVin
            // Each non-null VIN shows the tinted loader and is passed to the view model; a null
            // VIN marks the car list as failed and re-checks the UI.
            currentVin.observe(viewLifecycleOwner, Observer { vin  ->
                this.handleCarResource(vin)
            })

            viewModel.putVinToRetrieveCarOffers().observe(viewLifecycleOwner, Observer { resource: Resource<List<Offer>>? ->
                handleOffersResponse(resource, offersListInitializerCar)
            })
        } else {
            offersListInitializerCar.isOffersLoaded.set(true)
        }
    }

    private fun handleCarResource(vin: String?) {
        if (vin != null) {
            colorLoaderOnChangeVin()
            viewModel.setVin(vin)
        } else {
            offersListInitializerCar.setError(null)
            setOffersUIBindings()
        }
    }


    private fun colorLoaderOnChangeVin() {
        // The loader tint depends on the IS_ELECTRIC preference and is applied in MULTIPLY mode
        // over the indeterminate drawable.
        val colorRes = if (prefs.getBoolean("IS_ELECTRIC")) com.pelderio.help.R.color.colorZe else com.pelderio.help.R.color.colorRenault
        view?.findViewById<ProgressBar>(R.id.offersProgressBar)?.let {
            it.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(it.context, colorRes),
                    PorterDuff.Mode.MULTIPLY
            )
        }
        showDialog(true)
    }

    private fun setOffersUIBindings() {
        // Nothing changes until both lists report loaded. For example, if user offers succeed with
        // three items while the car flag is still false, the loader stays; once the car result
        // errors, showNoOffers is false because the user list is not empty.
        if (offersListInitializerUser.isOffersLoaded.get() && offersListInitializerCar.isOffersLoaded.get()) {
            binding.showNoOffers = offersListInitializerUser.listOffers.isNullOrEmpty()
                    && offersListInitializerCar.listOffers.isNullOrEmpty()
            binding.showMyCarOffers = !offersListInitializerUser.listOffers.isNullOrEmpty()
            binding.showOffers = !offersListInitializerCar.listOffers.isNullOrEmpty()
            showDialog(false)
            // Only the car initializer is reset, so after a later VIN change the UI waits for a
            // new car result while the user flag stays true.
            offersListInitializerCar.init()
        }
    }

    private fun handleOffersResponse(resource: Resource<List<Offer>>?, initializer: OfferListInitializer) {
        if (resource == null || resource.status == null) {
            initializer.setError(null)
        } else {
            // Statuses other than SUCCESS and ERROR leave the initializer unchanged, but the UI
            // check below still runs.
            when (resource.status) {
                Status.SUCCESS -> initializer.setOffersData(resource.data)
                Status.ERROR -> initializer.setError(resource.type)
                else -> {}
            }
        }
        setOffersUIBindings()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields exist before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun showDialog(show: Boolean) {
        view?.findViewById<ProgressBar?>(R.id.offersProgressBar)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OffersFragment {
            return OffersFragment()
        }
    }
}
