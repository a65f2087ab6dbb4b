/*
 * Runs a remote engine start/stop screen that shows engine status, air-con status and an engine
 * running timer from EngineStartViewModel LiveData. While the view is created, the content stays
 * hidden behind a progress bar until the air-con system notice flag says to skip it, or its dialog
 * returns RESULT_OK; otherwise the activity finishes. Tapping the engine icon goes through a
 * dialog first: air-con control when the engine is on, legal requirements when it is off unless a
 * flag skips it. Dialog results come back to onActivityResult through target-fragment request
 * codes. Start and stop requests open RemoteServiceActivity with codes 1321 and 1328, and its
 * result shows a snackbar and updates the view model.
 */
package com.accenture.myrenault.features.enginestart.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toolbar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.accenture.myrenault.R
import com.accenture.myrenault.features.enginestart.events.EngineStartRequestCode
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_engine_control.*

import unnamed.AirConControlDialog
import unnamed.AirConditionerCompositeStatus
import unnamed.ChargeDashboardBinding
import dagger.android.AndroidInjector
import androidx.core.content.ContextCompat
import unnamed.EngineCompositeStatus
import unnamed.EngineStartViewModel
import dagger.android.support.AndroidSupportInjection
import androidx.navigation.fragment.NavHostFragment
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.getProviderResource

