/*
 * Models a charging spot that Moshi builds from JSON and that Android passes between components as
 * a Parcelable. isOpen and isFullDay look through the openingTime slots for one whose dayOfWeek
 * matches a Calendar weekday. fullAddress joins the optional Address parts into one line.
 * writeToParcel and CREATOR.createFromParcel handle the thirteen constructor fields in the same
 * order, and each nullable non-string field is preceded by an int flag of 1 for present or 0 for
 * null.
 */
package renault.glue.kamareon.models.chargingspot

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import unnamed.DateUtils3
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingSpot(
    val id: String?,
    val name: String?,
    val address: Address?,
    val openingTime: List<OpeningSlot>?,
    val latitude: Double?,
    val longitude: Double?,
    val payment: PaymentInfo?,
    val accessibilityType: String?,

    val powerLevels: List<Double>?,
    val plugs: List<String>?,
    var distance: Int?,
    var duration: Long?,
    val availabilityStatus: AvailabilityStatus?
) : Parcelable {

    /**
     * Returns true as soon as any slot for today's weekday contains the current time; slots
     * missing a day, start or end are skipped, and a null or empty openingTime gives false.
     */
    fun isOpen(): Boolean {
        // Only DAY_OF_WEEK is read from this default-zone Calendar (Sunday = 1 to Saturday = 7),
        // so dayOfWeek values must use that numbering.
        val calendar = Calendar.getInstance()
        openingTime?.forEach {
            if (it.dayOfWeek != null) {
                if (calendar[Calendar.DAY_OF_WEEK] == it.dayOfWeek)
                    if (it.startTime != null && it.endTime != null) {
                        // Times are split on ":" into hour and minute, so "08:30" gives 8 and 30;
                        // a part that is missing or not a number becomes null instead of throwing.
                        val startHour: Int? = it.startTime?.split(":")?.getOrNull(0)?.toIntOrNull()
                        val startMin: Int? = it.startTime?.split(":")?.getOrNull(1)?.toIntOrNull()
                        val endHour: Int? = it.endTime?.split(":")?.getOrNull(0)?.toIntOrNull()
                        val endMin: Int? = it.endTime?.split(":")?.getOrNull(1)?.toIntOrNull()
                        // Only an explicit true counts as open, so a false or null result moves on
                        // to the next slot.
                        if (DateUtils3.checkInsideRangeFacade(startHour, startMin, endHour, endMin, Date()) == true) {
                            return true
                        }
                    }
            }
        }
        return false
    }

    /**
     * Unlike isOpen, this stops at the first slot for the given day and is true only if that slot
     * runs exactly "00:00" to "24:00"; later slots for the same day are never checked.
     */
    fun isFullDay(dayOfweek: Int): Boolean {
        openingTime?.forEach {
            if (it.dayOfWeek != null && dayOfweek == it.dayOfWeek) {
                if (it.startTime != null && it.startTime == "00:00" && it.endTime != null && it.endTime == "24:00"){
                    return true
                } else {
                    return false
                }

            }
        }
        return false
    }

    /**
     * Built on each read as "number street postcode, city", so 12, "Rue A", "75001", "Paris" gives
     * "12 Rue A 75001, Paris"; any missing part is left out.
     */
    val fullAddress: String
        get() {
            var result: String = address?.streetNumber?.toString() ?: ""
            if (address?.streetName != null){
                result +=" "+address.streetName
            }
            if (address?.postCode != null){
                result+=" "+address.postCode
            }
            if (address?.city != null){
                result+=", "+address.city
            }

            // trimStart drops the leading space left when there is no street number, so " Rue A"
            // becomes "Rue A".
            return result.trimStart()
        }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so any change here needs the matching change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The 1/0 presence int lets the reader tell null from a value; strings need no flag
        // because writeString records null itself.
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (openingTime != null) {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many items follow.
            parcel.writeInt(openingTime.size)
            for (i in openingTime) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }

        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }

        if (payment != null) {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(accessibilityType)
        if (powerLevels != null) {
            parcel.writeInt(1)
            parcel.writeInt(powerLevels.size)
            for (i in powerLevels) {
                parcel.writeDouble(i)
            }
        } else {
            parcel.writeInt(0)
        }

        // writeStringList records a null list itself, and createStringArrayList reads it back as
        // null, so plugs has no presence flag.
        parcel.writeStringList(plugs)

        if (distance != null) {
            parcel.writeInt(1)
            // The !! is needed because distance is a var, which Kotlin will not smart-cast after
            // the null check.
            parcel.writeInt(distance!!)
        } else {
            parcel.writeInt(0)
        }

        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration!!)
        } else {
            parcel.writeInt(0)
        }

        if (availabilityStatus != null) {
            parcel.writeInt(1)
            availabilityStatus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargingSpot> {
        /**
         * Each `parcel.readInt() != 0` consumes the presence flag written for that field and reads
         * the value only when the flag is 1.
         */
        override fun createFromParcel(parcel: Parcel): ChargingSpot {
            return ChargingSpot(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Address.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<OpeningSlot>(size)
                    for (i in 0 until size) {
                        // The creator is looked up by reflection again for every item in the list.
                        list.add(parcelizeCreator(OpeningSlot::class.java).createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcelizeCreator(PaymentInfo::class.java).createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Double>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readDouble())
                    }
                    list
                } else {
                    null
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    AvailabilityStatus.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ChargingSpot?> {
            return arrayOfNulls(size)
        }
    }
}

/** The CREATOR that @Parcelize generates is a static field that Kotlin source cannot name. */
@Suppress("UNCHECKED_CAST")
private fun <T> parcelizeCreator(type: Class<T>) = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
