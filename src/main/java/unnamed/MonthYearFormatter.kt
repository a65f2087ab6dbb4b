/*
 * Shows a date as capitalised year and month text, formatted for the view's context by
 * LocaleUtils.
 */
@file:JvmName("MonthYearFormatter")

package unnamed

import android.widget.TextView
import com.pelderio.shared.utils.LocaleUtils

fun setMonthYearFormat(textView: TextView, date: String) {

    textView.apply {
        text = LocaleUtils.geYearMonthFormat(context, date).capitalize()
    }
}
