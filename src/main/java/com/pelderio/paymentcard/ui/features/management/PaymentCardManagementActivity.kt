/*
 * Hosts a single fragment inside a toolbar screen. It injects its dependencies and titles the
 * toolbar from an injected wording map. On first creation only, it puts a
 * PaymentCardManagementFragment into the container, built from two boolean intent extras. It also
 * hands its injected dispatcher to fragments that ask for injection.
 */
package com.pelderio.paymentcard.ui.features.management

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelderio.paymentcard.R
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import dagger.android.support.HasSupportFragmentInjector
import unnamed.PaymentCardManagementFragment
import unnamed.getOrKey
import unnamed.setupToolbar

internal class PaymentCardManagementActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that fragmentInjector is set before any restored
        // fragment is recreated and requests injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_card_management)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        this.setupToolbar(toolbar, wording.getOrKey("profile_infos_fields_manage_creditCard"))
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState === null) {
            // Both extras fall back to false when the intent lacks them.
            launchFragmentNow(PaymentCardManagementFragment.newInstance(
                intent.getBooleanExtra("is_vehicle_electric", false),
                intent.getBooleanExtra("redirect_from_add_card_success", false)
            ))
        }
    }

    private fun launchFragmentNow(fragment: Fragment) {
        // Uses replace with a fixed tag, so any fragment already in the container is swapped out.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, "PaymentCardManagementFragment")
            .commit()
    }

    companion object
}
