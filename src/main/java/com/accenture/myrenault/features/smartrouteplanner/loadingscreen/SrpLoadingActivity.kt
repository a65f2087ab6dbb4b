/*
 * Shows a loading screen while a route is requested for the current car between an origin and a
 * destination taken from the launching intent, together with its SrpParameters. On success it
 * passes the response and the same parameters to ItineraryActivity and closes itself. When input
 * is missing or the request fails, it hands result code 35505 and an error handler back to the
 * caller and closes. Injection must run before super.onCreate, and the view model is built from
 * the injected factory.
 */
package com.accenture.myrenault.features.smartrouteplanner.loadingscreen

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.itinerary.ItineraryActivity
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import com.pelderio.shared.facades.Status
import java.io.Serializable
import javax.inject.Inject
import renault.glue.kamareon.errorhandling.benomad.BenomadErrorEnum
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.CarViewModel3
import androidx.lifecycle.Observer
import unnamed.PreferencesManager
import unnamed.ResourceWithErrorHandler
import unnamed.RoutePlannerViewModel
import unnamed.SrpParameters
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey
import unnamed.screenView

class SrpLoadingActivity : BaseActivity() {

    private lateinit var viewModel: RoutePlannerViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, @JvmSuppressWildcards String>

    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    lateinit var carListCache: CarViewModel3

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected first because the factory, the wording map and the car cache are all
        // read later in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_srp_loading)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RoutePlannerViewModel::class.java)
        // Each extra is read as a generic Parcelable and then safe-cast, so an absent extra or one
        // of another type gives null instead of throwing.
        val parameters = intent.getParcelableExtra<Parcelable>(PARAMETERS_KEY) as? SrpParameters
        val origin = intent.getParcelableExtra<Parcelable>(ORIGIN_KEY) as? LatLng
        val destination = intent.getParcelableExtra<Parcelable>(DESTINATION_KEY) as? LatLng
        val car = carListCache.getCurrentCar()

        // All four inputs are required; if any one is null, no request is made and the caller gets
        // the generic error result.
        if (parameters != null && origin != null && destination != null && car != null ) {
            retrieveRoute(car = car,
                    origin = origin,
                    destination = destination,
                    parameters = parameters)
        } else {
            // onError calls finish(), but onCreate keeps running, so the text and the close
            // listener below are still set on an activity that is already finishing.
            onError(BenomadErrorEnum.GENERIC)
        }
        findViewById<TextView>(R.id.text).text = wording.getOrKey("srp_loading_message")
        findViewById<ImageView>(R.id.close_imageview).setOnClickListener {
            // Closing this way calls no setResult, so the caller gets whatever result was last
            // set, which is the default cancelled result unless onError ran.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        screenView("srp | loading page", "smart route planner")
    }

    private fun retrieveRoute(car: Car,
                              origin: LatLng,
                              destination: LatLng,
                              parameters: SrpParameters) {

        // The LiveData is observed with this activity as lifecycle owner. A null resource or null
        // status is ignored, and any status other than SUCCESS or ERROR falls to the empty branch
        // and leaves the screen as it is.
        viewModel.retrieveRoute(car, origin, destination, parameters).observe(
                this,
                Observer<ResourceWithErrorHandler<BenomadResponse>> { resource ->
                    resource?.let {
                        it.status?.let {
                            when (it) {
                                // A success with no data is treated as the generic error instead
                                // of opening the itinerary.
                                Status.SUCCESS -> if (resource.data != null) {
                                    startActivity(Intent(this, ItineraryActivity::class.java).apply {
                                        //Pass Itinerary with intent
                                        putExtra("Itinerary", resource.data)
                                        //pass parameter with intent
                                        putExtra("Parameter", parameters)
                                    })
                                    // Finishing removes the loading screen from the back stack, so
                                    // going back from the itinerary does not return here.
                                    finish()
                                } else onError(BenomadErrorEnum.GENERIC)

                                Status.ERROR -> onError(resource.errorHandler)

                                else -> {
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Reports a failure to the launching activity: the handler is cast to Serializable so it fits
     * in the extra, and a handler that does not implement Serializable throws ClassCastException
     * here. The caller has to match on 35505 to read the extra.
     */
    private fun onError(errorHandler: ErrorDisplayHandler) {
        val intent = Intent().apply {
            putExtra("benomad_error_handler", errorHandler as Serializable)
        }
        setResult(35505, intent)
        finish()
    }

    companion object {

        /**
         * These keys must be used by whoever starts this activity; onCreate reads the three extras
         * back with them.
         */
        const val PARAMETERS_KEY = "parameters_key"
        const val ORIGIN_KEY = "origin_latlng_key"
        const val DESTINATION_KEY = "destination_latlng_key"
    }
}
