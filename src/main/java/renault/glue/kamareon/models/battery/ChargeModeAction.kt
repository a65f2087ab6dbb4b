/*
 * Carries a single action string as a Parcelable and JSON model, and builds the request wrapper
 * that holds it.
 */
package renault.glue.kamareon.models.battery

import android.os.Parcel
import android.os.Parcelable
import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeModeAction(
        val action: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The single string written here is the one createFromParcel reads back; readString may return
     * null, which the nullable action accepts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeModeAction> = object : Parcelable.Creator<ChargeModeAction> {
            override fun createFromParcel(source: Parcel): ChargeModeAction {
                return ChargeModeAction(
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ChargeModeAction?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Any mode string is wrapped unchecked: it becomes the action of a new ChargeModeAction,
         * which goes into a Kamereon2Data beside the literal "ChargeMode" and a null, and that
         * data goes inside a Kamereon2Resource.
         */
        @JvmStatic
        fun makeInstance(mode: String) : Kamereon2Resource<ChargeModeAction> {
            val action = ChargeModeAction(mode)
            return Kamereon2Resource(
                Kamereon2Data(
                    "ChargeMode",
                    null,
                    action
                )
            )
        }
    }
}
