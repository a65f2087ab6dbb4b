/*
 * Holds nullable free-text info and a nullable list of payment mode strings; it is mapped to JSON
 * by Moshi and is Parcelable.
 */
package renault.glue.kamareon.models.chargingspot

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PaymentInfo(
    val info: String?,
    val paymentModes: List<String>?
) : Parcelable
