package unnamed

import com.pelderio.shared.facades.Resource

import java.util.Date

class RunningTimeFormatter() {

    /**
     * Negative is an error, 0..59999 ms gives "<60", 60000..maxTime formats as mm:ss, and anything
     * else is an error.
     */
    fun convertNumberToString(numberTime: Long, maxTime :Long) :Resource<String>{
        if (numberTime in Long.MIN_VALUE..-1L) {
            return Resource.error("value is too small")
        }
        if ((numberTime >= 0) && (numberTime < 60000)) {
            return Resource.success("<60")
        }
        // Values from 0 to 59999 are handled above as "<60".
        if ((numberTime >= 60000) && (numberTime <= maxTime)) {
            val now = Date()
            // The millisecond count is treated as a date so it can be printed; 125000 gives
            // "02:05".
            now.setTime(numberTime)
            return Resource.success(DateUtils3.dateToString(now, "mm:ss"))
        }
        return Resource.error("value is too big")
    }
}
