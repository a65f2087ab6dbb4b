/*
 * Runs a four-step PIN setup flow in one container. It swaps step fragments there and keeps the
 * breadcrumb toolbar in line with the fragment on screen. onCreate adds step one only on a fresh
 * start. After that, callers move through the flow with changeFragment and leave it with
 * goBackToMainActivity, which opens MainActivity with the activities above it cleared.
 */
package com.accenture.myrenault.features.initpin

import android.content.Intent
import javax.inject.Inject
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import dagger.android.DispatchingAndroidInjector
import unnamed.BaseActivity
import unnamed.BaseCarFragment
import unnamed.CarViewModel3
import androidx.databinding.DataBindingUtil
import dagger.android.support.HasSupportFragmentInjector
import unnamed.InitPinStep2Fragment
import unnamed.InitPinStep3Fragment
import unnamed.InitPinStep4Fragment
import unnamed.InitPinStepOneFragment
import unnamed.ToolbarBreadCrumbBinding
import unnamed.ToolbarHelper
import dagger.android.AndroidInjection
import unnamed.getOrKey
import unnamed.replaceFragment

@Suppress("TooManyFunctions")
class InitPinActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var carListCache: CarViewModel3

    private lateinit var binding: ToolbarBreadCrumbBinding
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields and the fragment injector
        // are set when the base class and any restored fragments start.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_init_pin)
        if (carListCache.isElectric())
            binding.breadCrumb.setBlue()
        ToolbarHelper.setup(this, binding.toolbar, wording.getOrKey("pin_code_page_title"))
        binding.toolbar.setNavigationOnClickListener {
            goBackToMainActivity()
        }
        // On recreation the fragment manager restores the current step, so adding step one again
        // would stack a second fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, getFragmentByPage(1))
                .commit()
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * The breadcrumb takes its value from the created fragment, not from step, so a step outside 1
     * to 4 shows step one's value.
     */
    fun changeFragment(step: Int, args: Bundle? = null) {
        val fragment = getFragmentByPage(step)
        // With null args, the new fragment keeps the arguments it was built with.
        if (args != null) {
            fragment.arguments = args
        }
        replaceFragment(fragment, R.id.container)
        binding.breadCrumb.setStep(fragment.getStepValue())
    }

    fun goBackToMainActivity(isSuccess: Boolean = false) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // The extra is set only on success, so the toolbar's back button opens MainActivity
        // without it.
        if (isSuccess) {
            intent.putExtra("from_intent_extra", "init_pin_code")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Each call builds a new instance, and any other number, such as 0 or 5, falls back to step
     * one.
     */
    private fun getFragmentByPage(currentPage: Int): BaseCarFragment = when (currentPage) {
        1 -> InitPinStepOneFragment()
        2 -> InitPinStep2Fragment()
        3 -> InitPinStep3Fragment()
        4 -> InitPinStep4Fragment()
        else -> InitPinStepOneFragment()
    }

    override fun supportFragmentInjector() = fragmentInjector
}
