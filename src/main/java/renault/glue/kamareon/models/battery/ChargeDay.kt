/*
 * Models one charging slot, with a start time, duration and activation state, plus three local
 * values: isChecked, isNew and dayOfWeek. Those three are @Transient, so Moshi's generated adapter
 * skips them and they keep their defaults when read from JSON, yet Parcel round-trips carry all
 * six. toEntity and from convert to and from ChargeDayEntity, and makeInstance builds a new slot
 * at the current time rounded down to a quarter hour.
 */
package renault.glue.kamareon.models.battery

import android.os.Parcel
import android.os.Parcelable
import unnamed.ChargeDayEntity
import unnamed.DateUtils2
import unnamed.EntityConvertible
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * This is the supporting class for charge object
 * It is used to save the day of the week, its charge day
 * Starting time, duration time and activation status
 */
@JsonClass(generateAdapter = true)
data class ChargeDay(var startTime:String?,var duration:Int?, var activationState: Boolean?, @Transient var isChecked: Boolean = false, @Transient var isNew:Boolean = false, @Transient var dayOfWeek:Int? = null):Parcelable,
    EntityConvertible<ChargeDayEntity> {
    /**
     * A missing dayOfWeek is stored as Calendar.MONDAY. updateTime is stamped with the time of
     * conversion, so calling this twice gives different entities.
     */
    override fun toEntity(): ChargeDayEntity {
        return ChargeDayEntity(day = dayOfWeek?: Calendar.MONDAY,startTime = startTime, duration = duration, activationState = activationState, updateTime = System.currentTimeMillis())
    }
    // Nullable values are read as a presence flag followed by the value.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Field order and flags must match the private Parcel constructor exactly. For example,
     * activationState false is written as 1 then 0 and read back as false, while null is written
     * as a single 0 and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        val duration = duration
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        } else {
            parcel.writeInt(0)
        }
        val activationState = activationState
        if (activationState != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (activationState) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // isChecked and isNew cannot be null, so each takes one int with no presence flag.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        val dayOfWeek = dayOfWeek
        if (dayOfWeek != null) {
            parcel.writeInt(1)
            parcel.writeInt(dayOfWeek)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<ChargeDay> {
        override fun createFromParcel(parcel: Parcel): ChargeDay {
            return ChargeDay(parcel)
        }

        override fun newArray(size: Int): Array<ChargeDay?> {
            return arrayOfNulls(size)
        }
        @JvmStatic
        fun makeInstance(): ChargeDay {
            val now = Calendar.getInstance()
            val hour = now.get(Calendar.HOUR_OF_DAY)
            val minute = now.get(Calendar.MINUTE)
            // Rounds the minute down to a quarter hour. At 14:37, 37 / 15 is 2 in integer
            // division, which gives 30 and the string "1430". A minute of 0, 15, 30 or 45 passes
            // through unchanged.
            val mSelectedMinute = if (minute%15 !=0){
                15 * (minute / 15)
            }else minute
            val date = String.format("%02d%02d", hour, mSelectedMinute)
            val startTime = DateUtils2.formatTimeHHmm(date, null, null)
            // isChecked stays false and dayOfWeek stays null, so toEntity on this slot would store
            // Calendar.MONDAY unless a day is assigned first.
            return ChargeDay(startTime = startTime, duration = 15, activationState = false, isNew = true)
        }

        @JvmStatic
        @JvmOverloads
        fun from(entity: ChargeDayEntity,isChecked: Boolean = false, isNew:Boolean = false): ChargeDay {
            // entity.day is not read, so the result has dayOfWeek null, and a later toEntity turns
            // that into Calendar.MONDAY rather than the entity's day.
            return ChargeDay(
                startTime = entity.startTime,
                duration = entity.duration,
                activationState = entity.activationState,
                isChecked = isChecked,
                isNew = isNew
            )
        }
    }
}
