/*
 * Holder for picture response rows, adding the response image view to the inherited question and
 * response text views and click forwarding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.accenture.myrenault.R;

final class PictureResponseViewHolder extends AdviceViewHolder {

    final ImageView pictureView;

    PictureResponseViewHolder(View itemView, AdviceItemListener listener) {
        super(itemView, listener);
        pictureView = (ImageView) itemView.findViewById(R.id.advices_response_picture);
    }
}
