/*
 * List adapter for offer cards that hands the wording map to every holder before the base class
 * binds the item.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.pelderio.shared.adapters.BaseListAdapter
import com.pelderio.shared.adapters.BaseViewHolder
import com.accenture.myrenault.R
import com.bradeza.torvaza.models.Offer

class OfferAdapter(var wording: Map<String, String>) : BaseListAdapter<Offer>(OfferDiffCallback()) {

    override fun onBindViewHolder(holder: BaseViewHolder<Offer?>, position: Int, payloads: MutableList<Any>) {
        holder.bindWording(wording)
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Every position reports the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.offer_layout
    }

    class OfferDiffCallback : DiffUtil.ItemCallback<Offer>() {
        /**
         * This is an identity check, so an equal but newly created Offer counts as a different
         * item.
         */
        override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: Offer, newItem: Offer) = oldItem == newItem
    }

}
