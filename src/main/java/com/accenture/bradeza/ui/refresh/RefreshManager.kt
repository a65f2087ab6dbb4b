/*
 * Coordinates refreshing every registered Refreshable so that all of them start only after one
 * shared token request succeeds, and reports progress to an optional RefreshListener. register and
 * unregister keep the list and tell the listener whether anything can be refreshed. refresh
 * publishes the token request, subscribes each refreshable to it, then connects it so the request
 * runs once. A refreshable leaves the ongoing list when its own observables emit or fail, and the
 * listener is told the refresh ended once that list is empty. All subscriptions share one
 * CompositeDisposable, so cancel and the ON_DESTROY clear drop all pending work.
 */
package com.accenture.bradeza.ui.refresh

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.functions.Consumer
import unnamed.RxSchedulers
import unnamed.WiredTokenProvider

class RefreshManager : LifecycleObserver {

    /**
     * Must be assigned before refresh is called; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gigyaRepository: WiredTokenProvider

    private val refreshables: MutableList<Refreshable> = mutableListOf()

    @get: Synchronized
    /**
     * Refreshables still working in the current cycle; a new refresh starts only while this is
     * empty, so it also acts as the in-progress flag.
     */
    private val ongoingRefreshables: MutableList<Refreshable> = mutableListOf()

    var refreshListener: RefreshListener? = null

    private val disposables = CompositeDisposable()

    fun register(refreshable: Refreshable) {
        refreshables.add(refreshable)

        refreshListener?.onRefreshableChanged(refreshables.size > 0)
    }

    fun unregister(refreshable: Refreshable) {
        refreshables.remove(refreshable)

        refreshListener?.onRefreshableChanged(refreshables.size > 0)

        ongoingRefreshables.remove(refreshable)
    }

    fun refresh(forced: Boolean = false) {
        // Calls made while nothing is registered or while a cycle is still running are ignored,
        // not queued.
        if (refreshables.isNotEmpty() && ongoingRefreshables.isEmpty()) {
            refreshListener?.onRefreshStarted()

            // Shared token source: every refreshable waits for the same token request
            val gigyaToken = gigyaRepository.getGigyaToken().compose(RxSchedulers.applySchedulers()).publish()

            // This subscriber only handles token failure: every ongoing refreshable gets the
            // error, the list is emptied and the listener hears onRefreshEnded.
            disposables.add(gigyaToken.subscribe(object : Consumer<String> {
                override fun accept(t: String?) { }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    ongoingRefreshables.forEach {
                        it.onRefreshError(t!!)
                    }

                    ongoingRefreshables.clear()

                    refreshListener?.onRefreshEnded()
                }
            }))

            // Takes the refreshables registered at this moment; ones registered later are not part
            // of this cycle.
            ongoingRefreshables.addAll(refreshables)

            ongoingRefreshables.forEach { refreshable ->
                disposables.add(gigyaToken.subscribe(object : Consumer<String> {
                    override fun accept(t: String?) {
                        val observables = refreshable.refresh(forced)

                        // A refreshable with nothing to load finishes at once, so only
                        // refreshables that return observables keep the cycle open.
                        if (observables.isEmpty()) {
                            ongoingRefreshables.remove(refreshable)

                            checkRefresh()
                        }

                        observables.forEach {
                            // The first emission or error from any of its observables removes the
                            // refreshable; later ones repeat a removal that changes nothing.
                            this@RefreshManager.disposables.add(it.subscribe(object : Consumer<Any> {
                                override fun accept(t: Any?) {
                                    ongoingRefreshables.remove(refreshable)

                                    checkRefresh()
                                }
                            }, object : Consumer<Throwable> {
                                override fun accept(t: Throwable?) {
                                    ongoingRefreshables.remove(refreshable)

                                    checkRefresh()
                                }
                            }))

                            // Connecting after subscribing means the subscriber is attached before
                            // the source starts, so the first emission is not missed.
                            this@RefreshManager.disposables.add(it.connect())
                        }
                    }
                }, object : Consumer<Throwable> {
                    // Token errors are handled by the first subscriber above, so these ignore
                    // them.
                    override fun accept(t: Throwable?) { }
                }))

                refreshable.onRefreshStarted()
            }

            // The token request starts only here, after every subscriber is attached.
            disposables.add(gigyaToken.connect())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        cancel()

        refreshables.clear()
    }

    fun cancel() {
        // CompositeDisposable.clear disposes everything yet leaves the container usable for later
        // refresh calls.
        disposables.clear()

        if (ongoingRefreshables.isNotEmpty()) {
            ongoingRefreshables.clear()

            refreshListener?.onRefreshCancelled()
        }
    }

    private fun checkRefresh() {
        // Runs after each removal; onRefreshEnded fires only for the removal that empties the
        // list.
        if (ongoingRefreshables.isEmpty()) {
            refreshListener?.onRefreshEnded()
        }
    }

    interface Refreshable {
        /**
         * The manager subscribes to and connects the returned observables itself; an empty list
         * means nothing to wait for.
         */
        fun refresh(forced: Boolean): List<ConnectableObservable<*>>
        fun onRefreshStarted()
        fun onRefreshError(t: Throwable)
    }

    interface RefreshListener {
        fun onRefreshableChanged(refreshEnabled: Boolean)
        fun onRefreshStarted()
        fun onRefreshEnded()
        fun onRefreshCancelled()
    }
}
