/*
 * Loads and saves settings for a vin through the injected API service. Each request's result is
 * posted to its own LiveEvent by LiveResultSingleObserver, so the fragment can tell a load result
 * from a post result. A null or empty vin posts a GENERIC error straight away and makes no
 * request. Every subscription is added to compositeDisposable, which onCleared clears.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.notifsettings.ZeNotifSettings
import renault.glue.kamareon.models.notifsettings.ZeNotifSettingsItem

class ZeNotifSettingsViewModel(private val kamareon2APIService: Kamereon2Api, private val kamereon2ErrorAdapter: ErrorHandlerAdapter): BaseViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Both events are exposed as var fields, and the fragment observes the instances present when
     * it subscribes.
     */
    var zeNotifSettings: LiveEvent<ResourceWithErrorHandler<Kamereon2Resource<ZeNotifSettings>>> = LiveEvent()
    var zePostNotifSettings: LiveEvent<ResourceWithErrorHandler<Kamereon2Resource<ZeNotifSettings>>> = LiveEvent()

    fun loadZeNotifSettings(vin: String?) {
        if (vin.isNullOrEmpty()) {
            zeNotifSettings.value = ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)
            return
        }

        compositeDisposable.add(kamareon2APIService.getZeNotifSettings(vin)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(LiveResultSingleObserver(zeNotifSettings, kamereon2ErrorAdapter)))
    }

    fun postZeNotifSettings(vin: String?, listSettings: List<ZeNotifSettingsItem>) {
        if (vin.isNullOrEmpty()) {
            zePostNotifSettings.value = ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)
            return
        }

        // The item list is wrapped by makeZeNotifSettings before it is sent.
        compositeDisposable.add(kamareon2APIService.postZeNotifSettings(vin, makeZeNotifSettings(listSettings))
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(LiveResultSingleObserver(zePostNotifSettings, kamereon2ErrorAdapter)))
    }

    /**
     * Wraps the list in a Kamereon2Resource whose data has the type "NotificationSettings" and
     * whose attributes are the settings.
     */
    fun makeZeNotifSettings(listSettings: List<ZeNotifSettingsItem>) =
        Kamereon2Resource(Kamereon2Data("NotificationSettings", attributes = ZeNotifSettings(listSettings)))

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any request still running, so no result is posted to the events once
        // the view model is gone.
        compositeDisposable.clear()
    }
}
