/*
 * Shows a fixed list of plugs as RecyclerView rows, each with a label and an icon. Labels are
 * looked up in the wording map. Icons are looked up by picto id in plugIcMap, which defaults to
 * PlugLoader's generated map.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import kotlinx.android.synthetic.main.cell_selected_plug.view.*

class SelectedPlugAdapter(
    private val context: Context,
    private val data: List<Plug>,
    private val wording: Map<String, String>,
    private val plugIcMap: Map<Int, Int> = PlugLoader.generatePlugIcMap()
) : RecyclerView.Adapter<SelectedPlugAdapter.PlugViewHolder>() {

    // Inflation uses the adapter's own context, not the parent's.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlugViewHolder =
        PlugViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_selected_plug, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PlugViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class PlugViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Plug) {
            itemView.label.text = wording.getOrKey(item.name)
            // An id missing from the map shows the unknown-plug drawable instead of leaving the
            // image empty.
            itemView.image.setImageResource(plugIcMap[item.idPicto] ?: R.drawable.ic_plug_unknown)
        }
    }
}
