/*
 * Holds the editable schedule list for a planner screen and sends it through the postData hook
 * that each subclass supplies. Edits strip the add placeholder, change the plain item list and
 * republish it through submitItems. submitEntities also stores the baseline that
 * hasModificationData compares against. postEntities reports loading, result or error states on
 * srpInfosData. The navigation methods only post PlannerEvent values for the screen to act on.
 */
package unnamed

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import javax.inject.Inject

abstract class SchedulePlannerViewModel2 : ViewModel() {
    @Inject lateinit var kamereonRepository: RemoteServiceRepository
    @Inject lateinit var chargeRepository: ChargeDataRepository
    @Inject lateinit var kamereonErrorConverter: ErrorConverter<List<ViewTypeItem>>
    @Inject lateinit var carListCache: CarViewModel3

    private val disposables = CompositeDisposable()

    private val itemsSource = MutableLiveData<List<ViewTypeItem>>()
    /**
     * The last submitted or saved list, used as the baseline for hasModificationData.
     */
    private var chargeScheduleEntities: List<ViewTypeItem>? = null
    private val navigationEventSource = LiveEvent<PlannerEvent>()
    private val srpInfoSource = LiveEvent<Resource<List<ViewTypeItem>>>()

    val chargeScheduleData: LiveData<List<ViewTypeItem>> = itemsSource
    val hasModificationData: LiveData<Boolean> = Transformations.map(itemsSource) { updatedData ->
        val oldData = chargeScheduleEntities ?: emptyList()
        val newData = updatedData.filterIsInstance<ChargeScheduleItem>()
        // intersect builds a set based on equals. Example: saved [A,B] and shown [A,B'] give {A},
        // size 1 against 2, so a change is reported. The placeholder is filtered out of the new
        // list first.
        val intersection = newData.intersect(oldData)

        // true if changes :
        return@map intersection.size != newData.size || intersection.size != oldData.size
    }
    val navigationEventData: LiveData<PlannerEvent> = navigationEventSource
    val srpInfosData: LiveData<Resource<List<ViewTypeItem>>> = srpInfoSource

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun submitEntities(entities: List<ViewTypeItem>?) {
        // The baseline is set before submitItems so the mapped modification flag compares against
        // it when the new list arrives.
        chargeScheduleEntities = entities?.map {
            if (it is ChargeScheduleItem) it.copy()
            else it
        }
        submitItems(entities ?: emptyList())
    }

    fun setScheduleItem(position: Int, item: ChargeScheduleItem) {
        val items = itemsSource.value?.filterIsInstance<ChargeScheduleItem>()?.toMutableList() ?: mutableListOf()

        // position -1 appends the item, a valid index replaces it
        if (position == -1) {
            items.add(item)
        } else if (position in 0..items.lastIndex) {
            items[position] = item
        }
        submitItems(items)
    }

    fun removeScheduleItem(position: Int) {
        val items = itemsSource.value?.filterIsInstance<ChargeScheduleItem>()?.toMutableList() ?: mutableListOf()
        // position indexes schedule items only, and an index outside the list makes removeAt
        // throw.
        items.removeAt(position)
        submitItems(items)
    }

    fun getScheduleItem(position: Int) : ChargeScheduleItem? = itemsSource.value?.filterIsInstance<ChargeScheduleItem>()?.getOrNull(position)

    fun postEntities(vin: String?) {
        if (vin.isNullOrEmpty()) {
            srpInfoSource.postValue(Resource.error(IllegalArgumentException("VIN is empty")))
            return
        }

        val items = itemsSource.value?.filterIsInstance<ChargeScheduleItem>()
        // items is null until a list has been submitted at least once.
        if (items == null) {
            srpInfoSource.postValue(Resource.error(IllegalArgumentException("Invalid parameters")))
            return
        }
        val disposable = postData(vin, items)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { srpInfoSource.postValue(Resource.loading()) }
            .doOnNext { submitEntities(it) }
            .subscribeWith(LiveDataResultObserver(srpInfoSource, kamereonErrorConverter))

        // It is kept in disposables so onCleared stops a request that is still running.
        disposable.addTo(disposables)
    }

    abstract fun postData(
        vin: String,
        items: List<ChargeScheduleItem>
    ): Observable<List<ChargeScheduleItem>>

    fun leaveWithoutSaving() {
        sendNavEvent(NavigateHomeEvent)
    }

    fun saveAndLeave() {
        sendNavEvent(SaveAndLeaveEvent)
    }

    fun confirmDeletePlanning() {
        sendNavEvent(NavigateBackEvent)
    }

    fun onBackPressed() {
        sendNavEvent(EmptyState)
    }

    private fun sendNavEvent(event: PlannerEvent) {
        navigationEventSource.postValue(event)
    }

    private fun submitItems(items: List<ViewTypeItem>) {
        val entities = items.toMutableList()

        // append the add placeholder while below the maximum size
        if (entities.isNotEmpty() && entities.size < getEntitiesMaxSize()) {
            entities.add(AddScheduleItemPlaceholder())
        }
        itemsSource.postValue(entities)
    }

    /**
     * Subclasses can override this to change when the add placeholder stops appearing.
     */
    open fun getEntitiesMaxSize() = 5

    companion object {
    }
}
