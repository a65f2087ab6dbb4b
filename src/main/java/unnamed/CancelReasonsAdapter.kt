/*
 * Backs a spinner of cancellation reasons, refilling itself from deletion reasons whose display
 * values become the entries, with a selection prompt placed first.
 */
package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.accenture.myrenault.R
import com.pelderio.shared.models.DeletionReason

class CancelReasonsAdapter(context: Context, reasons: List<String>, val selectReasonLabel: String) : ArrayAdapter<String>(context, R.layout.spinner_cancel_reasons, reasons) {

    init {
        setDropDownViewResource(R.layout.spinner_cancel_reasons_list)
    }

    fun setReasons(cancelReasons: List<DeletionReason>?) {
        val reasonLbls: MutableList<String> = getReasonLbls(cancelReasons)

        // The prompt is added only when at least one reason exists, so a null or empty input
        // leaves zero entries; reasons A and B give prompt, A, B.
        if (reasonLbls.isNotEmpty()) {
            // Add the selection prompt as first entry
            reasonLbls.add(0, selectReasonLabel)
        }

        this.clear()
        this.addAll(reasonLbls)
        this.notifyDataSetChanged()
    }

    private fun getReasonLbls(cancelReasons: List<DeletionReason>?): MutableList<String> {
        return cancelReasons?.map { it.displayValue }?.toMutableList() ?: mutableListOf()
    }
}
