package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * Shows a vehicle picture with a progress bar, or a plus icon for the add-car entry.
 */
class CarViewHolder(val view: View) : RecyclerView.ViewHolder(view), ChooserAdapter.ItemBinder<ChooserItem> {

    private val pictureView: ImageView = itemView.findViewById(R.id.iv_picture)

    private val label: TextView = itemView.findViewById(R.id.tv_label)

    private val progressBar: ProgressBar = itemView.findViewById(R.id .loadingBar)

    /**
     * Both callbacks hide the progress bar and return false so the normal image handling still
     * runs.
     */
    private val glideListener = object : bpp<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: bqb<Drawable>?, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.INVISIBLE
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: bqb<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.INVISIBLE
            return false
        }
    }

    override fun bindData(item: ChooserItem) {
        when (item) {
            is ChooserItem.Vehicle -> {
                label.text = item.label
                progressBar.visibility = View.VISIBLE

                val placeHolder = bpq()
                placeHolder.a(R.drawable.placeholder_no_car)

                // Runs before the new load is queued, so a recycled row does not keep a request
                // from its previous item.
                bht.a(view).al(view)

                bht.a(view).a_4(placeHolder).a(item.pictureUrl).a(glideListener).a(pictureView)
            }

            is ChooserItem.AddCarButton -> {
                label.text = item.label
                // No load is started for the button, so the bar is hidden right away.
                progressBar.visibility = View.INVISIBLE
                pictureView.setImageResource(R.drawable.ic_plus)
            }
        }
    }
}
