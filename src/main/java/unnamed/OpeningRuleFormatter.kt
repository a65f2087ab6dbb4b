/*
 * Formats an opening rule's start and end times as one range for display.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.smartrouteplanner.benomad.OpeningRule

class OpeningRuleFormatter : ViewModel() {

    fun formatHour(openingRule: OpeningRule?): String {
        openingRule?.let {
            // Both times need a colon, and everything from the last colon on is dropped, so
            // 08:00:00 and 18:30:00 give 08:00 - 18:30; otherwise the result is empty.
            if(it.start.isNotEmpty() && it.end.isNotEmpty() && it.start.contains(":") && it.end.contains(":")) {
                val start = it.start.substring(0, it.start.lastIndexOf(":"))
                val end = it.end.substring(0, it.end.lastIndexOf(":"))
                return StringBuilder().append(start).append(" - ").append(end).toString()
            }
        }
        return ""
    }
}
