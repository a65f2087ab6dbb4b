/*
 * Binds one charge schedule row from a ChargeScheduleItem: a numbered title, start time, duration
 * and days. Each label comes from the wording map, and each missing value is replaced by the
 * battery_status_error wording. formatText and getDays build the styled text, and the switch
 * writes its state back to the item before calling the listener.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.accenture.myrenault.R
import com.pelderio.core.utils.time.KamereonTimeFormat
import com.pelderio.myrui.switch_.MyrSwitch
import java.util.GregorianCalendar
import java.util.Locale

class ChargeScheduleItemHolder(itemView: View, private val listener: ChargeScheduleListener, private val flippingEnabled: Boolean) : BaseScheduleHolder(itemView) {

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_schedule_title)
    private val startTimeView: AppCompatTextView = itemView.findViewById(R.id.tv_schedule_start)
    private val durationView: AppCompatTextView = itemView.findViewById(R.id.tv_schedule_duration)
    private val daysView: AppCompatTextView = itemView.findViewById(R.id.tv_schedule_days)
    private val switchButton: MyrSwitch = itemView.findViewById(R.id.switch_button)

    fun bind(item: ChargeScheduleItem, wording: Map<String, String>, position: Int) {
        // Rows are numbered from 1, so position 0 shows the label followed by 1.
        titleView.setText("${wording.getOrKey("program_schedule_planner")} ${position + 1}")
        durationView.flipping(flippingEnabled)
        val gregorianCalendar = GregorianCalendar(DateUtils2.UTC_TIME_ZONE)

        // Formatted in UTC, using the second element of the pair that formatDateAndTime returns.
        val start = item.startTime?.let { DateUtils2.formatDateAndTime(it, gregorianCalendar, KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT, Locale.getDefault()) }?.second
                ?: wording.getOrKey("battery_status_error")

        startTimeView.text = formatText(wording, "program_schedule_departure_time", start)
        // Minutes become h:mm with the minutes zero-padded, e.g. 125 gives "2:05" and 600 gives
        // "10:00".
        val duration = item.duration?.let {
            val h: String = (it / 60).toString()
            val m = it % 60
            val hm = if (m >= 10) {
                m.toString()
            } else {
                "0${m.toString()}"
            }
            "$h:${hm}"
        } ?: wording.getOrKey("battery_status_error")
        durationView.text = formatText(wording, "program_schedule_edit_duration", duration)

        daysView.text = getDays(item, wording)
        // The listener is cleared first because a recycled holder still carries the previous row's
        // listener, which setting isChecked would otherwise fire for the wrong item and position.
        switchButton.setOnCheckedChangeListener(null)
        switchButton.isChecked = item.activated
        switchButton.setOnCheckedChangeListener { _, checked ->
            item.activated = checked
            listener.onActivatedChanged(item, position, checked)
        }
    }

    /**
     * The span starts after the label and the space, so only the value is styled, e.g. only "2:05"
     * in a duration line.
     */
    private fun formatText(wording: Map<String, String>, labelKey: String, value: String): SpannedString {
        val ssb = SpannableStringBuilder()
        ssb.append(wording.getOrKey(labelKey))
        ssb.append(' ')
        val start = ssb.length
        ssb.append(value)

        ssb.setSpan(CharacterStyle.wrap(FontTextAppearanceSpan(itemView.context, com.pelderio.help.R.style.OneTextAppearance_MYZE_Blue_Bold, com.pelderio.help.R.font.renaultlife_regular)),
                start, ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(ssb)
    }

    /**
     * Days are joined Monday to Sunday with ", ", e.g. Monday and Friday give the generic_day_1
     * and generic_day_5 wordings; with no day set, the error wording is shown.
     */
    private fun getDays(item: ChargeScheduleItem, wording: Map<String, String>): SpannedString {
        val ssb = SpannableStringBuilder()
        if (item.hasMonday) {
            ssb.appendDay(wording, "generic_day_1")
        }
        if (item.hasTuesday) {
            ssb.appendDay(wording, "generic_day_2")
        }
        if (item.hasWednesday) {
            ssb.appendDay(wording, "generic_day_3")
        }
        if (item.hasThursday) {
            ssb.appendDay(wording, "generic_day_4")
        }
        if (item.hasFriday) {
            ssb.appendDay(wording, "generic_day_5")
        }
        if (item.hasSaturday) {
            ssb.appendDay(wording, "generic_day_6")
        }
        if (item.hasSunday) {
            ssb.appendDay(wording, "generic_day_7")
        }
        if (ssb.isEmpty()) {
            ssb.append(wording.getOrKey("battery_status_error"))
        }
        return SpannedString(ssb)
    }

    /**
     * The separator is added only when the builder already has text, so the first day has no
     * leading comma.
     */
    private fun SpannableStringBuilder.appendDay(wording: Map<String, String>, key: String) {
        if (isNotEmpty()) {
            append(", ")
        }
        append(wording.getOrKey(key))
    }
}
