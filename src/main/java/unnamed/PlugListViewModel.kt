package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug

class PlugListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Function used to make the selection of plug which should be shown in the view
     * Plugs are sorted by priority
     * @param selectedPlug all vehicle plug must be given to know which plug selection is checked
     * @return priority ordered selection of plugs
     */
    fun buildPlugList(selectedPlug: List<Plug>): List<Pair<Plug, Boolean>> {
        // Plugs are ordered by ascending priority; a list sorted this way keeps the order of equal
        // priorities.
        val plugs = PlugLoader.retrievePlugs(getApplication()).sortedWith(PlugPriorityComparator())
        return plugs.map {
            // Plugs are matched by id, not by equality, so a selected plug built elsewhere still
            // counts when its id matches.
            Pair(it, selectedPlug.any { s -> s.id == it.id })
        }
    }

    class PlugPriorityComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Every element is cast to Plug, so using this comparator on any other type throws
            // ClassCastException.
            return compareValues((first as Plug).priority, (second as Plug).priority)
        }
    }
}
