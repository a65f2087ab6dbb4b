/*
 * Fills one RecyclerView row from a ContractItem. It sets the title, the Glide-loaded image, the
 * status text and colour, and either the teaser or the fallback image. It also sets a validity
 * line that shows mileage or duration, and the end date. Label texts come from the wording map
 * through getOrKey. Rows are reused, so several branches overwrite or clear what a previous item
 * left in the same views.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The open class and open bind let subclasses replace the binding. wording holds every fixed label
 * this holder shows, looked up by key.
 */
open class ContractViewHolder(
    itemView: View,
    val wording: Map<String, String>
) : RecyclerView.ViewHolder(itemView) {

    /**
     * When data is null, the title and status get null text, the mileage is taken as 0, and the
     * end date shows "--". A present end date is formatted as dd.MM.yyyy.
     */
    open fun bind(contractItem: ContractItem) {
        (itemView.findViewById(R.id.textview_title) as TextView).text = contractItem.data?.description
        contractItem.data?.imageUrl?.let {
            Glide.with(itemView).clear(itemView)
            // The image is center-cropped into the rounded image view and then made visible.
            Glide.with(itemView.context).load(it)
                .apply(RequestOptions.centerCropTransform())
                .into((itemView.findViewById(R.id.imageview_rounded) as ImageView))
            (itemView.findViewById(R.id.imageview_rounded) as ImageView).visibility = View.VISIBLE
        } ?: run {
            // With no URL, the image view's Glide request is cleared so a reused row does not keep
            // the previous item's image.
            Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.imageview_rounded))
        }
        (itemView.findViewById(R.id.textview_status) as TextView).text = contractItem.data?.statusLabel
        contractItem.data?.status?.let {

            // The status enum carries its own colour resource, which is shared by the status text
            // and the dot.
            val color = ContextCompat.getColor(itemView.context, it.colorRes)

            // update UI colors
            (itemView.findViewById(R.id.textview_status) as TextView).setTextColor(color)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the same background.
            itemView.findViewById<View>(R.id.view_dot).background.mutate().setTint(color)

            // This must come after the statusLabel assignment above, because it replaces that text
            // for soon-expired contracts.
            if (it == StatusEnum.SOON_EXPIRED){
                (itemView.findViewById(R.id.textview_status) as TextView).text = wording.getOrKey("garantees_contracts_validity_soon_expired")
            }
        }
        // With no teaser, the description text is cleared and hidden and the description image shown.
        contractItem.data?.marketingTeaser?.let {
            (itemView.findViewById(R.id.textview_desc) as TextView).text = it.fromHtml()
            (itemView.findViewById(R.id.textview_desc) as TextView).visibility = View.VISIBLE
            (itemView.findViewById(R.id.imageview_desc) as ImageView).visibility = View.INVISIBLE
        } ?: run {
            (itemView.findViewById(R.id.textview_desc) as TextView).text = null
            (itemView.findViewById(R.id.textview_desc) as TextView).visibility = View.INVISIBLE
            (itemView.findViewById(R.id.imageview_desc) as ImageView).visibility = View.VISIBLE
        }
        // A missing item or missing mileage counts as 0, which selects the duration branch below.
        val maximumMileage = contractItem.data?.maximumMileage ?: 0

        // For example, mileage 0 with durationMonths 24 shows "24" followed by the month word.
        // Mileage 100000 with unit "km" shows "100000 km" under the mileage label.
        if (maximumMileage == 0) {
            (itemView.findViewById(R.id.textview_duration_label) as TextView).text = wording.getOrKey("garantees_contracts_validity")
            (itemView.findViewById(R.id.textview_duration) as TextView).text = "${contractItem.data?.durationMonths} ${wording.getOrKey("garantees_contracts_validity_month")}"
        }
        else {
            (itemView.findViewById(R.id.textview_duration_label) as TextView).text = wording.getOrKey("garantees_contracts_maximum_mileage")
            (itemView.findViewById(R.id.textview_duration) as TextView).text = "$maximumMileage ${contractItem.data?.mileageUnit}"
        }

        (itemView.findViewById(R.id.textview_until_label) as TextView).text = wording.getOrKey("garantees_contracts_end_date")
        (itemView.findViewById(R.id.textview_until) as TextView).text = contractItem.data?.endDate?.let { DateUtils3.dateToString(it, "dd.MM.yyyy") } ?: "--"
    }

    /**
     * Declares no members of its own.
     */
    companion object
}
