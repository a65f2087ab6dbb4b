/*
 * A place search screen: the user types a query, the view model turns it into result items for the
 * list, and picking an item resolves it to a saved entity whose coordinates, primary text and
 * place id go back to the caller as the activity result. Text edits flow from the edit field into
 * SearchViewModel.onInputStateChanged, and results come back through searchUiModelsRes into the
 * adapter. A location listener connects on resume and disconnects on stop or after its first
 * position update, which is passed to the view model. Rx subscriptions for selection and
 * recent-item deletion share one CompositeDisposable, cleared on destroy.
 */
package com.accenture.myrenault.features.navigation.search

import unnamed.Event
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.utils.MRLocationListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.PlaceSearchAdapter
import unnamed.BaseActivity
import unnamed.BaseObserver
import unnamed.CompletableCallback
import unnamed.FragmentSearchBinding
import com.google.android.gms.location.SettingsClient
import unnamed.LocationEvent
import unnamed.LocationUpdateEvent
import unnamed.PlaceItemListener
import unnamed.RxSchedulers
import unnamed.SearchEntity
import unnamed.SearchItem
import unnamed.SearchViewModel
import unnamed.forcingTopScrollAfterInsertion
import unnamed.screenView
import unnamed.showErrorMessage
import unnamed.toGmsLatLng

class SearchActivity : BaseActivity(), View.OnClickListener, PlaceItemListener {
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Nullable because it is built in onCreate after injection; the lifecycle callbacks reach it
     * through safe calls.
     */
    private var locationListener: MRLocationListener? = null
    @Inject lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var binding: FragmentSearchBinding

    /**
     * Holds the subscriptions from onPlaceClick and onDeleteIconClick so onDestroy can drop them
     * together.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lookups for keys that are missing return null, which the hint and error message then receive
     * as is.
     */
    @Inject lateinit var wording: Map<String, String>


    private val locationEventObserver = Observer<Event<LocationEvent>> {
        handleLocationEvent(it)
    }

    /**
     * The activity passes itself as the PlaceItemListener, so adapter clicks arrive in
     * onPlaceClick and onDeleteIconClick.
     */
    private val placeAdapter: PlaceSearchAdapter by lazy { PlaceSearchAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the view model factory, wording and location
        // client are set before anything below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The view model must exist before initViews, because the TextWatcher registered there
        // calls it on every edit.
        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        initViews()
        subscribeUi()

        // Restore input and hint after a short delay, once the activity is at least created
        Handler().postDelayed({
            // isAtLeast(CREATED) is false only for INITIALIZED and DESTROYED, so an activity
            // destroyed within the 200 ms delay skips the restore.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                initData(savedInstanceState)
            }
        }, 200)

