/*
 * Picks a row layout per guide item and tells the list adapter how to diff items: a PDF item gets
 * the PDF layout, any other item the URL layout.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.pelderio.shared.adapters.BaseListAdapter
import com.accenture.myrenault.R

class EGuideAdapter : BaseListAdapter<GuideItem>(EGuideDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is PdfGuideItem -> R.layout.eguide_notice_pdf
            else  -> R.layout.eguide_notice_url
        }
    }
    class EGuideDiffCallback: DiffUtil.ItemCallback<GuideItem>(){
        override fun areItemsTheSame(oldItem: GuideItem, newItem: GuideItem): Boolean {
            // Identity, not equality: a new instance with equal fields counts as a different item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: GuideItem, newItem: GuideItem): Boolean {
            return oldItem == newItem
        }
    }
}
