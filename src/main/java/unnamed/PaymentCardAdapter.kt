/*
 * Shows payment cards in a RecyclerView. ListAdapter diffs each submitted list with
 * PaymentCardDiffCallback. Each bind fills the brand icon, label and expiry text from the model.
 * Tapping the action icon passes that card to the supplied callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.paymentcard.R

class PaymentCardAdapter(
    private val iconCardProvider: CardIconProvider,
    private val onActionItemClick: (PaymentCardUiModel) -> Unit
) : ListAdapter<PaymentCardUiModel, PaymentCardAdapter.PaymentCardViewHolder>(PaymentCardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_card, parent, false)
        return PaymentCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val paymentCard = getItem(position)
        // A card with no matching brand drawable still gets the generic icon from
        // CardIconProvider.
        holder.icCardBrand.setImageResource(iconCardProvider.getCardIconRes(paymentCard))
        holder.tvCardName.text = paymentCard.label
        holder.tvCardExpiration.text = paymentCard.expiryDateFormatted
        // The listener captures the card bound now, and rebinding a recycled holder replaces it,
        // so clicks always report the visible row.
        holder.icAction.setOnClickListener { onActionItemClick(paymentCard) }
    }

    class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icCardBrand: ImageView = itemView.findViewById(R.id.ic_card_brand)
        val icAction: ImageView = itemView.findViewById(R.id.ic_action)
        val tvCardExpiration: TextView = itemView.findViewById(R.id.tv_card_expiration)
        val tvCardName: TextView = itemView.findViewById(R.id.tv_card_name)
    }

    class PaymentCardDiffCallback : DiffUtil.ItemCallback<PaymentCardUiModel>() {

        override fun areItemsTheSame(oldItem: PaymentCardUiModel, newItem: PaymentCardUiModel): Boolean {
            // Equal cardId means the same row, so a renamed card updates in place instead of being
            // removed and reinserted.
            return oldItem.cardId == newItem.cardId
        }

        override fun areContentsTheSame(oldItem: PaymentCardUiModel, newItem: PaymentCardUiModel): Boolean {
            // Whether a row rebinds depends on how PaymentCardUiModel defines equals.
            return oldItem == newItem
        }
    }
}
