/*
 * Turns repository results into status-panel states for manual mileage, dynamic mileage, fuel
 * autonomy, lock state and plug state. Each state goes to one StatusChangeListener callback as
 * loading, success or error. Every handler switches on Resource.status. A null status changes
 * nothing, except in handlePatchManualMileage, where a null resource or status shows an error
 * snackbar. Raw mileage values are formatted by DistanceFormatter before display. Each snackbar
 * first hides the manual-mileage progress dialog. onRefreshStarted and onRefreshError set several
 * rows at once around a refresh.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car
import com.pelderio.help.R
import com.pelderio.myrui.status.items.LockUnlockStatusResourceIcons
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import renault.glue.kamareon.models.mileage.DynamicMileage
import timber.log.Timber

class CarStatusPanelPresenter(
    private val wording: Map<String, String>,
    private val mileageFormatter: DistanceFormatter,
    private val manualMileageDialogFragmentHelper: MileageDialogController,
    private val pairedCarFragment: PairedCarFragment,
    private val statusPanel: StatusChangeListener
) {
    /**
     * Handles the result of saving a user-entered mileage, so the user always gets feedback, even
     * when there is no result to read.
     */
    fun handlePatchManualMileage(carResource: Resource<Car>?) {
        Timber.d("carResource $carResource")
        if (carResource?.status != null) {
            handlePatchManualMileageResource(carResource)
        } else {
            showSnackBar(msgKey = "banner_title_oups", isError = true)
        }
    }

    /**
     * Unlike the patch variant, a null resource or status is silently ignored here because no user
     * action is waiting on it.
     */
    fun handleCurrentManualMileage(carResource: Resource<Car>?) {
        Timber.d("carResource $carResource")
        if (carResource?.status != null) {
            handleCurrentManualMileageResource(carResource)
        }
    }

    private fun handleCurrentManualMileageResource(carResource: Resource<Car>) {
        when (carResource.status) {
            Status.SUCCESS -> {
                // A success with null data or null mileage leaves the mileage row in whatever
                // state it had.
                carResource.data?.mileage?.let { setMileageText(it) }
            }

            Status.LOADING -> handleMileageLoading()
            Status.ERROR -> handleManualMileageError()
            null -> Unit
        }
    }

    private fun handleManualMileageError() {
        statusPanel.onManualMileageChanged(StatusResourceState.error())
    }

    private fun handlePatchManualMileageResource(carResource: Resource<Car>) {
        when (carResource.status) {
            Status.SUCCESS -> handleMileage(carResource)
            Status.LOADING -> handleMileageLoading()
            Status.ERROR -> handlePatchMileageError(carResource.throwable)
            null -> Unit
        }
    }

    private fun handleMileageLoading() {
        statusPanel.onManualMileageChanged(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
    }

    /**
     * On a patch success, the confirmation snackbar comes before the row update. A null mileage
     * shows the error snackbar and leaves the row unchanged.
     */
    private fun handleMileage(carResult: Resource<Car>) {
        val newMileage: String? = carResult.data?.mileage
        if (newMileage != null) {
            showSnackBar(msgKey = "update_car_banner_success_subtitle", isError = false)
            setMileageText(newMileage)
        } else {
            showSnackBar(msgKey = "banner_title_oups", isError = true)
        }
    }

    private fun handlePatchMileageError(throwable: Throwable?) {
        // The row is set to error first, whatever the cause. The snackbar is then skipped only
        // when handleSslError reports it handled the message; with no throwable, the snackbar is
        // always shown.
        statusPanel.onManualMileageChanged(StatusResourceState.error())
        throwable?.let {
            val activity = pairedCarFragment.requireActivity()
            val isSslError = pairedCarFragment.handleSslError(activity, it.localizedMessage)
            if (!isSslError) showSnackBar(msgKey = "banner_title_oups", isError = true)
        } ?: showSnackBar(msgKey = "banner_title_oups", isError = true)
    }

    private fun setMileageText(newValue: String) {
        // The mileage must be a plain integer string. String.toInt throws NumberFormatException
        // otherwise, and nothing here catches it.
        val dynamicMileageWithformattedDistance = mileageFormatter.convertToMileAndFormatIfNeeded(newValue.toInt())
        statusPanel.onManualMileageChanged(StatusResourceState.success(StatusResource(textStatus = dynamicMileageWithformattedDistance)))
    }

    private fun showSnackBar(msgKey: String, isError: Boolean) {
        // The progress dialog is hidden even when the fragment has no view, so it never stays on
        // screen just because the snackbar cannot be shown.
        manualMileageDialogFragmentHelper.hideProgressDialogFragment()
        val color = if (isError) R.color.colorError else R.color.colorSuccess
        pairedCarFragment.view?.let {
            SnackbarHelper.showWithColor(it, getOrKey(wording, msgKey), color)
        }
    }

    fun handleLockStatus(resource: Resource<LockUnlockStatus>) {
        when (resource.status) {
            Status.SUCCESS -> updateLockUnlockStatusWidgets(resource.data)
            Status.LOADING -> updateLockedUnlockedStatusTextViewLoading()
            Status.ERROR -> statusPanel.onLockUnlockChanged(StatusResourceState.error())
            null -> Unit
        }
    }

    private fun updateLockUnlockStatusWidgets(lockUnlockStatusEntity: LockUnlockStatus?) {
        val locked = lockUnlockStatusEntity?.locked
        // Locked maps to the locked icon and text, and unlocked to the unlocked pair. A null
        // status or entity falls back to the default icon with "unknown" text, still reported as
        // success.
        val pair: Pair<Int, String> = when (locked) {
            true -> Pair(LockUnlockStatusResourceIcons.LOCKED.iconRes, getOrKey(wording, "status_locked"))
            false -> Pair(LockUnlockStatusResourceIcons.UNLOCKED.iconRes, getOrKey(wording, "status_unlocked"))
            null -> Pair(LockUnlockStatusResourceIcons.DEFAULT.iconRes, getOrKey(wording, "status_unknown"))
        }
        statusPanel.onLockUnlockChanged(StatusResourceState.success(StatusResource(iconRes = pair.first, textStatus = pair.second)))
    }

    private fun updateLockedUnlockedStatusTextViewLoading() {
        statusPanel.onLockUnlockChanged(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
    }

    fun handleBatteryPluggedUnpluggedStatus(resource: Resource<BatteryStatusEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // plugStatus may be null, and toPlugStatusUI is called on the nullable value.
                // makeStatusItemResponse builds the full panel state from the wording.
                val plugStatus = resource.data?.plugStatus.toPlugStatusUI()
                statusPanel.onPluggedUnpluggedChanged(plugStatus.makeStatusItemResponse(wording))
            }

            Status.LOADING -> {
                statusPanel.onPluggedUnpluggedChanged(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
            }

            Status.ERROR -> statusPanel.onPluggedUnpluggedChanged(StatusResourceState.error())
            null -> Unit
        }
    }

    fun handleDynamicMileage(dynamicMileageResource: ResourceWithErrorHandler<DynamicMileage>) {
        when (dynamicMileageResource.status) {
            Status.SUCCESS -> {
                val dynamicMileageValue = dynamicMileageResource.data?.dynamicMileageValue
                // A missing value still gives a success state, showing "--" with the formatter's
                // prefix and unit rather than an error.
                val dynamicMileageWithformattedDistance = dynamicMileageValue?.let { mileageFormatter.convertToMileAndFormatIfNeeded(it) }
                    ?: mileageFormatter.addOnlyPrefixAndDistanceUnit("--")
                statusPanel.onDynamicMileageChanged(StatusResourceState.success(StatusResource(textStatus = dynamicMileageWithformattedDistance)))
            }

            Status.LOADING -> statusPanel.onDynamicMileageChanged(
                StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data"))
            )

            Status.ERROR -> {
                // The row shows the error state. The SSL handler's return value is ignored, so no
                // generic snackbar follows either way.
                statusPanel.onDynamicMileageChanged(StatusResourceState.error())
                val activity = pairedCarFragment.requireActivity()
                val errorMessage = dynamicMileageResource.throwable?.localizedMessage
                pairedCarFragment.handleSslError(activity, errorMessage)
            }

            null -> Unit
        }
    }

    fun handleFuelAutonomy(dynamicMileageResource: ResourceWithErrorHandler<DynamicMileage>) {
        when (dynamicMileageResource.status) {
            Status.SUCCESS -> handleFuelAutonomySuccess(dynamicMileageResource)
            Status.LOADING -> handleFuelAutonomyLoading()
            Status.ERROR -> handleFuelAutonomyError(dynamicMileageResource)
            null -> Unit
        }
    }

    private fun handleFuelAutonomyError(dynamicMileageResource: ResourceWithErrorHandler<DynamicMileage>) {
        statusPanel.onFuelAutonomyChange(StatusResourceState.error())
        val activity = pairedCarFragment.requireActivity()
        val errorMessage = dynamicMileageResource.throwable?.localizedMessage
        pairedCarFragment.handleSslError(activity, errorMessage)
    }

    private fun handleFuelAutonomyLoading() {
        statusPanel.onFuelAutonomyChange(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
    }

    private fun handleFuelAutonomySuccess(dynamicMileageResource: ResourceWithErrorHandler<DynamicMileage>) {
        val value = dynamicMileageResource.data?.fuelAutonomyValue
        // " ~ " is passed as a prefix to mark the autonomy as approximate. A null value falls back
        // to "--" with the prefix and unit, just like dynamic mileage.
        val formattedFuelDistanceValue = value?.let { mileageFormatter.convertToMileAndFormatIfNeeded(it, " ~ ") }
            ?: mileageFormatter.addOnlyPrefixAndDistanceUnit("--")
        statusPanel.onFuelAutonomyChange(StatusResourceState.success(StatusResource(textStatus = formattedFuelDistanceValue)))
    }

    /**
     * This helper and the two below are called only from the refresh callbacks at the end of this
     * class.
     */
    private fun updateDynamicMileageLoading() {
        statusPanel.onDynamicMileageChanged(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
    }

    private fun updatePluggedUnpluggedLoading() {
        statusPanel.onPluggedUnpluggedChanged(StatusResourceState.loading(getOrKey(wording, "generic_retrieving_data")))
    }

    private fun updateUpdatePluggedUnpluggedError() {
        statusPanel.onPluggedUnpluggedChanged(StatusResourceState.error())
    }

    /**
     * Only dynamic mileage, plug state and lock state show loading. Fuel autonomy and manual
     * mileage keep their current display until their own results arrive.
     */
    fun onRefreshStarted() {
        updateDynamicMileageLoading()
        updatePluggedUnpluggedLoading()
        updateLockedUnlockedStatusTextViewLoading()
    }

    fun onRefreshError() {
        // Passing null shows the lock row as a success with "unknown" text rather than an error
        // state. The plug row gets a real error state, and the mileage rows are left unchanged.
        updateLockUnlockStatusWidgets(null)
        updateUpdatePluggedUnpluggedError()
    }
}
