/*
 * Shows a vehicle's contracts and warranties in a data-bound layout, switching between loading,
 * error, data and no-data states. The activity-wide vehicle view model supplies the selected car,
 * and each successful car starts a fetch in the contracts view model. The results of that fetch
 * fill two summary views or show the no-data message. Members must be injected in onAttach before
 * onCreate builds the view models, and the binding must be inflated before either observer fires.
 * All visible text comes from an injected key-to-text wording map.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Status
import javax.inject.Inject

open class ContractsWarrantiesFragment : Fragment() {

    private lateinit var viewModel: ContractsWarrantiesViewModel
    private lateinit var carSelectionViewModel: VehicleViewModel
    private lateinit var binding: ContractWarrantyBinding
    /**
     * Set only by handleCar. The refresh button checks isInitialized because reading it before any
     * car has arrived would throw.
     */
    private lateinit var currentCar: Car

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and wording are set before
        // onCreate uses them.
        injectMembers()
        super.onAttach(context)
    }

    /**
     * Open so a subclass can supply its members in place of Dagger injection.
     */
    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getProviderResource(viewModelFactory).provider.get(ContractsWarrantiesViewModel::class.java)
        // Scoped to the activity, so every fragment of that activity that asks for
        // VehicleViewModel gets the same instance and the same selected vehicle.
        carSelectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(VehicleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contracts_warranties, container, false)

        // Both observers write to binding, so they are registered only after it is inflated.
        observeContractAndWarranty()
        observeCurrentCar()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contractSummary.title = wording.getOrKey("garantees_contracts_connected_services_title")
        binding.contractSummary.noDataText = wording.getOrKey("garantees_contracts_no_data")
        binding.contractDetails.title = wording.getOrKey("garantees_contracts_warranty_title")
        binding.contractDetails.noDataText = wording.getOrKey("garantees_contracts_no_data")
        binding.textViewNoData.text = wording.getOrKey("garantees_contracts_no_data")
        binding.textViewTitle.text = wording.getOrKey("garantees_contracts_error")
        binding.button.text = wording.getOrKey("garantees_contracts_refresh")
        binding.button.setOnClickListener {
            if (::currentCar.isInitialized) {
                viewModel.retrieveContractsWarranties(currentCar.vin, currentCar.brand)
            }
        }
    }

    private fun observeCurrentCar() {
        val currentVehicle = carSelectionViewModel.currentVehicle
        currentVehicle.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // A SUCCESS without data is ignored and leaves the current display state.
                Status.SUCCESS -> it.data?.let { car -> handleCar(car) }
                Status.LOADING -> displayLoader()
                Status.ERROR -> displayError()
            }
        })
    }

    private fun handleCar(car: Car) {
        currentCar = car
        // True when the user is the main driver or the owner. For example, role MAIN_DRIVER with
        // linkType USER still gives true, while neither match gives false.
        binding.showLoading = car.connectedDriver?.role == "MAIN_DRIVER" || car.linkType == "OWNER"
        // Every car emission starts a new fetch, so selecting another vehicle reloads its
        // contracts.
        viewModel.retrieveContractsWarranties(car.vin, car.brand)
        setLayoutColor(car.isElectric())
    }

    private fun setLayoutColor(isElectric:Boolean) {
        val drawableId = if (isElectric) com.pelderio.help.R.color.colorZe else com.pelderio.help.R.color.colorRenault
        // Tints the indeterminate progress drawable with the brand colour. If the bar has no such
        // drawable, the safe call skips the tint.
        binding.progressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), drawableId), PorterDuff.Mode.MULTIPLY)
        binding.button.isElectric = isElectric
    }

    private fun observeContractAndWarranty() {
        val liveData = viewModel.contractsWarrantiesLivedata
        liveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> it.data?.let { data -> handleContractAndWarrantyData(data) }
                Status.LOADING -> displayLoader()
                // Any other status leaves the display as it is.
                Status.ERROR -> displayError()
                else -> { // do nothing
                }
            }
        })
    }

    private fun handleContractAndWarrantyData(data: List<ContractBoundView>) {
        val connectedServices = data.getConnectedServices()
        val warranties = data.getWarranties()

        when {
            // No-data is shown when there are no warranties and either there are no connected
            // services or binding.loaded is false. For example, 0 warranties and 2 services with
            // loaded true still shows data. binding.loaded must be non-null at this point.
            warranties.isEmpty() && (connectedServices.isEmpty() || !binding.loaded!!) -> displayNoData()
            else -> {
                binding.contractSummary.setData(connectedServices, wording)
                binding.contractDetails.setData(warranties, wording)
                displayData()
            }
        }
    }

    /**
     * Leaves showButton as it was, unlike the other three states, which all set it.
     */
    private fun displayLoader() {
        binding.showContract = true
        binding.showImage = false
        binding.showError = false
    }

    private fun displayError() {
        binding.showContract = false
        binding.showImage = true
        binding.showButton = false
        binding.showError = false
    }

    private fun displayData() {
        binding.showContract = false
        binding.showImage = false
        binding.showButton = true
        binding.showError = false
    }

    private fun displayNoData() {
        binding.showContract = false
        binding.showImage = false
        binding.showButton = false
        binding.showError = true
    }

    companion object {
        @JvmStatic
        fun newInstance() = ContractsWarrantiesFragment()
    }
}
