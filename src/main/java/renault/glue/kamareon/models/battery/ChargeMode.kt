/*
 * Holds a charge mode string that Moshi reads from JSON, that can pass through an Android Parcel,
 * and that converts into a ChargeModeEntity.
 */
package renault.glue.kamareon.models.battery

import android.os.Parcel
import android.os.Parcelable
import unnamed.ChargeModeEntity
import unnamed.EntityConvertible
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeMode(
        val chargeMode: String?
) : Parcelable, EntityConvertible<ChargeModeEntity> {

    /**
     * A null chargeMode becomes an empty string, and updateTime takes the current clock, so two
     * calls on the same object give entities that differ in updateTime.
     */
    override fun toEntity(): ChargeModeEntity {
        return ChargeModeEntity(
                chargeMode = chargeMode ?: "",
                updateTime = System.currentTimeMillis()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only chargeMode; createFromParcel reads exactly that one string back, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chargeMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeMode> = object : Parcelable.Creator<ChargeMode> {
            override fun createFromParcel(source: Parcel): ChargeMode {
                return ChargeMode(
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ChargeMode?> {
                return arrayOfNulls(size)
            }


        }
    }
}
