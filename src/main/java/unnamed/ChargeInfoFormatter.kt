/*
 * Builds the styled sentence describing the next programmed charge: wording for "programmed", the
 * day of the week, "at", the start time, "during" and the duration. The start time is converted
 * from UTC to the device's default time zone, then formatted in the user's 12- or 24-hour style.
 * The time and the duration are each given the blue text appearance.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.CharacterStyle
import com.pelderio.help.R
import java.util.TimeZone

fun formatNextChargeInfo(context: Context?, nextChargeInfo: NextChargeInfo, wording: Map<String, String>): SpannableStringBuilder {
  val builder = SpannableStringBuilder()
  // With a null context nothing is appended, so the caller gets an empty builder.
  context?.let {
    val blueStyle = FontTextAppearanceSpan(it, R.style.OneTextAppearance_MYZE_StatusItem_Blue, R.font.renaultlife_regular)
    builder.append(wording.getOrKey("charge_car_page_programmed"))
    builder.append(' ')
    builder.append(nextChargeInfo.formatDayOfWeek(wording))
    builder.append(' ')
    builder.append(wording.getOrKey("charge_car_page_at"))
    builder.append(' ')
    var startPosition = builder.length
    val localStartTime = DateUtils2.formatTimeHHmm(nextChargeInfo.chargeDay.startTime, DateUtils2.UTC_TIME_ZONE, TimeZone.getDefault())
    builder.append(DateUtils3.getUserFormatTime(DateFormat.is24HourFormat(it), localStartTime, "HHmm"))
    // CharacterStyle.wrap makes a new wrapper each time, so the one blueStyle can mark both the
    // time range and the duration range.
    builder.setSpan(CharacterStyle.wrap(blueStyle), startPosition, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(' ')
    builder.append(wording.getOrKey("charge_car_page_during"))
    builder.append(' ')
    startPosition = builder.length
    builder.append(nextChargeInfo.formatDuration(DateFormat.is24HourFormat(it)))
    builder.setSpan(CharacterStyle.wrap(blueStyle), startPosition, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
  return builder
}