class EngineControlFragment : Fragment() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ChargeDashboardBinding

    /**
     * Created in onCreateView and shared by the observers and the click listeners, so none of them
     * may run before the view exists.
     */
    lateinit var viewModel: EngineStartViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Every label and snackbar text is looked up by key in this map through getOrKey.
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Returns the injected dispatcher, which exists only after onAttach has injected this
     * fragment.
     */
    fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set for any
        // lifecycle work that super starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_car, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_engine_control, container, false
        )
        // The view model comes from the injected factory and is handed to the binding so layout
        // expressions can read its state.
        viewModel = getProviderResource(
            viewModelFactory
        ).provider.get(EngineStartViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun setToolbar() {
        ToolbarHelper.setFragmentToolbar(
            this,
            view?.findViewById(R.id.fragment_toolbar),
            wording.getOrKey("engine_start_title")
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar and wordings need the view that now exists. showProgressBar runs before
        // subscribeViewModel, so the notice-flag observer, which may call hideProgressBar, always
        // acts after the content has been hidden.
        setToolbar()
        initWordings()
        // The content stays INVISIBLE until the air-con system notice is either skipped or
        // accepted. hideProgressBar is called once the notice is skipped or returns RESULT_OK.
        showProgressBar()
        subscribeViewModel()
        initListeners()
    }

    private fun initWordings() {
        // These synthetic view references resolve against the created view, so this must run from
        // onViewCreated or later.
        tvDuration.text =
                wording.getOrKey("engine_start_cycle_duration")
        tvSeconds.text =
                wording.getOrKey("engine_start_seconds_title")
        tvMinutes.text =
                wording.getOrKey("engine_start_minutes_title")
    }

    private fun initListeners() {
        view?.let {
            it.findViewById<ImageView>(R.id.icEngineStartStop).setOnClickListener {
                // The tap does nothing until the engine status holds data. For example, with isOn
                // true the air-con control dialog opens under INFORMATION_AIR_CON_CONTROL, and its
                // RESULT_OK later sends the stop request.
                viewModel.getEngineStatus().value?.data?.let {
                    if(it.isOn) {
                        AirConControlDialog.newInstance().apply {
                            setTargetFragment(
                                this@EngineControlFragment,
                                EngineStartRequestCode.INFORMATION_AIR_CON_CONTROL.code
                            )
                        }.show(requireFragmentManager(), "AirConControlDialogFragment")
                    } else {
                        // Check flag 'need show popup'
                        viewModel.isNotNeedShowInformationLegalRequirements().value?. let { isNot ->
                            if (isNot) {
                                // The legal notice is skipped, so the start request goes out at
                                // once. A null flag value makes the tap do nothing.
                                sendRequestEngineStart()
                            } else {
                                // If the legal requirements dialog returns RESULT_OK under
                                // INFORMATION_LEGAL_REQUIREMENT, the start request is sent from
                                // onActivityResult.
                                InformationLegalRequirementsDialogFragment.newInstance().apply {
                                    setTargetFragment(
                                        this@EngineControlFragment,
                                        EngineStartRequestCode.INFORMATION_LEGAL_REQUIREMENT.code
                                    )

                                }.show(requireFragmentManager(), "InformationLegalRequirementsDialogFragment")
                            }
                        }
                    }
                }
            }
        }
        // The toolbar's right button opens the engine control information destination, with no
        // arguments and no nav options.
        app_bar
                .findViewById<ImageButton>(R.id.right_button)
                .setOnClickListener {
                    NavHostFragment.findNavController(this).navigate(
                            R.id.engineControlInformationFragment,
                            null,
                            null
                    )
                }
        // Navigation up closes the whole hosting activity instead of popping this fragment.
        view?.findViewById<Toolbar>(R.id.fragment_toolbar)?.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Only SUCCESS writes the timer text, so LOADING and ERROR leave the last shown value in
     * place.
     */
    private fun handleEngineRunningTime(resource: Resource<String>) {
        when (resource.status) {
            Status.SUCCESS -> tvEngineTimer.text = resource.data
            Status.LOADING -> Unit
            Status.ERROR -> resource.data
        }
    }

    /**
     * The label is set whenever SUCCESS carries data. The colour styling is skipped while the
     * fragment has no context.
     */
    private fun handleAirConditionStatus(resource: Resource<AirConditionerCompositeStatus>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    tvAirStatus.text = it.statusLabel
                }

                val context = context
                context?.let {
                    resource.data?.let {
                        // On uses the unlock background with black text; off uses the lock
                        // background with white text.
                        if (it.isOn) {
                            tvAirStatus.setBackgroundResource(R.drawable.background_status_remote_unlock)
                            tvAirStatus.setTextColor(ContextCompat.getColor(context, R.color.black))
                        } else {
                            tvAirStatus.setBackgroundResource(R.drawable.background_status_remote_lock)
                            tvAirStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    }
                }
            }

            Status.LOADING -> Unit
            Status.ERROR -> Unit
        }
    }

    /**
     * On SUCCESS the status label and the button label both come from the composite status. The
     * timer animation plays while the engine is on and pauses otherwise.
     */
    private fun handleEngineStatus(resource: Resource<EngineCompositeStatus>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    tvEngineStatus.text = it.statusLabel
                    tvEngineStartStopLabel.text = it.engineButtonLabel

                    if (it.isOn) {
                        ivTimerAnimation.playAnimation()
                    } else {
                        ivTimerAnimation.pauseAnimation()
                    }
                }
            }

            Status.LOADING -> Unit
            Status.ERROR -> Unit
        }
    }

    /**
     * Shows the content. It is the only way out of the state set by showProgressBar.
     */
    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
        rootView.visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's layout space while the spinner shows.
        rootView.visibility = View.INVISIBLE
    }

    private fun subscribeViewModel() {
        viewModel.getEngineRunningTime().observe(this, Observer { resource ->
            handleEngineRunningTime(resource)
        })

        viewModel.getAirConditionerStatus().observe(this, Observer { resource ->
            handleAirConditionStatus(resource)
        })

        viewModel.getEngineStatus().observe(this, Observer { resource ->
            handleEngineStatus(resource)
        })

        // On SUCCESS, true hides the progress bar and false opens the air-con notice dialog. A
        // null value leaves the spinner showing. ERROR and any other status, LOADING included,
        // finish the activity.
        viewModel.isNotNeedShowInformationAirConSystem().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        if (it) {
                            hideProgressBar()
                        } else {
                            InformationAirConSystemStyleDialogFragment.newInstance().apply {
                                setTargetFragment(
                                    this@EngineControlFragment,
                                    EngineStartRequestCode.INFORMATION_AIR_CON_SYSTEM_STYLE.code
                                )

                            }.show(requireFragmentManager(), "InformationAirConSystemStyleDialogFragment")
                        }
                    }
                }
                Status.ERROR -> {
                    activity?.finish()
                }
                else -> {
                    activity?.finish()
                }
            }
        })
    }

    // RemoteService
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are routed by request code; each branch below handles one dialog or one remote
        // request.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == EngineStartRequestCode.INFORMATION_AIR_CON_SYSTEM_STYLE.code) {
            if (resultCode == Activity.RESULT_OK) {
                rootView.visibility = View.VISIBLE
                // The flag is recorded in the view model so the notice is treated as accepted, and
                // then the content is revealed.
                viewModel.setIsNotNeedShowInformationAirConSystem(true)
                hideProgressBar()
            } else {
                // Cancelling the air-con notice leaves the screen by finishing the activity.
                activity?.finish()
            }
        }

        else if (requestCode == EngineStartRequestCode.INFORMATION_LEGAL_REQUIREMENT.code) {
            if (resultCode == Activity.RESULT_OK) {
                // Only acceptance starts the engine; any other result is ignored silently.
                sendRequestEngineStart()
            }
        }

        else if (requestCode == EngineStartRequestCode.INFORMATION_AIR_CON_CONTROL.code) {
            if (resultCode == Activity.RESULT_OK) {
                // Confirming the air-con control dialog while the engine is on sends the stop
                // request.
                sendRequestEngineStop()
            }
        }


        // Engine start
        else if (requestCode == 1321) {
            // 1321 is the code sent by sendRequestEngineStart. On RESULT_OK a success snackbar
            // shows and the view model starts the engine; any other result shows the failure
            // banner only.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    SnackbarHelper.showWithColor(rootView, wording.getOrKey("banner_title_engine_start_success"), R.color.colorSuccess)
                    viewModel.startEngine()
                }
                else -> {
                    SnackbarHelper.showWithColor(rootView,  wording.getOrKey("banner_title_engine_start_failed"), R.color.colorError)
                }
            }
        }

        // Engine stop
        else if (requestCode == 1328) {
            // 1328 matches sendRequestEngineStop. On RESULT_OK it shows the stop success banner
            // and calls stopEngine; otherwise it shows the failure banner.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    SnackbarHelper.showWithColor(rootView, wording.getOrKey("banner_title_engine_stop_success"), R.color.colorSuccess)
                    viewModel.stopEngine()
                }
                else -> {
                    SnackbarHelper.showWithColor(rootView, wording.getOrKey("banner_title_engine_stop_failed"), R.color.colorError)
                }
            }
        }

    }

    private fun sendRequestEngineStart() {
        // This code must equal the start branch in onActivityResult, or the result goes unhandled.
        sendRequestEngineStartStop(1321)
    }

    private fun sendRequestEngineStop() {
        // This code must equal the stop branch in onActivityResult.
        sendRequestEngineStartStop(1328)
    }

    private fun sendRequestEngineStartStop(requestCode: Int) {
        val intent = Intent(context, RemoteServiceActivity::class.java)
        // The same code goes in as the remote_request extra and as the request code.
        // RemoteServiceActivity can read which action to perform, and its result comes back to the
        // matching branch.
        intent.putExtra("remote_request", requestCode)
        startActivityForResult(intent, requestCode)
    }
}
