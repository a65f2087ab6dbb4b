/*
 * Hosts the engine-start control screen and owns the activity-scoped EngineStartViewModel. The
 * view model is loaded on every onCreate and saved on every onStop. As HasSupportFragmentInjector,
 * it hands its dispatcher to fragments that inject themselves with AndroidSupportInjection.
 */
package com.accenture.myrenault.features.enginestart.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.Konfig

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject
import javax.inject.Named

import dagger.android.AndroidInjection
import unnamed.AppDatabases
import unnamed.BaseActivity
import unnamed.EngineStartViewModel
import dagger.android.support.HasSupportFragmentInjector
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class EngineStartControlPageActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Child fragments calling AndroidSupportInjection.inject reach this dispatcher when no parent
     * fragment supplies one.
     */
    override fun supportFragmentInjector() = fragmentInjector

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var appCleaner: AppDatabases
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var konfig: Konfig
    @Inject
    @field:Named("wording")
    lateinit var wording: Map<String, String>



    lateinit var viewModel: EngineStartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so fragments restored during super.onCreate can
        // already be injected.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_engine_start_control)

        // Scoped to the activity, so the instance survives rotation, and load() runs again on each
        // recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(EngineStartViewModel::class.java)
        viewModel.load()

    }

    override fun onStop() {
        super.onStop()
        // Saving on every onStop persists state each time the screen leaves the foreground.
        viewModel.save()
    }


}
