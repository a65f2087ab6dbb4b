/*
 * Sets the class name through which Java and the binding code call these top-level functions.
 */
@file:JvmName("TimeBindingAdapters")

package unnamed

import android.text.format.DateFormat
import android.widget.TextView

/**
 * The binding adapters the charge schedule item binding (ScheduleItemBindingImpl) calls: the
 * duration in minutes as DateUtils3 words it ("02h15min"), and the start time ("HHmm") in the
 * phone's 12 or 24 hour format.
 */
fun setUserDuration(view: TextView, duration: Int) {
    view.text = DateUtils3.getUserDuration(duration)
}

fun setUserFormatTime(view: TextView, time: String?) {
    // A null time sets the text to null and so clears it, without calling DateUtils3.
    view.text = time?.let { DateUtils3.getUserFormatTime(DateFormat.is24HourFormat(view.context), it, "HHmm") }
}
