/*
 * Holds a nullable day number and nullable start and end time strings; it is read as JSON through
 * Moshi and passed as a Parcelable.
 */
package renault.glue.kamareon.models.chargingspot

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OpeningSlot(
    val dayOfWeek: Int?,
    val startTime: String?,
    val endTime: String?
) : Parcelable
