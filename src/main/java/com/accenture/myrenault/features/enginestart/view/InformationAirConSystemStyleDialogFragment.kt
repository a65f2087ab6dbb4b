/*
 * Shows a full-screen, non-cancelable dialog that pages through air-con system style explanations
 * built from the wording map. A page indicator follows the pager, and the confirm button is
 * enabled once the last page is selected. Each of the two buttons reports a result to the target
 * fragment through onActivityResult and then dismisses the dialog: RESULT_CANCELED for the
 * toolbar's right button and RESULT_OK for confirm. onViewCreated sets the title, button text,
 * pager and listeners, in that order, after injection in onAttach has filled the factory and
 * wording map.
 */
package com.accenture.myrenault.features.enginestart.view

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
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
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject
import javax.inject.Named

import unnamed.AirConSystemPagerAdapter
import unnamed.BaseDialogFragment2
import androidx.databinding.DataBindingUtil
import unnamed.EngineStartViewModel
import dagger.android.support.AndroidSupportInjection
import unnamed.PagerFragmentBinding
import unnamed.ToolbarHelper2
import androidx.lifecycle.ViewModelProvider
import unnamed.getOrKey
import unnamed.getProviderResource

class InformationAirConSystemStyleDialogFragment : BaseDialogFragment2() {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: PagerFragmentBinding
    lateinit var viewModel: EngineStartViewModel

    @field:Named("wording")
    @Inject
    lateinit var wording: Map<String, String>

    fun supportFragmentInjector(): dagger.android.AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, and the theme makes the dialog full screen.
        setStyle(0, R.style.FullScreenDialogStyle)
        // Back presses and outside taps do not close the dialog, so it closes only through the two
        // buttons, and each of them reports a result first.
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog framework attaches the root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_information_air_con_system_style,
            container,
            false
        )
        // Uses the injected factory, so this depends on onAttach having injected it.
        viewModel = getProviderResource(viewModelFactory).provider.get(EngineStartViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun setToolbar() {
        view?.findViewById<Toolbar>(R.id.fragment_toolbar).also {
            ToolbarHelper2.setFragmentToolbar(
                fragment = this,
                toolbar = it,
                titleTxt = wording.getOrKey("engine_start_onboarding_title")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        initWordings()
        initPager()
        initListeners()
    }

    private fun initPager() {
        // The adapter takes the whole wording map to build its pages.
        val adapter = AirConSystemPagerAdapter(wording)
        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        // A null item list counts as zero pages.
        requireView().findViewById<ViewPagerPageIndicator>(R.id.pagerIndicator).pagerSize = adapter.items?.size ?: 0
        // The indicator is itself a page-change listener, so adding it keeps the highlighted dot
        // in step with the pager.
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(
            requireView().findViewById<ViewPagerPageIndicator>(
                R.id.pagerIndicator
            )
        )
        // The confirm button is enabled once the last page has been reached
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // With three items the target index is 3 - 1 = 2, so selecting page 2 enables
                    // the button. With null items the target is -1, which never matches. Nothing
                    // disables the button again, so going back to earlier pages leaves it enabled.
                    if (position == (adapter.items?.size ?: 0) - 1) {
                        requireView().findViewById<MyrRoundedButton>(R.id.tvUnderstood)
                                .isEnabled = true
                    }
                }
            }
        )
    }

    private fun initWordings() {
        requireView().findViewById<MyrRoundedButton>(R.id.tvUnderstood)
                .text = wording.getOrKey("engine_start_onboarding_button_title")
    }

    private fun initListeners() {
        // The close button is looked up inside app_bar, which scopes the right_button id to the
        // toolbar layout.
        requireView().findViewById<View>(R.id.app_bar)
                .findViewById<ImageButton>(R.id.right_button)
                .setOnClickListener {
                    // If no target is set, no result is delivered, but the dialog is still
                    // dismissed. The activity's intent is passed as the result data. When
                    // EngineControlInformationFragment opens this dialog, targetRequestCode is 0.
                    targetFragment?.onActivityResult(targetRequestCode, RESULT_CANCELED, activity?.intent)
                    dismiss()
                }

        // The confirm button is the only path that reports RESULT_OK.
        requireView().findViewById<MyrRoundedButton>(R.id.tvUnderstood).setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, activity?.intent)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ): InformationAirConSystemStyleDialogFragment =
                InformationAirConSystemStyleDialogFragment()
    }
}
