/*
 * Shows an informational screen for HVAC scheduling: after injection it sets a layout whose
 * toolbar title comes from the wording map, then places HvacScheduleInfoFragment in the container.
 * It implements HasSupportFragmentInjector so that the hosted fragment can be injected.
 */
package com.accenture.myrenault.features.schedule.hvac

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import dagger.android.support.HasSupportFragmentInjector
import unnamed.HvacScheduleInfoFragment
import dagger.android.AndroidInjector
import unnamed.getOrKey
import unnamed.setupToolbar

class HvacInfoActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hvac_info)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(this, toolbar, wording.getOrKey("hvac_schedule_process_title"))

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            launchFragmentNow(HvacScheduleInfoFragment.newInstance(), "HvacInfoFragment")
        }
    }

    /**
     * commitNow runs the replace synchronously, so the fragment is attached before onCreate
     * returns; the tag lets it be looked up later.
     */
    private fun launchFragmentNow(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, tag).commitNow()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
}
