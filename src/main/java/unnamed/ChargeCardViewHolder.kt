/*
 * Fills one charge-history card row from a ChargeHistoryItem. The constructor looks up every child
 * view once. bind then runs four setters in a fixed sequence: expand state, end-status icon and
 * labels, start level and time, end level and time, and finally duration and power. Each text
 * setter falls back to the battery_status_error wording when its value is null, so every field on
 * a card shows some text.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.pelderio.kamereonui.R
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.COLLAPSED
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.EXPANDED

class ChargeCardViewHolder constructor(
    itemView: View,
    private val wording: Map<String, String>
) : ChargeHistoryViewHolder(itemView, wording) {

    private val statusIcon: AppCompatImageView = itemView.findViewById(R.id.iv_ch_status_ok)

    private val chargeTimeValue: AppCompatTextView = itemView.findViewById(R.id.tv_ch_charge_time_value)
    private val chargeTimeLabel: AppCompatTextView = itemView.findViewById(R.id.tv_ch_charge_time)
    private val chargePowerValue: AppCompatTextView = itemView.findViewById(R.id.tv_ch_charge_power_value)
    private val chargePowerLabel: AppCompatTextView = itemView.findViewById(R.id.tv_ch_charge_power)

    private val startPercentIcon: AppCompatImageView = itemView.findViewById(R.id.iv_ch_start_percent)
    private val startPercentText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_start_percent)
    private val startTimeText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_start_time)
    private val endPercentIcon: AppCompatImageView = itemView.findViewById(R.id.iv_ch_end_percent)
    private val endPercentText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_end_percent)
    private val endTimeText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_end_time)

    private val expandedGroup: Group = itemView.findViewById(R.id.group1)
    private val expandIcon: AppCompatImageView = itemView.findViewById(R.id.iv_ch_expanded)

    /**
     * Every view is rewritten on each call because holders are recycled across items; onRefresh is
     * accepted for the shared signature but the card does not use it.
     */
    override fun bind(chargeHistoryItem: ChargeHistoryItem, onRefresh: (() -> Unit)?) {
        initView(chargeHistoryItem.itemState)
        setChargeStatus(chargeHistoryItem.status)
        setChargeStartInfos(chargeHistoryItem.startLevel, chargeHistoryItem.startTime)
        setChargeEndInfos(chargeHistoryItem.endLevel, chargeHistoryItem.endTime)
        setChargeInfos(chargeHistoryItem.powerTime, chargeHistoryItem.power)
    }

    private fun initView(state: HistoryItemState) {
        // Only EXPANDED and COLLAPSED change the views; any other state leaves the group
        // visibility and chevron as an earlier bind set them.
        when (state) {
            EXPANDED -> {
                expandedGroup.visibility = View.VISIBLE
                expandIcon.setImageResource(R.drawable.ic_chevron_black_top)
            }
            COLLAPSED -> {
                expandedGroup.visibility = View.GONE
                expandIcon.setImageResource(R.drawable.ic_chevron_black_bottom)
            }
            else -> {
            }
        }
    }

    private fun setChargeStatus(status: Boolean?) {
        statusIcon.setBackgroundResource(
            if (status == true) {
                R.drawable.ic_card_ok
            } else {
                R.drawable.ic_card_off
            }
        )
        // The labels never change, but they are set on every bind along with the status.
        chargeTimeLabel.text = wording.getOrKey("charge_history_time")
        chargePowerLabel.text = wording.getOrKey("charge_history_power")
    }

    private fun setChargeStartInfos(startLevel: Int?, startTime: String?) {
        startPercentIcon.setImageResource(getBatteryLevelResId(startLevel))
        // A level of 80 shows as "80 %"; a null level shows the error wording instead.
        startPercentText.text = startLevel?.run { "$this %" } ?: wording.getOrKey("battery_status_error")
        startTimeText.text = startTime ?: wording.getOrKey("battery_status_error")
    }

    private fun setChargeEndInfos(endLevel: Int?, endTime: String?) {
        endPercentIcon.setImageResource(getBatteryLevelResId(endLevel))
        endPercentText.text = endLevel?.run { "$this %" } ?: wording.getOrKey("battery_status_error")
        endTimeText.text = endTime ?: wording.getOrKey("battery_status_error")
    }

    private fun setChargeInfos(powerTime: String?, power: String?) {
        chargeTimeValue.text = powerTime ?: wording.getOrKey("battery_status_error")
        chargePowerValue.text = power ?: wording.getOrKey("battery_status_error")
    }

    /**
     * The third element of the Triple returned by calculateColor is used as the drawable for the
     * battery-level icon; a null level is passed through unchanged.
     */
    private fun getBatteryLevelResId(level: Int?): Int = calculateColor(level, false).third
}
