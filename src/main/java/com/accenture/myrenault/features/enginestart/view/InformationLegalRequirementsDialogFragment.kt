/*
 * Shows a full-screen dialog that cannot be cancelled and pages through legal requirement texts,
 * then reports to its target fragment whether the user finished or closed it. Injection runs in
 * onAttach, onCreateView inflates the binding and gets the view model, and onViewCreated then sets
 * up the toolbar, texts, subscription, pager and listeners in that order. subscribeViewModel must
 * run before initPager, because it creates the adapter that initPager attaches and that lateinit
 * field would otherwise throw. The adapter's do-not-show flag is filled from the view model and
 * written back to it when Done is pressed.
 */
package com.accenture.myrenault.features.enginestart.view

import android.app.Activity
import dagger.android.support.HasSupportFragmentInjector
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.fragment_information_legal_requirements_style.*
import dagger.android.AndroidInjector
import unnamed.BaseDialogFragment2
import androidx.databinding.DataBindingUtil
import unnamed.EngineStartViewModel
import dagger.android.support.AndroidSupportInjection
import unnamed.LegalRequirementsPagerAdapter
import unnamed.PagerDialogBinding
import unnamed.ToolbarHelper2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import unnamed.getOrKey
import unnamed.getProviderResource

class InformationLegalRequirementsDialogFragment : BaseDialogFragment2(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @field:[Inject Named("wording")]
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: EngineStartViewModel

    lateinit var binding: PagerDialogBinding

    lateinit var pagerAdapter: LegalRequirementsPagerAdapter

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, given a full-screen theme; with cancelling off, back
        // and outside taps do nothing, so the two buttons are the only ways out.
        setStyle(0, R.style.FullScreenDialogStyle)
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        // Injection comes before super so the injected fields, including the child fragment
        // injector, exist before the base class restores any fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information_legal_requirements_style, container, false)
        viewModel = getProviderResource(viewModelFactory).provider.get(EngineStartViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun setToolbar() {
        ToolbarHelper2.setFragmentToolbar(this, view?.findViewById<Toolbar>(R.id.fragment_toolbar), wording.getOrKey("engine_start_lr_screen_title"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        initWordings()
        subscribeViewModel()
        initPager()
        initListeners()
    }

    private fun initPager() {
        pager.adapter = pagerAdapter
        // Null items give an indicator size of 0.
        pagerIndicator.pagerSize = pagerAdapter.items?.size ?: 0
        pager.addOnPageChangeListener(pagerIndicator)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // With 3 items, Done turns on when position 2 is selected; with null or empty items
            // the target is -1, so this never fires. No branch turns Done off again.
            override fun onPageSelected(position: Int) {
                // The done button becomes available once the last page is shown
                if (position == (pagerAdapter.items?.size ?: 0) - 1) {
                    tvDone.isEnabled = true
                }
            }
        })
    }

    private fun initWordings() {
        tvDone.text = wording.getOrKey("engine_start_lr_button_done")
    }

    private fun initListeners() {
        // The toolbar close button reports RESULT_CANCELED with the host activity's intent as data
        // and does not save the do-not-show choice.
        app_bar.findViewById<ImageButton>(R.id.right_button).setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
            dismiss()
        }
        // Done saves the adapter's current do-not-show choice before reporting RESULT_OK. If there
        // is no target fragment, nothing is reported but the dialog still closes.
        tvDone.setOnClickListener {
            viewModel.setIsNotNeedShowInformationLegalRequirements(pagerAdapter.isDoNotShow)
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity?.intent)
            dismiss()
        }
    }

    private fun subscribeViewModel() {
        pagerAdapter = LegalRequirementsPagerAdapter(wording)
        // Observing with viewLifecycleOwner ties the observer to this view; each emitted value
        // overwrites the adapter's flag.
        viewModel.isNotNeedShowInformationLegalRequirements().observe(viewLifecycleOwner, Observer {
            pagerAdapter.isDoNotShow = it
        })
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): InformationLegalRequirementsDialogFragment = InformationLegalRequirementsDialogFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
