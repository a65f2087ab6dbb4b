/*
 * Binds a ChooserItem into a row with a picture, a label and a progress bar. Vehicles get their
 * picture loaded by Glide, with the spinner shown until the request ends, while the add button
 * gets a fixed plus icon. Views are looked up once in the constructor and reused across binds.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CarViewHolder(val view: View) : RecyclerView.ViewHolder(view), ChooserAdapter.ItemBinder<ChooserItem> {

    private val pictureView: ImageView = itemView.findViewById(R.id.iv_picture)

    private val label: TextView = itemView.findViewById(R.id.tv_label)

    private val progressBar: ProgressBar = itemView.findViewById(R.id .loadingBar)

    /**
     * Shared by every load. Returning false in both callbacks lets Glide still put the error
     * placeholder or the loaded drawable into the ImageView, so the listener only hides the
     * spinner.
     */
    private val glideListener = object : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.INVISIBLE
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.INVISIBLE
            return false
        }
    }

    override fun bindData(item: ChooserItem) {
        when (item) {
            is ChooserItem.Vehicle -> {
                label.text = item.label
                progressBar.visibility = View.VISIBLE

                val placeHolder = RequestOptions()
                placeHolder.placeholder(R.drawable.placeholder_no_car)

                // Clearing first cancels a request left over from the item this recycled holder
                // showed before, so that old picture cannot land on the new row.
                Glide.with(view).clear(pictureView)

                Glide.with(view).applyDefaultRequestOptions(placeHolder).load(item.pictureUrl).listener(glideListener).into(pictureView)
            }

            is ChooserItem.AddCarButton -> {
                label.text = item.label
                progressBar.visibility = View.INVISIBLE
                // Without this clear, a pending vehicle load could still replace the plus icon set
                // below.
                Glide.with(view).clear(pictureView)
                pictureView.setImageResource(R.drawable.ic_plus)
            }
        }
    }
}
