/*
 * Loads the guide items for the stored cars, adds the remote file size to each PDF item, and
 * relays file-open events from the event bus. Each job keeps its own CompositeDisposable, so
 * restarting one clears only its own previous subscription, and onCleared disposes both. Results
 * reach the UI only through the eguides and permissions LiveData.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EGuideViewModel(
    application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var dynamicRepository: RemoteFileRepository
    @Inject
    lateinit var carRepository: CarRepository
    @Inject
    lateinit var eGuideParser: EGuideItemMapper

    private val eguideDisposables = CompositeDisposable()
    private val permissionDisposables = CompositeDisposable()

    val eguides: MutableLiveData<Resource<List<GuideItem>>> by lazy { MutableLiveData<Resource<List<GuideItem>>>() }

    val permissions: MutableLiveData<Resource<EGuideFile>> by lazy { MutableLiveData<Resource<EGuideFile>>() }

    /**
     * The URL is nullable and defaults to null, so an event may carry no file.
     */
    class EGuideFile(val url: String? = null)

    fun buildEguides() {
        /**
         * Clearing first cancels a load that is still running, so a slower older result cannot
         * overwrite a newer one.
         */
        eguideDisposables.clear()
        eguideDisposables.add(carRepository.getCarsFromDb()
            .map { eGuideParser.toEGuideItem(it, wording) }
            .flatMap {
                // Fetch the file size of each downloadable item, then regroup all items into one list
                Observable.fromIterable(it)
                    .concatMapEager { x ->
                        if (x is PdfGuideItem) {
                            // Zip pairs the item with its size, so if getRemoteFile completes
                            // without a value the item emits nothing and is left out of the list.
                            Observable.zip(
                                Observable.just(x),
                                dynamicRepository.getRemoteFile(x.url),
                                BiFunction<PdfGuideItem, Int, PdfGuideItem> { item, size ->
                                    item.apply {
                                        sizeFiles = size
                                    }
                                }
                            ).onErrorReturn { x }.subscribeOn(Schedulers.io())
                        } else {
                            // concatMapEager subscribes to all size fetches at once but emits in
                            // source order, so the list keeps the order the mapper produced.
                            Observable.just(x)
                        }
                    }
                    .toList().toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LiveDataResourceObserver(eguides))
        )
    }

    override fun onCleared() {
        super.onCleared()
        eguideDisposables.clear()
        permissionDisposables.clear()
    }

    fun checkPermissions() {
        // Each call replaces the previous bus subscription, so at most one listener feeds
        // permissions at a time.
        permissionDisposables.clear()
        permissionDisposables.add(
            EventBus2.listen(EGuideFile::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LiveDataResourceObserver(permissions))
        )
    }
}
