/*
 * Hosts the write-to-dealer form. After injection it sets the layout and a toolbar titled from the
 * wording map. It then reads the dealer bird id from the launching intent and adds a
 * WriteToDealerFragment built with it.
 */
package com.pelderio.help.ui.feature.writeToDealer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelderio.help.R
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import unnamed.ActivityBindingBase
import unnamed.ToolbarHelper
import unnamed.WriteToDealerFragment
import unnamed.getOrKey

class WriteToDealerActivity : AppCompatActivity(), HasSupportFragmentInjector {

    private var dealerBirdId = ""

    private lateinit var binding: ActivityBindingBase

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    override fun supportFragmentInjector() = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that wording and fragmentInjector are set before fragments
        // restored during that call ask for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_to_dealer)
        ToolbarHelper.setupToolbar(this, binding.toolbar, wording.getOrKey("contact_form_write_us"))

        // Retrieve the dealer bird id from the intent.
        dealerBirdId = intent.getStringExtra("DEALER_BIRD_ID")

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.write_to_dealer_container, WriteToDealerFragment.newInstance(dealerBirdId), "writeToDealerFragment")
                .commitNow()
        }
    }
}
