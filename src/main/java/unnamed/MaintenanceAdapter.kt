/*
 * Binds MaintenanceItem rows into one shared row layout, showing or hiding each part per item. The
 * caller fills items and tells the adapter of changes; the configuration's booking URL is read
 * again on each bind.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceActivity
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The upcoming maintenances of the maintenance screen: the head row with the car picture, then one
 * row per maintenance (title, operations, month). Rows with showActions open the booking page that
 * the configuration names; the head row opens the static maintenance plan when the car has one.
 */
class MaintenanceAdapter(private val konfig: Konfig) : RecyclerView.Adapter<MaintenanceAdapter.MaintenanceViewHolder>() {

    /**
     * Mutable and public; the adapter never notifies itself of changes, and
     * MaintenanceDiffCallback copies this list as the old list.
     */
    val items = arrayListOf<MaintenanceItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MaintenanceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.maintenance_upcoming_layout, parent, false))

    override fun onBindViewHolder(holder: MaintenanceViewHolder, position: Int) = holder.bind(items[position])

    inner class MaintenanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: MaintenanceItem) {
            val image = itemView.findViewById<ImageView>(R.id.maintenance_car_image)
            val imageUrl = item.imageCarUrl
            if (imageUrl == null) {
                // Visibility is set both ways because rows are recycled: an image hidden for one
                // item must be shown again for the next item that has a URL.
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                Glide.with(itemView.context).load(imageUrl).apply(RequestOptions().placeholder(R.drawable.placeholder_no_car)).into(image)
            }
            // The head row has the car picture alone, no maintenance texts.
            itemView.findViewById<View>(R.id.maintenance_texts).visibility = if (item.title == null) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.maintenance_title).text = item.title
            itemView.findViewById<TextView>(R.id.maintenance_description).text = item.description
            itemView.findViewById<TextView>(R.id.maintenance_date).text = item.endDateLabel
            val booking = itemView.findViewById<View>(R.id.maintenance_booking)
            val url = konfig.booking.url
            // Shown only when the item asks for actions, is not the head row and a booking URL
            // exists.
            booking.visibility = if (item.showActions && item.title != null && url != null) View.VISIBLE else View.GONE
            // The listener is set even when the button is hidden; the null check guards the
            // captured url.
            booking.setOnClickListener {
                url?.let { AppUtils.openWebView(itemView.context, item.title, UriParser.parse(it).toString()) }
            }
            // Otherwise the listener is reset to null, because a recycled row would keep the head
            // row's click.
            if (item.showStaticMaintenance) {
                itemView.setOnClickListener { it.context.startActivity(Intent(it.context, StaticMaintenanceActivity::class.java)) }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
