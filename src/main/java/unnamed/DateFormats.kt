package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    /**
     * SimpleDateFormat is not thread safe, so concurrent callers take turns on this single
     * instance.
     */
    var df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @JvmStatic
    @Synchronized
    fun toDateTime(value: String?): Date? {
        // A null input gives null; text not matching the pattern makes parse throw.
        return if (value != null) df.parse(value) else null
    }

    @JvmStatic
    @Synchronized
    fun fromDateTime(date: Date?): String? {
        return if (date != null) df.format(date) else null
    }
}
