/*
 * Shows the static maintenance schedule for the current car in three collapsible sections:
 * services, operations and fluids. onCreate injects dependencies, binds the layout and wording,
 * and attaches each list to its lazily built adapter. It then asks the view model for data keyed
 * by the stored VIN. A successful result feeds the binding and all three adapters, while an error
 * shows a snackbar. While resumed, colour-state events from the event bus set the services
 * adapter's electric flag, and selectedItem, which records the open section, is copied into the
 * binding on every change.
 */
package com.accenture.myrenault.features.maintenancestatic

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.accenture.myrenault.R
import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.BaseObserver
import unnamed.ColorState
import unnamed.EventBus2
import unnamed.RecipeAdapter as FluidsAdapter
import unnamed.FontSpinnerAdapter
import unnamed.MaintenancePageBaseBinding
import unnamed.OperationAdapter as OperationsAdapter
import unnamed.PreferencesManager
import unnamed.SchedulerProvider
import unnamed.MaintenanceAdapter2 as ServicesAdapter
import unnamed.SnackbarHelper
import unnamed.StaticMaintenanceViewModel
import unnamed.ToolbarHelper
import unnamed.getOrKey

class StaticMaintenanceActivity : BaseActivity() {
    private lateinit var staticMaintenanceViewModel: StaticMaintenanceViewModel
    private lateinit var binding: MaintenancePageBaseBinding
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var wording: Map<String, String>

    private val servicesAdapterDelegate = lazy { ServicesAdapter() }
    private val servicesAdapter: ServicesAdapter by servicesAdapterDelegate
    /**
     * The adapters are lazy, so each is built on first access; by then onCreate has run injection,
     * which sets the wording map the fluids adapter takes.
     */
    private val fluidsAdapterDelegate = lazy { FluidsAdapter(wording) }
    private val fluidsAdapter: FluidsAdapter by fluidsAdapterDelegate
    private val operationsAdapterDelegate = lazy { OperationsAdapter() }
    private val operationsAdapter: OperationsAdapter by operationsAdapterDelegate

    private var selectedItem = StaticMaintenanceItem.SERVICES

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that wording, prefs and the factory are set before the binding,
        // the toolbar and the lazy adapters read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_static_maintenance)

        ToolbarHelper.setup(this, binding.toolbarLayout.toolbar,
                wording.getOrKey("static_maintenance_page_title"))
        binding.mainContent.wordingMap = wording
        // The page opens with the services section expanded, since selectedItem starts as
        // SERVICES.
        binding.mainContent.maintenanceItem = selectedItem
        binding.executePendingBindings()
        initServices()
        initOperations()
        initFluids()
        initExpandCollapseMechanism()

        observeStaticMaintenance()
    }

    override fun onResume() {
        super.onResume()
        // Colour events are received on the UI scheduler because they change an adapter. Error and
        // completion are ignored.
        disposables.add(EventBus2.listen(ColorState::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .subscribeWith(object : BaseObserver<ColorState>() {
                    override fun onNext(colorState: ColorState) {
                        servicesAdapter.isElectric = colorState.isElectric
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                }))
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the container usable, so the next onResume can add a
        // subscription again.
        disposables.clear()
    }

    private fun initServices() {
        val servicesBinding = binding.mainContent.servicesSection.servicesTable
        with(servicesBinding.servicesList) {
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the list moves with the enclosing page rather than
            // scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = servicesAdapter
        }
        val orKey = wording.getOrKey("static_maintenance_years")
        // Builds two period labels, each made of the wording value followed by 1-6 or 7-12. The
        // spinner position, 0 or 1, is passed to selectPeriod.
        val years = arrayListOf("$orKey 1-6", "$orKey 7-12")
        with(servicesBinding.yearPeriodSpinner) {
            adapter = FontSpinnerAdapter(this@StaticMaintenanceActivity, R.layout.spinner_row_dark, R.id.text_spinner, years)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    servicesAdapter.selectPeriod(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }

    private fun initOperations() {
        with(binding.mainContent.operationsSection.operationsRecycler) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = operationsAdapter
        }
    }

    private fun initFluids() {
        with(binding.mainContent.fluidsSection.fluidsRecycler) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = fluidsAdapter
        }
    }

    private fun initExpandCollapseMechanism() {
        // Toggles the clicked section; switching to another open section brings it into view
        val listener = { it: View ->
            var focusRequested = false

            val item = it.tag as StaticMaintenanceItem
            selectedItem = if (selectedItem == StaticMaintenanceItem.NONE) {
                item
            } else if (selectedItem == item) {
                StaticMaintenanceItem.NONE
            } else {
                // For example, with SERVICES open, a tap on the FLUIDS title makes FLUIDS the open
                // section and asks for it to be brought into view.
                focusRequested = true
                item
            }
            binding.mainContent.maintenanceItem = selectedItem
            binding.executePendingBindings()

            if (focusRequested) {
                it.parent.requestChildFocus(it, it)
            }
        }
        binding.mainContent.servicesButtonSection.titleView.apply {
            // The tag records which section each title stands for. The shared listener reads it
            // back and casts it to StaticMaintenanceItem.
            tag = StaticMaintenanceItem.SERVICES
            setOnClickListener(listener)
        }
        binding.mainContent.operationsButtonSection.titleView.apply {
            tag = StaticMaintenanceItem.OPERATIONS
            setOnClickListener(listener)
        }
        binding.mainContent.fluidsButtonSection.titleView.apply {
            tag = StaticMaintenanceItem.FLUIDS
            setOnClickListener(listener)
        }
    }

    private fun observeStaticMaintenance() {
        // The factory supplies the view model, and because the provider is scoped to this activity
        // the same instance survives configuration changes.
        staticMaintenanceViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(StaticMaintenanceViewModel::class.java)
        staticMaintenanceViewModel.staticMaintenance
                .observe(this, Observer {
                    when (it?.status) {
                        // The data may still be null here; applyStaticMaintenance handles that
                        // case.
                        Status.SUCCESS -> applyStaticMaintenance(it.data)
                        Status.ERROR -> {
                            val throwable = it.throwable
                            showError()
                        }
                        else -> {

                        }
                    }

                    // A null resource or null status falls into the empty else branch above and
                    // shows the error here. Other statuses, such as loading, do nothing.
                    if (it?.status == null) {
                        showError()
                    }
                })
        // The VIN from preferences is set after the observer is attached, so whatever the view
        // model emits for it reaches the handler above.
        staticMaintenanceViewModel.setVin(prefs.currentCarVin)
    }

    private fun showError() {
        SnackbarHelper.showWithColor(binding.coordinatorLayout,
                wording.getOrKey("banner_title_oups"), R.color.colorError)
    }

    private fun applyStaticMaintenance(s: StaticMaintenance?) {
        // The binding receives the data even when it is null, but the adapters are updated only
        // with non-null data.
        binding.mainContent.maintenance = s
        binding.executePendingBindings()

        s?.let {
            servicesAdapter.setData(it)
            operationsAdapter.setData(it)
            fluidsAdapter.setData(it)
        }
        // If the data or its maintenance list is null or empty, hasServices is false. For example,
        // when s is null the services table becomes GONE.
        val hasServices = s?.maintenance?.isNotEmpty() ?: false
        val view = findViewById<View>(R.id.content_services_table)
        view.visibility = if (hasServices) View.VISIBLE else View.GONE
    }
}
