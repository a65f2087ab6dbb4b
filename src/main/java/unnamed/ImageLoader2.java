/*
 * Cancels any load still pending on the ImageView, then loads the URL center-cropped with a
 * placeholder drawable shown until the image arrives.
 */
package unnamed;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.accenture.myrenault.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader2 {
    public static void loadImage(ImageView target, String url) {
        Glide.with(target).clear(target);
        Glide.with(target.getContext()).applyDefaultRequestOptions(
                new RequestOptions()
                        .centerCrop()
                        .placeholder(ContextCompat.getDrawable(target.getContext(), R.drawable.dafault_placeholder))
        )
                .load(url)
                .into(target);
    }
}
