/*
 * Holder for video response rows that adds a play button, a YouTube thumbnail view and an overlay
 * layout on top of the inherited text views. Taps on the question text still reach the listener
 * through AdviceViewHolder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.accenture.myrenault.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

final class VideoResponseViewHolder extends AdviceViewHolder {

    final ImageView playButton;
    final YouTubeThumbnailView thumbnail;
    final RelativeLayout overlay;

    VideoResponseViewHolder(View itemView, AdviceItemListener listener) {
        super(itemView, listener);
        playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
        thumbnail = (YouTubeThumbnailView) itemView.findViewById(R.id.advices_response_video_thumbnail);
        overlay = (RelativeLayout) itemView.findViewById(R.id.rl_over_advices_response_video_thumbnail);
    }
}
