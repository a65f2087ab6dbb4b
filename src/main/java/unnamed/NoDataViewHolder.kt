/*
 * Shows the empty-list row; its single text is set once from the wording map at construction, so
 * bind stays the inherited no-op.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.pelderio.kamereonui.R

class NoDataViewHolder constructor(
    itemView: View,
    private val wording: Map<String, String>
) : ChargeHistoryViewHolder(itemView, wording) {

    private val noDataText: AppCompatTextView = itemView.findViewById(R.id.tv_ch_no_data)

    init {
        noDataText.text = wording.getOrKey("generic_no_result")
    }
}
