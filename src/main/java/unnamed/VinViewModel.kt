/*
 * ViewModel base keyed on a vin held in MutableLiveData; subclasses derive LiveData through
 * switchMap, so each vin change swaps the source to block(vin), and a null vin swaps to
 * defaultIfNull.
 */
package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

abstract class VinViewModel : BaseViewModel() {

    open val vin: MutableLiveData<String> by lazy(VinLiveDataInitializer)

    @JvmOverloads
    open fun setVin(vin: String?, force: Boolean = false) {
        // Equal values are skipped so switchMap doesn't rebuild the source; with force,
        // setVin("A") twice re-emits and calls block again.
        if (force || vin != this.vin.value) {
            this.vin.value = vin
        }
    }

    open fun reloadVin() {
        vin.value?.let {
            // Reassigning the same value re-dispatches it, so switchMap calls block again; a null
            // vin does nothing.
            vin.value = it
        }
    }

    open fun <T> createLiveData(
        defaultIfNull: LiveData<T> = NullLiveData.create(),
        block: (String) -> LiveData<T>
    ): LiveData<T> {
        return Transformations.switchMap(vin, VinSwitchMapper(defaultIfNull, block))
    }

    protected open fun <T> lazyCreate(
        defaultIfNull: LiveData<T> = NullLiveData.create(),
        block: (String) -> LiveData<T>
    ): Lazy<LiveData<T>> {
        // Deferred so switchMap isn't wired until first access, which suits delegated properties.
        return lazy { createLiveData(defaultIfNull, block) }
    }

    private class VinSwitchMapper<T>(
        private val defaultIfNull: LiveData<T>,
        private val block: (String) -> LiveData<T>
    ) : Function<String, LiveData<T>> {
        override fun apply(vin: String?): LiveData<T> {
            // A null vin yields defaultIfNull, which by default is a NullLiveData emitting null.
            return vin?.let { block.invoke(it) } ?: defaultIfNull
        }
    }

    private object VinLiveDataInitializer : Function0<MutableLiveData<String>> {
        override fun invoke() = MutableLiveData<String>()
    }
}
