/*
 * Turns a vehicle's characteristics, fetched by VIN from CarCharacteristicsRepository, into a
 * CharacteristicsUIModel published through LiveData. fetchCharacteristics runs a single Rx chain.
 * It masks or keeps the registration number according to a remote-config flag, maps the result to
 * label/value pairs using the wording map, and hands the outcome to an observer bound to
 * mutableCharacteristics. Subscriptions are kept in a CompositeDisposable that onCleared empties.
 * makeEquipmentFamilyList is also called from the mapping step, where it merges options and
 * standard equipment into titled families.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.characteristics.Characteristics
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CharacteristicsViewModel(
    var charsRepository: CarCharacteristicsRepository,
    var remoteConfig: RemoteConfig,
    var wording: Map<String, String>
) : ViewModel() {

    /**
     * Written only through the observer in fetchCharacteristics. Views observe the read-only
     * characteristics property below.
     */
    private val mutableCharacteristics = MutableLiveData<Resource<CharacteristicsUIModel>>()
    val characteristics: LiveData<Resource<CharacteristicsUIModel>> = mutableCharacteristics

    /**
     * Holds every fetch subscription so that onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    public override fun onCleared() {
        super.onCleared()

        // clear() disposes of pending subscriptions, so a fetch that finishes after the ViewModel
        // is gone does not post to mutableCharacteristics. The container stays usable after
        // clearing.
        disposables.clear()
    }

    /**
     * Masking must run before UI mapping so that the hidden registration number is what the model
     * receives. Each call starts a new subscription and adds it to disposables, and earlier
     * subscriptions keep running.
     */
    fun fetchCharacteristics(vin: String, specifications: Boolean) {
        charsRepository
            .getCharacteristics(vin, specifications)
            .map(::updateRegistrationNumberVisibility)
            .map(::mapCharacteristicsToUIModel)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(PostResourceSingleObserver<CharacteristicsUIModel>(mutableCharacteristics))
            .addTo(disposables)
    }

    /**
     * Options are tagged optional = true and standard equipments optional = false, then the two
     * lists are merged. union keeps equipments first, then options, and drops items that are equal
     * under EquipmentsItemExpanded's equality.
     */
    fun makeEquipmentFamilyList(characteristics: Characteristics?): List<EquipmentsFamily> {
        val options = characteristics?.options?.map {
            val option = it
            EquipmentsItemExpanded(
                option.code,
                option.description,
                option.label,
                option.group,
                optional = true
            )
        }
        val equipments = characteristics?.equipments?.map {
            val item = it
            EquipmentsItemExpanded(
                item.code,
                item.description,
                item.label,
                item.group,
                optional = false
            )
        }
        // Both lists are required; if either is missing, no families are built
        val equipmentsExpanded = options?.let { equipments?.union(it) }
        // groupBy keeps its keys in first-seen order, so families follow the order in which their
        // items appear in the merged set.
        val equipmentFamily = equipmentsExpanded?.groupBy {
            it.group
        }?.map {
            // Titles are lowercased and then capitalised, so "SAFETY" becomes "Safety". A null
            // group gives a null title, which formatForSharing skips.
            EquipmentsFamily(
                it.key?.lowercase()?.capitalize(),
                it.value.map {
                    EquipmentItem(it.label, it.optional)
                }
            )
        } ?: emptyList()

        return equipmentFamily
    }

    /**
     * Always returns seven items in this fixed order, even when characteristics is null, in which
     * case every value is null. Labels come from the wording parameter rather than the property
     * and are null when a key is absent. Unlike the UI model, this list has no VIN, gearbox,
     * exterior or registration entry.
     */
    fun makeCharacteristicsItemListExcludeVin(
        characteristics: Characteristics?,
        wording: Map<String, String>
    ): List<CharacteristicsItem> {
        return mutableListOf<CharacteristicsItem>().apply {
            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_brand"],
                    value = characteristics?.brand?.label
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_model"],
                    value = characteristics?.commercialModel?.label
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_harmony"],
                    value = characteristics?.harmony?.label
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_upholstery"],
                    value = characteristics?.trim?.label
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_commissioning_date"],
                    value = characteristics?.registrationDate
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_energy"],
                    value = characteristics?.energy?.label
                )
            )

            add(
                CharacteristicsItem(
                    label = wording["characteristics_informations_version"],
                    value = characteristics?.version?.label
                )
            )
        }
    }

    /**
     * Reads the display_registration_plate flag on every fetch. When the flag is false, the number
     * is replaced with an empty string rather than null, so mapCharacteristicsToUIModel still
     * builds the registration pair, with an empty value.
     */
    private fun updateRegistrationNumberVisibility(characteristics: Characteristics): Characteristics {
        val canDisplayLicensePlate = remoteConfig.getBoolean("display_registration_plate")

        return if (canDisplayLicensePlate) {
            characteristics
        } else {
            characteristics.copy(registrationNumber = "")
        }
    }

    /**
     * Each optional field becomes a (wording label, value) pair, or null when its source value is
     * null. Version and VIN pairs are always built because those properties are read without null
     * checks. The sources map as follows: colorMarketing feeds exterior, harmony feeds dashboard
     * and trim feeds upholstery.
     */
    private fun mapCharacteristicsToUIModel(characteristics: Characteristics):
        CharacteristicsUIModel {

        val title = wording.getOrKey("characteristics_informations_title")
        val brand = characteristics.brand?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_brand"), it)
        }
        val model = characteristics.commercialModel?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_model"), it)
        }
        val exterior = characteristics.colorMarketing?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_exterior"), it)
        }
        val dashboard = characteristics.harmony?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_dashboard"), it)
        }
        val upholstery = characteristics.trim?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_upholstery"), it)
        }
        val registrationDate = characteristics.registrationDate?.let {
            Pair(wording.getOrKey("characteristics_informations_commissioning_date"), it)
        }
        val energy = characteristics.energy?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_energy"), it)
        }
        val gearbox = characteristics.gearbox?.label?.let {
            Pair(wording.getOrKey("characteristics_informations_gearbox"), it)
        }
        val version = Pair(
            wording.getOrKey("characteristics_informations_version"),
            characteristics.version.label
        )
        val vin = Pair(
            wording.getOrKey("characteristics_informations_vin"),
            characteristics.vin
        )
        val registration = characteristics.registrationNumber?.let {
            Pair(wording.getOrKey("characteristics_informations_registration"), it)
        }
        val familyList = makeEquipmentFamilyList(characteristics)

        return CharacteristicsUIModel(
            title,
            brand,
            model,
            exterior,
            dashboard,
            upholstery,
            registrationDate,
            energy,
            gearbox,
            version,
            vin,
            registration,
            familyList
        )
    }
}
