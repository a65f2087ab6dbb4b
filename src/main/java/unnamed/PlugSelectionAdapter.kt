/*
 * Displays a list of plugs with a selected flag each, as pairs held in one shared mutable list.
 * Clicking a row flips its flag, redraws only that row and reports the new number of selected
 * plugs to the optional listener. The last selected plug cannot be cleared, so at least one stays
 * selected once one is. Callers read the current choice back with getSelectedPlug or replace it
 * through addAll and selectedAllPlug.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import kotlinx.android.synthetic.main.cell_plug_selection.view.*

class PlugSelectionAdapter (
    private val context: Context,
    private val data: MutableList<Pair<Plug, Boolean>>,
    private val wording: Map<String, String>,
    private val listener: ItemSelectionListener?,
    private val boldSelected: Boolean = true,
    private val plugIcMap: Map<Int, Int> = PlugLoader.generatePlugIcMap() // Computed by PlugLoader by default, can be passed in input
) : RecyclerView.Adapter<PlugSelectionAdapter.PlugViewHolder>() {
    // attachToRoot is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlugViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.cell_plug_selection, parent, false)
        return PlugViewHolder(view)
    }

    override fun getItemCount() = data.size


    override fun onBindViewHolder(holder: PlugViewHolder, position: Int) {
        holder.bind(position)
    }

    // Returns the plugs whose flag is true, in list order.
    fun getSelectedPlug(): List<Plug> {
        return data.filter {
            it.second
        }.map {
            it.first
        }
    }

    // Redraws every row but does not call the listener, so nbItemSelectedChanged does not see this
    // change.
    fun selectedAllPlug(){
        for (i in data.indices){
            // Mutates the list in place; the adapter is notified once after the loop so rows
            // already bound are redrawn.
            data[i] = data[i].copy(second = true)
        }
        notifyDataSetChanged()
    }

    // Clears and refills the same MutableList object passed to the constructor, so the caller's
    // reference sees the new contents too.
    fun addAll(list: List<Pair<Plug, Boolean>>){
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class PlugViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(index: Int) {
            itemView.label.text =
                wording.getOrKey(data[index].first.name)
            // Plugs whose idPicto has no entry in plugIcMap get the unknown-plug icon.
            itemView.image.setImageResource(plugIcMap[data[index].first.idPicto]?:R.drawable.ic_plug_unknown)
            refreshState(data[index])

            itemView.setOnClickListener {
                val selectedPlug = getSelectedPlug()
                // The last selected plug cannot be unselected
                if (selectedPlug.size == 1 &&
                    selectedPlug.contains(data[index].first)
                ){
                    return@setOnClickListener
                }
                // Pair is immutable, so the element is replaced with a copy whose flag is flipped.
                data[index] = data[index].copy(
                    second = !data[index].second
                )
                // Only this row is redrawn directly; the adapter is not notified.
                refreshState(data[index])
                // Sends the total count after the toggle: with three selected, clearing one sends
                // 2.
                listener?.nbItemSelectedChanged(data.count {
                    it.second
                })
            }
        }

        /**
         * Sets the background, icon tint and label style from the flag, so that rebinding a
         * recycled row restores the look of the row's current state.
         */
        private fun refreshState(item: Pair<Plug, Boolean>) {
            itemView.background =
                context.resources.getDrawable(
                    if (item.second) {
                        R.drawable.srp_dialog_custom_radio_checked
                    } else {
                        R.drawable.srp_dialog_custom_radio_unchecked
                    },
                    null
                )
            ImageViewCompat.setImageTintList(itemView.image, ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (item.second) {
                        com.pelderio.help.R.color.colorZe
                    } else {
                        com.pelderio.help.R.color.colorLightGray
                    }
                )
            ))

            // With boldSelected, weight shows the state; without it, the label stays normal weight
            // and its colour shows the state instead.
            if (boldSelected) {
                if (item.second) {
                    itemView.label.setTypeface(
                        itemView.label.typeface,
                        Typeface.BOLD
                    )
                } else {
                    // Passing null switches to the default typeface, while reusing the current one
                    // might keep a bold face applied earlier.
                    itemView.label.setTypeface(
                        null,
                        Typeface.NORMAL
                    )
                }
            } else {
                itemView.label.setTypeface(
                    itemView.label.typeface,
                    Typeface.NORMAL
                )

                if (item.second) {
                    itemView.label.setTextColor(
                        ContextCompat.getColor(context, com.pelderio.help.R.color.colorZe)
                    )
                } else {
                    itemView.label.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.pelderio.help.R.color.colorLightGray
                        )
                    )
                }
            }
        }
    }
}
