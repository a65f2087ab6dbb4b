/*
 * Models place search rows as either a stored recent search or a place details response. Both are
 * mapped onto a shared id, icon, two texts and optional coordinates. The two diff checks tell
 * BaseListAdapter whether a row is the same entry and whether its shown content changed.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.accenture.myrenault.R
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse

sealed class SearchItem private constructor(
    val id: String,
    @DrawableRes
    val iconRes: Int,
    val primaryText: CharSequence,
    val secondaryText: CharSequence,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var googlePlaceId: String? = null
) : BaseListAdapter.DiffItem<SearchItem> {
    /**
     * The icon is part of identity, so a recent item and a details item with the same id count as
     * different rows.
     */
    override fun isSameModelAs(item: SearchItem): Boolean =
        this.id == item.id && this.iconRes == item.iconRes

    /**
     * googlePlaceId is not compared, so a change in only that field leaves the row counted as
     * unchanged.
     */
    override fun isContentTheSameAs(item: SearchItem): Boolean =
        this.primaryText == item.primaryText && this.secondaryText == item.secondaryText &&
                this.latitude == item.latitude && this.longitude == item.longitude

    class RecentSearchItem(
        val entity: SearchEntity
    ) : SearchItem(
        id = entity.id ,
        iconRes = R.drawable.ic_place_recent_search_16dp,
        primaryText = entity.primaryText ?: "",
        secondaryText = entity.secondaryText ?: "",
        latitude = entity.latitude,
        longitude = entity.longitude
    )

    class PlaceDetailsItem(
        place: PlaceDetailsResponse
    ) : SearchItem(
        id = place.result.id,
        iconRes = R.drawable.ic_place_search_pin_16dp,
        primaryText = place.result.name,
        secondaryText = place.result.formattedAddress,
        latitude = place.result.geometry?.location?.lat,
        longitude =place.result.geometry?.location?.lng,
        googlePlaceId = place.result.placeId
    )
}
