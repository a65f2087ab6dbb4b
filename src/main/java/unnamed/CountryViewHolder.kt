/*
 * Holds nullable image, name and dial-code views for one country entry.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView

class CountryViewHolder {
    var mImageView: ImageView? = null
    var mNameView: TextView? = null
    var mDialCode: TextView? = null
}
