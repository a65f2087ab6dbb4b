/*
 * Helpers shared by the tests: a polling wait for LiveData resources and two date helpers built on
 * Calendar.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Waits on the main looper until [data] holds a finished (success or error) resource. */
fun <T> awaitResource(data: LiveData<Resource<T>>, timeoutMs: Long = 10_000): Resource<T> {
    // An empty observer keeps the LiveData active, so a source that works only while observed
    // still produces its value; the observer is never removed.
    data.observeForever { }
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // LOADING values are skipped, and the first SUCCESS or ERROR value ends the wait; the
        // value is checked every 20 ms after the main looper is idled.
        data.value?.takeIf { it.status != Status.LOADING }?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no result within $timeoutMs ms")
}

/** The day [days] from today as yyyy-MM-dd. */
fun dayFromToday(days: Int): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)

/**
 * Calendar.add with MONTH moves a day that lies past the end of the target month back to that
 * month's last day; a negative count goes back in time.
 */
fun Date.plusMonths(months: Int): Date = Calendar.getInstance().apply { time = this@plusMonths; add(Calendar.MONTH, months) }.time
