/*
 * Hands out the app's schedulers. scheduler, mainThread and ui all return the same main-thread
 * scheduler, and io and networkScheduler both return the shared io pool, so each group is
 * interchangeable.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app's Rx chains run on: network and disk work on the io pool, results on
 * the Android main thread.
 */
object SchedulerProvider {

    /** Where results are delivered: the main thread. */
    @JvmStatic
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /** Where network calls are made. */
    @JvmStatic
    fun networkScheduler(): Scheduler = Schedulers.io()
}
