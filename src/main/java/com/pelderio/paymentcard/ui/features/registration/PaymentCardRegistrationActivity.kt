/*
 * Hosts the card registration navigation graph and serves as the PaymentCardNavigator its
 * fragments call when done. onCreate reads the launching intent's extras, may show a car-added
 * snackbar, and passes the electric flag to the graph as start arguments. navigate then finishes
 * with a result code per action, first opening the card management screen when the intent asked
 * for it.
 */
package com.pelderio.paymentcard.ui.features.registration

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.features.management.PaymentCardManagementActivity
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.AppBarToolbarBinding
import unnamed.BaseActivity
import dagger.android.support.HasSupportFragmentInjector
import unnamed.PaymentCardNavigator
import unnamed.SnackbarHelper
import unnamed.getOrKey

class PaymentCardRegistrationActivity : BaseActivity(), PaymentCardNavigator, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Fragments find their injector here, which is how AndroidSupportInjection in the fragments
     * gets its members.
     */
    override fun supportFragmentInjector() = fragmentInjector

    lateinit var binding: AppBarToolbarBinding
    var isVehicleElectric: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so fragments restored by super can already be injected
        // and wording is ready.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_card_registration)

        // Only an explicit true shows the message; missing extras or key give no snackbar.
        if(this.intent.extras?.getBoolean("vehicle_added") == true)
             // Uses binding.root, so it must follow setContentView.
             displayCarAddedSuccess()

        isVehicleElectric = this.intent?.extras?.getBoolean("is_vehicle_electric") ?: false

        setSupportActionBar(binding.toolbar)
        val navController = findNavController(R.id.navHost)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.payment_card_registration_graph)
        val args = Bundle()
        // The start destination receives the electric flag under this key as its argument.
        args.putBoolean("is_vehicle_electric", isVehicleElectric)
        navController.setGraph(navGraph, args)
        setupActionBarWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.title = wording.getOrKey("pairing_ze_add_creditCard_title")
            if (destination.id == navGraph.startDestination)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun displayCarAddedSuccess(){
        SnackbarHelper.showSuccessMessage(binding.root, wording.getOrKey("add_car_success_popup_subtitle"))
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.navHost)
        val navigateUp = navController.navigateUp()
        // When the controller cannot go up, as at the start destination, back handling runs
        // instead, yet false is still returned.
        if (!navigateUp) onBackPressed()
        return navigateUp
    }

    override fun navigate(actionType: NavigationActionType) {
        when (actionType) {
            NavigationActionType.DONE -> {
                // A redirect opens card management with success and electric flags, and the
                // activity still sets its result and finishes.
                if(this.intent.extras?.getBoolean("redirect_to_cards_on_success") == true) {
                    val intent = Intent(this, PaymentCardManagementActivity::class.java )
                    intent.putExtra("redirect_from_add_card_success", true)
                    intent.putExtra("is_vehicle_electric", isVehicleElectric)
                    startActivity(intent)
                }
                // DONE and CANCEL finish with different result codes so the launcher can tell them
                // apart.
                this.setResult(5834)
                finish()
            }
            NavigationActionType.CANCEL -> {
                this.setResult(4321)
                finish()
            }
        }
    }

    companion object
}
