/*
 * Shows the error row. Its error and button texts are set once from the wording map at
 * construction, and bind only wires the button to the refresh callback.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.pelderio.kamereonui.R

class ChargeErrorViewHolder constructor(
    itemView: View,
    private val wording: Map<String, String>
) : ChargeHistoryViewHolder(itemView, wording) {

    private val errorText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_error)
    private val refreshButton: AppCompatButton = itemView.findViewById(R.id.btn_refresh)

    init {
        errorText.text = wording.getOrKey("charge_history_na")
        refreshButton.text = wording.getOrKey("pairing_ivi_refresh")
    }

    override fun bind(chargeHistoryItem: ChargeHistoryItem, onRefresh: (() -> Unit)?) {
        // The button is re-enabled on each bind because a click disables it, and a recycled holder
        // would otherwise keep it disabled.
        refreshButton.isEnabled = true
        refreshButton.setOnClickListener {
            it.isEnabled = false
            onRefresh?.invoke()
        }
    }
}
