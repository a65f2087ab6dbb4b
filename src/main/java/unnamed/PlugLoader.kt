/*
 * Supplies plug data for the route planner: the list of plugs is read from a bundled JSON asset
 * with Moshi, and a fixed table links plug ids to their icon drawables.
 */
package unnamed

import android.content.Context
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import com.squareup.moshi.Types

object PlugLoader {

    @JvmStatic
    fun retrievePlugs(context: Context): MutableList<Plug> {
        // The asset path is relative to the app's assets folder.
        val plugJson = JsonFileHelper.readAssetFile(context, "data/plugs.json")
        // Moshi needs an explicit parameterized type to decode a generic list of Plug.
        val type = Types.newParameterizedType(MutableList::class.java, Plug::class.java)
        val adapter = JsonFileHelper.moshi.adapter<MutableList<Plug>>(type)
        // If the JSON decodes to null, an empty list is returned instead.
        return adapter.fromJson(plugJson) ?: mutableListOf()
    }

    /**
     * Each call builds a new map; ids with no entry, such as 9 or 11, have no icon, so a lookup
     * for them returns null.
     */
    @JvmStatic
    fun generatePlugIcMap(): Map<Int, Int> = hashMapOf(
            Pair(0, R.drawable.ic_plug_0),
            Pair(1, R.drawable.ic_plug_1),
            Pair(2, R.drawable.ic_plug_2),
            Pair(3, R.drawable.ic_plug_3),
            Pair(4, R.drawable.ic_plug_4),
            Pair(5, R.drawable.ic_plug_5),
            Pair(6, R.drawable.ic_plug_6),
            Pair(7, R.drawable.ic_plug_7),
            Pair(8, R.drawable.ic_plug_8),
            Pair(10, R.drawable.ic_plug_10),
            Pair(12, R.drawable.ic_plug_12),
            Pair(14, R.drawable.ic_plug_14),
            Pair(18, R.drawable.ic_plug_18),
            Pair(19, R.drawable.ic_plug_19),
            Pair(20, R.drawable.ic_plug_20),
            Pair(21, R.drawable.ic_plug_21),
            Pair(22, R.drawable.ic_plug_22),
            Pair(24, R.drawable.ic_plug_24),
            Pair(27, R.drawable.ic_plug_27))
}