        // The observer is bound to this activity's lifecycle, so location events are delivered
        // only while it is active.
        locationListener = MRLocationListener(this, wording, fusedLocationClient, SettingsClient(this)).apply {
            locationEventData.observe(this@SearchActivity, locationEventObserver)
        }
    }

    private fun initData(savedInstanceState: Bundle?) {

        // We also try to get data from the Activity Intent

        val extraInputText = when {
            // Saved state wins over the intent extra. onSaveInstanceState always writes both keys,
            // so after any recreation the caller's initial text and hint are ignored in favour of
            // what was on screen.
            savedInstanceState != null && savedInstanceState.containsKey("com:renault:navigation:saved-input-text") -> savedInstanceState.getString("com:renault:navigation:saved-input-text")
            else -> intent?.getStringExtra("com:renault:navigation:input-extra-arg")
        }

        val extraHintText = when {
            savedInstanceState != null && savedInstanceState.containsKey("com:renault:navigation:saved-hint-text") -> savedInstanceState.getString("com:renault:navigation:saved-hint-text")
            else -> intent?.getStringExtra("com:renault:navigation:hint-extra-arg")
        }

        if (extraHintText != null) {
            binding.searchEditText.hint = extraHintText
        } else {
            // Used when neither saved state nor the intent supplies a hint.
            binding.searchEditText.hint = wording["srp_departure_placeholder"]
        }

        // setText fires the TextWatcher and therefore a search. A saved empty string is not null,
        // so it also takes this branch; only an absent value calls clearConstraint.
        if (extraInputText != null) {
            binding.searchEditText.setText(extraInputText)
        } else {
            searchViewModel.clearConstraint()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("com:renault:navigation:saved-input-text", binding.searchEditText.text.toString())
        outState.putString("com:renault:navigation:saved-hint-text", binding.searchEditText.hint.toString())

        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // RESULT_CANCELED lets the caller tell a dismissal apart from RESULT_OK (a chosen place)
        // and result code 3 (a failed lookup).
        setResult(RESULT_CANCELED)

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Connected on resume but disconnected on stop or after the first fix, so each return to
        // the screen can request a fresh position.
        locationListener?.connectListener()
    }

    override fun onStart() {
        super.onStart()
        screenView("nav | destination selection", "Navigation".lowercase())
    }

    override fun onStop() {
        super.onStop()
        locationListener?.disconnectListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing pending subscriptions keeps their callbacks from touching the binding or
        // finishing the activity after destruction.
        compositeDisposable.clear()
    }

    private fun initViews() {
        // The home button goes through onBackPressed, so it also returns RESULT_CANCELED.
        binding.searchHomeButton.setOnClickListener { onBackPressed() }

        binding.listSearch.apply {
            addItemDecoration(DividerItemDecoration(this@SearchActivity, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            setAdapter(placeAdapter)
        }
        binding.listSearch.forcingTopScrollAfterInsertion()

        binding.clearButton.setOnClickListener(this)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                "afterTextChanged triggered: $s"

                // Runs for user typing and for programmatic changes alike, including the restore
                // in initData and the clear button.
                searchViewModel.onInputStateChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
        binding.searchEditText.requestFocus()
    }

    private fun subscribeUi() {

        searchViewModel.hasConstraint.observe(this@SearchActivity, Observer{
            // Both null and false hide the clear button.
            binding.clearButton.visibility = if(it == true) View.VISIBLE else View.GONE
        })

        searchViewModel.searchUiModelsRes.observe(this@SearchActivity, Observer {
            val data = it?.data
            // A null resource and null or empty data both empty the list; only non-empty data
            // replaces the adapter contents.
            when {
                it == null -> placeAdapter.clear()
                data.isNullOrEmpty() -> placeAdapter.clear()
                else -> placeAdapter.setData(data)
            }

            // Errors are only logged here, never shown. A MultiThrowableException has each inner
            // throwable logged separately.
            when (val t = it?.throwable) {
                is Resource.MultiThrowableException -> {
                    t.throwables.forEach { AppLogger.log(Log.DEBUG, it) }
                }
                null -> {
                }
                else -> AppLogger.log(Log.DEBUG, t)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting an empty string passes through the TextWatcher, so the view model sees the
            // empty input.
            R.id.clearButton -> binding.searchEditText.setText("")
            else -> { // Ignore
            }
        }
    }

    override fun onPlaceClick(searchUiModel: SearchItem) {
        // Each emission updates the loading state, and a successful resolution ends the activity.
        // Example: LOADING shows the spinner, then SUCCESS with data hides it, sets RESULT_OK and
        // finishes.
        compositeDisposable.add(
                searchViewModel.getUiModelAction(searchUiModel)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(object : BaseObserver<Resource<SearchEntity>>() {
                            override fun onComplete() {
                                binding.setLoading(false)
                            }

                            override fun onNext(r: Resource<SearchEntity>) {
                                binding.setLoading(r.status == Status.LOADING)

                                val firebaseSavedModel = r.data
                                when {
                                    // SUCCESS with null data matches neither branch, so the screen
                                    // stays open with loading cleared.
                                    r.status == Status.SUCCESS && firebaseSavedModel != null -> {
                                        Intent().apply {
                                            putExtra("com:renault:navigation:lat-lng", LatLng(firebaseSavedModel.latitude, firebaseSavedModel.longitude))
                                            putExtra("com:renault:navigation:primary-text", firebaseSavedModel.primaryText)
                                            putExtra("com:renault:navigation:google-place-id", firebaseSavedModel.googlePlaceId)

                                            setResult(RESULT_OK, this)
                                        }

                                        this@SearchActivity.finish()
                                    }

                                    // A resource error leaves the activity open with a message;
                                    // only a stream error (onError) finishes it.
                                    r.status == Status.ERROR && r.throwable != null -> showErrorMessage(binding.root, wording["navigation_address_error"])
                                }
                            }

                            override fun onError(e: Throwable) {
                                binding.setLoading(false)

                                Intent().apply {
                                    putExtra("com:renault:navigation:error-msg", e.message)
                                    // Result code 3 carries the throwable's message under the
                                    // error-msg extra for the caller.
                                    setResult(3, this)
                                }
                                this@SearchActivity.finish()
                            }
                        })
        )
    }

    override fun onDeleteIconClick(modelPosition: Int, recentUiModel: SearchItem.RecentSearchItem) {
        compositeDisposable.add(
                searchViewModel.deleteRecentModel(recentUiModel)
                    .compose(RxSchedulers.applySchedulersCompletable())
                    .subscribeWith(object : CompletableCallback() {
                        override fun onComplete() {
                            // The item is removed by equality, but the notification uses the
                            // position captured when the icon was clicked. notifyItemRemoved runs
                            // only if the item was still present.
                            if (placeAdapter.getData().remove(recentUiModel)) {
                                placeAdapter.notifyItemRemoved(modelPosition)
                            }
                        }

                        override fun onError(e: Throwable) {
                            showErrorMessage(binding.root, "Error during database delete.")
                        }
                    })
        )
    }

    private fun handleLocationEvent(event: Event<out LocationEvent>) {
        // Any content other than a LocationUpdateEvent, including null, is ignored.
        when (val content = event.getContentIfNotHandled()) {
            is LocationUpdateEvent -> handleNewPosition(content)
            else -> {}
        }
    }

    private fun handleNewPosition(locationUpdateEvent: LocationUpdateEvent) {
        searchViewModel.locationChanged(locationUpdateEvent.location.toGmsLatLng())
        // Disconnecting after the first fix gives the view model one location per connection; the
        // next onResume reconnects.
        locationListener?.disconnectListener()
    }

    companion object
}
