/*
 * Runs in-app updates for one activity through Play Core, driven by the activity's lifecycle. On
 * create it fetches update info and starts an immediate or a flexible flow. The choice depends on
 * update availability and on remote config thresholds compared with this build's version code. On
 * resume it fetches the info again to offer installing an update that has already downloaded. Each
 * Play Core task is wrapped as an RxJava Single kept in one CompositeDisposable, and the activity
 * must forward its results to handleActivityResult.
 */
package com.accenture.myrenault.activities

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.accenture.myrenault.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import unnamed.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import androidx.core.content.ContextCompat
import com.google.android.play.core.install.InstallStateUpdatedListener
import androidx.lifecycle.LifecycleObserver
import com.google.android.play.core.tasks.OnFailureListener
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.tasks.OnSuccessListener
import unnamed.RemoteConfig
import unnamed.RxSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.google.android.play.core.tasks.Task
import unnamed.getOrKey

class MyrAppUpdateManager @JvmOverloads constructor(
    private val activity: BaseActivity,
    private val appUpdateManager: AppUpdateManager,
    private val remoteConfig: RemoteConfig,
    private val wording: Map<String, String>,
    private val flexibleUpdateAllowed: Boolean = true
) : LifecycleObserver {

    companion object {
        /**
         * Request codes passed to startUpdateFlowForResult; only the immediate one is checked in
         * handleActivityResult.
         */
        private const val CHECK_FOR_FLEXIBLE_UPDATE_CODE = 1317
        private const val CHECK_FOR_IMMEDIATE_UPDATE_CODE = 1316
    }

    private val disposables = CompositeDisposable()

    /**
     * Only startFlexibleUpdate registers this listener, and it removes itself once the download
     * reaches a final status, so each registration shows the snackbar at most once.
     */
    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener {
        when (it?.installStatus()) {
            // downloaded
            11 -> {
                showInstallSnackbar()
                appUpdateManager.unregisterListener(installStateListener)
            }
            // failed or canceled
            5, 6 -> appUpdateManager.unregisterListener(installStateListener)
        }
    }

    init {
        // An observer added after onCreate still receives the lifecycle events it missed up to the
        // current state, so checkForUpdate runs even when this object is built late.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun checkForUpdate() {
        // The work happens in doOnSuccess and the success consumer is empty; errors go to
        // UpdateErrorSink, so a failed lookup starts no flow.
        disposables.add(Single.create(AppUpdateInfoSource(appUpdateManager.appUpdateInfo))
            .compose(RxSchedulers.applySchedulersSingle())
            .doOnSuccess(Consumer { checkUpdateAvailability(it) })
            .subscribe(Consumer { }, UpdateErrorSink))
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun checkForInstallDownloaded() {
        // The lookup repeats on every resume, so an update that has already downloaded gets the
        // install snackbar even without the listener.
        disposables.add(Single.create(AppUpdateInfoSource(appUpdateManager.appUpdateInfo))
            .compose(RxSchedulers.applySchedulersSingle())
            .doOnSuccess(Consumer { checkInstallStatus(it) })
            .subscribe(Consumer { }, DownloadErrorSink))
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun release() {
        // clear disposes pending lookups so their callbacks no longer reach a destroyed activity,
        // while the container stays usable.
        disposables.clear()
        // Unregisters here as well, in case a flexible download never reached a final status.
        appUpdateManager.unregisterListener(installStateListener)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        // Cancelling an immediate update closes the activity and removes its task; results for the
        // flexible request code are ignored.
        if (requestCode == CHECK_FOR_IMMEDIATE_UPDATE_CODE && resultCode == Activity.RESULT_CANCELED) {
            activity.finishAndRemoveTask()
        }
    }

    private fun checkUpdateAvailability(appUpdateInfo: AppUpdateInfo) {
        when (appUpdateInfo.updateAvailability()) {
            // update available
            2 -> handleUpdateAvailable(appUpdateInfo)
            // developer-triggered update in progress
            3 -> startImmediateUpdate(appUpdateInfo)
        }
    }

    private fun checkInstallStatus(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == 11) {
            showInstallSnackbar()
        }
    }

    private fun showInstallSnackbar() {
        val snackbar = Snackbar.make(
            activity.window.decorView.findViewById(android.R.id.content),
            wording.getOrKey("update_message_download_app_ok"),
            Snackbar.LENGTH_INDEFINITE
        )
        // The action calls completeUpdate, which asks Play Core to install the downloaded update.
        snackbar.setAction(wording.getOrKey("update_message_download_app_restart"),
            { appUpdateManager.completeUpdate() })
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorRenault))
        snackbar.show()
    }

    // 213004 is the version code of this build
    private fun handleUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
        when {
            // The block threshold is tested first, so it wins when both exceed the version. With
            // block 213010 and incentive 213050 an immediate update starts; with block 213000 and
            // incentive 213010 a flexible one does; when neither is above 213004, nothing happens.
            213004L < remoteConfig.getLong("block_message_update") -> {
                startImmediateUpdate(appUpdateInfo)
            }
            213004L < remoteConfig.getLong("incentive_message_update") -> {
                startFlexibleUpdate(appUpdateInfo)
            }
        }
    }

    // update type 1: immediate
    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isUpdateTypeAllowed(1)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, CHECK_FOR_IMMEDIATE_UPDATE_CODE)
        }
    }

    // update type 0: flexible
    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isUpdateTypeAllowed(0) && flexibleUpdateAllowed) {
            // The listener is registered before the flow starts so that download status changes
            // are not missed.
            appUpdateManager.registerListener(installStateListener)
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                0,
                activity,
                CHECK_FOR_FLEXIBLE_UPDATE_CODE
            )
        }
    }

    /**
     * Error consumer for the ON_CREATE lookup; its body is empty, so a failure ends the chain with
     * no action.
     */
    object UpdateErrorSink: Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    object DownloadErrorSink: Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    /**
     * Bridges a Play Core Task to a Single: each subscription adds one success listener and one
     * failure listener, and the task's outcome becomes the Single's value or error.
     */
    class AppUpdateInfoSource(private val task: Task<AppUpdateInfo>): SingleOnSubscribe<AppUpdateInfo> {
        override fun subscribe(emitter: SingleEmitter<AppUpdateInfo>) {
            task.addOnSuccessListener(SuccessListener(emitter))
            task.addOnFailureListener(FailureListener(emitter))
        }
        
        class SuccessListener(private val emitter: SingleEmitter<AppUpdateInfo>): OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(result: AppUpdateInfo) {
                emitter.onSuccess(result)
            }
        }

        class FailureListener(private val emitter: SingleEmitter<AppUpdateInfo>): OnFailureListener {
            override fun onFailure(exception: Exception) {
                emitter.onError(exception)
            }
        }
    }

}
