/*
 * Lists charging plugs, each row showing the plug's name and a black-tinted icon chosen by its
 * picto id. The icon comes from a fixed table in the companion object, and ids the table marks as
 * unknown or cannot reach fall back to a generic icon.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug

class PlugListAdapter(private val context: Context, private val plugs: List<Plug>) : RecyclerView.Adapter<PlugListAdapter.PlugViewHolder>() {

    /**
     * Overwritten on every bind, so it only holds the icon of the most recently bound row.
     */
    var drawable : Drawable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlugViewHolder =
            PlugViewHolder(parent.inflate(R.layout.plug_item_list))

    override fun onBindViewHolder(holder: PlugViewHolder, position: Int) {
        // idPicto indexes drawablePlugs directly: id 3 gives ic_plug_3 and id 9 hits an unknown
        // slot, while a negative id or one past 27 throws and falls back to the unknown icon.
        drawable = try {
            ContextCompat.getDrawable(context, drawablePlugs[plugs[position].idPicto])
        } catch (e : ArrayIndexOutOfBoundsException) {
            ContextCompat.getDrawable(context, R.drawable.ic_plug_unknown)
        }
        holder.icPlug.setImageDrawable(drawable)

        val color =  ContextCompat.getColor(context, com.pelderio.help.R.color.black)
        // SRC_IN paints the icon's opaque pixels black and keeps its transparent ones, so every
        // plug shape shows in the same color.
        holder.icPlug.drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        holder.namePlug.setText(plugs[position].name)
    }

    override fun getItemCount(): Int =  plugs.size

    class PlugViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val icPlug : ImageView = itemView.findViewById(R.id.icPlug)
        val namePlug : TextView = itemView.findViewById(R.id.namePlug)
    }

    /**
     * Holds 28 entries for ids 0 to 27, and unsupported ids in that range point to ic_plug_unknown
     * so each index still matches its id.
     */
    companion object {
        /** Plug icons indexed by the plug's picto id. */
        val drawablePlugs = listOf(
                R.drawable.ic_plug_0,
                R.drawable.ic_plug_1,
                R.drawable.ic_plug_2,
                R.drawable.ic_plug_3,
                R.drawable.ic_plug_4,
                R.drawable.ic_plug_5,
                R.drawable.ic_plug_6,
                R.drawable.ic_plug_7,
                R.drawable.ic_plug_8,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_10,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_12,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_14,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_18,
                R.drawable.ic_plug_19,
                R.drawable.ic_plug_20,
                R.drawable.ic_plug_21,
                R.drawable.ic_plug_22,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_24,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_unknown,
                R.drawable.ic_plug_27
        )
    }
}
