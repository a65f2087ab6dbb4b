/*
 * Drives a RecyclerView of advice rows: section headers, expandable questions with a text answer,
 * and answers that add a picture or a YouTube video. getItemViewType hands each item's viewType to
 * onCreateViewHolder, which picks the layout and holder, and onBindViewHolder fills that holder
 * from the same list. The adapter is also the answer holders' listener: onItemClick keeps a single
 * expandedPosition and rebinds the affected rows, and binding reads it back through
 * getExpandedPosition. Thumbnail loaders received while binding are kept by video URL so that
 * releaseThumbnailLoaders can free them later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdviceItemListener {
    private final Activity activity;
    /**
     * Set from the parent in onCreateViewHolder and used by launchPlayer to start the player, so
     * it is null until the first holder has been created.
     */
    private Context context;
    /**
     * Adapter position of the one open question row, or -1 when every row is collapsed.
     */
    private int expandedPosition = -1;
    final Map<String, YouTubeThumbnailLoader> thumbnailLoaders = new HashMap<>();
    /**
     * Kept by reference, so the caller's later edits to the list are what getItemCount and binding
     * read.
     */
    private final List<AdviceListItem> items;

    AdviceAdapter(Activity activity, List<AdviceListItem> simpleQuestions) {
        this.activity = activity;
        this.items = simpleQuestions;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    /**
     * Releases the stored loaders only on API 24 and up, where Collection.forEach exists; on older
     * releases, or when a class is missing at run time, nothing is released. The entries stay in
     * the map afterwards.
     */
    final void releaseThumbnailLoaders() {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                this.thumbnailLoaders.values().forEach(YouTubeThumbnailLoader::release);
            }
        } catch (NoClassDefFoundError e) {
            // ignored: the loaders are left unreleased
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // View type 0 is a section header, 1 a plain answer, 4 a video answer, and any other value
        // a picture answer; for example, type 2 gets the picture layout.
        if (viewType == 0) {
            return new SectionViewHolder(inflater.inflate(R.layout.advices_section, parent, false));
        }
        if (viewType != 1) {
            // Answer holders receive this adapter as their listener, which is how clicks reach
            // onItemClick and how binding reaches getExpandedPosition.
            return viewType != 4 ? new PictureResponseViewHolder(inflater.inflate(R.layout.advices_picture_response, parent, false), this) : new VideoResponseViewHolder(inflater.inflate(R.layout.advices_video_response, parent, false), this);
        }
        return new AdviceViewHolder(inflater.inflate(R.layout.advices_simple_response, parent, false), this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdviceListItem item = this.items.get(position);
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).sectionTitle.setText(item.title);
        } else if (holder instanceof AdviceViewHolder) {
            AdviceViewHolder adviceViewHolder = (AdviceViewHolder) holder;
            AdviceQuestion question = item.question;
            // A row is open when its layout position equals the adapter's expandedPosition; a
            // holder with no listener always shows as collapsed.
            boolean isExpanded = adviceViewHolder.listener != null && adviceViewHolder.listener.getExpandedPosition() == adviceViewHolder.getLayoutPosition();
            int indicatorResId = isExpanded ? R.drawable.ic_chevron_up_black_16dp : R.drawable.ic_chevron_down_black_16dp;
            adviceViewHolder.questionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatorResId, 0);
            adviceViewHolder.itemView.setActivated(isExpanded);
            // 0 and 8 are View.VISIBLE and View.GONE, so a collapsed answer takes no space.
            adviceViewHolder.responseView.setVisibility(isExpanded ? 0 : 8);
            adviceViewHolder.questionView.setText(question.text);
            adviceViewHolder.responseView.setText(StringHelper.Companion.getSpannedFromString(question.response.text));
            // Picture rows load this as an image, and video rows use it as the id for the
            // thumbnail and for the player.
            final String url = question.response.url;
            // The picture and video branches run only for holders that have also passed the
            // AdviceViewHolder check above.
            if (holder instanceof PictureResponseViewHolder) {
                PictureResponseViewHolder pictureResponseViewHolder = (PictureResponseViewHolder) holder;
                pictureResponseViewHolder.pictureView.setVisibility(isExpanded ? 0 : 8);
                // Clearing first keeps a recycled view from showing, or later receiving, the image
                // requested for its previous row.
                Glide.with(pictureResponseViewHolder.pictureView).clear(pictureResponseViewHolder.pictureView);
                // The placeholder drawable shows until the image arrives, then cross-fades into
                // it.
                Glide.with(pictureResponseViewHolder.pictureView).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_place_holder_no_advice)).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(pictureResponseViewHolder.pictureView);
            } else if (holder instanceof VideoResponseViewHolder) {
                final VideoResponseViewHolder otherHolder = (VideoResponseViewHolder) holder;
                VideoResponseViewHolder videoResponseViewHolder = (VideoResponseViewHolder) holder;
                videoResponseViewHolder.overlay.setVisibility(isExpanded ? 0 : 8);
                // Stores the URL on the thumbnail view under the R.id.video_id key.
                videoResponseViewHolder.thumbnail.setTag(R.id.video_id, url);
                YouTubeThumbnailView thumbnailView = videoResponseViewHolder.thumbnail;
                // The first method of this callback stores the loader it receives, points it at
                // this row's URL and attaches the play-button handlers. The second method hides
                // the play button and shows the no_thumbnail image instead.
                YouTubeThumbnailView.b listener = new YouTubeThumbnailView.b(thumbnailView, new YouTubeThumbnailView.a() {
                    @Override
                    public final void a(YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        // The map is keyed by URL, so two rows with the same video share one entry
                        // and the older loader is released when replaced.
                        YouTubeThumbnailLoader previousLoader = AdviceAdapter.this.thumbnailLoaders.put(url, youTubeThumbnailLoader);
                        if (previousLoader != null && previousLoader != youTubeThumbnailLoader) {
                            previousLoader.release();
                        }
                        youTubeThumbnailLoader.S(url);
                        // ef shows the play button; b hides it and falls back to the no_thumbnail
                        // drawable.
                        youTubeThumbnailLoader.a(new YouTubeThumbnailLoader.a() {
                            @Override
                            public final void ef() {
                                otherHolder.playButton.setVisibility(0);
                            }

                            @Override
                            public final void b(YouTubeThumbnailView youTubeThumbnailView) {
                                otherHolder.playButton.setVisibility(8);
                                youTubeThumbnailView.setImageResource(R.drawable.no_thumbnail);
                            }
                        });
                    }

                    @Override
                    public final void a(YouTubeThumbnailView youTubeThumbnailView) {
                        otherHolder.playButton.setVisibility(8);
                        youTubeThumbnailView.setImageResource(R.drawable.no_thumbnail);
                    }
                });
                // createPlayer runs on every bind of this row, with the same listener passed as
                // both of its callback arguments.
                thumbnailView.a_4 = PlayerFactory.getInstance().createPlayer(thumbnailView.getContext(), "YOUR_YOUTUBE_API_KEY", listener, listener);
                thumbnailView.a_4.ko();
                // The lambda captures this bind's URL, so a recycled holder's button launches the
                // video that was bound last.
                videoResponseViewHolder.playButton.setOnClickListener(view -> launchPlayer(url, view));
            }
        }
    }

    /**
     * Builds an intent carrying the standalone player's action and starts it from the context
     * saved in onCreateViewHolder; a null videoId throws before any intent is built.
     */
    private void launchPlayer(String videoId, View view) {
        Activity activity = this.activity;
        if (videoId == null) {
            throw new NullPointerException("The videoId cannot be null");
        }
        Intent intent = new Intent("com.google.android.youtube.api.StandalonePlayerActivity.START").putExtra("video_id", videoId);
        intent.putExtra("app_package", activity.getPackageName()).putExtra("app_version", PlayerVersions.getAppVersion(activity)).putExtra("client_library_version", PlayerVersions.getClientLibraryVersion());
        // window_has_status_bar is true when the activity window lacks the fullscreen flag (1024);
        // playback starts automatically at 0 ms in lightbox mode.
        intent.putExtra("developer_key", "YOUR_YOUTUBE_API_KEY").putExtra("autoplay", true).putExtra("lightbox_mode", true).putExtra("start_time_millis", 0).putExtra("window_has_status_bar", (activity.getWindow().getAttributes().flags & 1024) == 0);
        this.context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onItemClick(int position) {
        // With nothing open, a click opens that row, and a click on the open row closes it. For
        // example, from -1 a click on 3 gives 3, a second click on 3 gives -1, and only row 3 is
        // rebound.
        if (this.expandedPosition == -1 || this.expandedPosition == position) {
            this.expandedPosition = this.expandedPosition == -1 ? position : -1;
            notifyItemChanged(position);
            return;
        }
        // Otherwise the open row moves: with 3 open, a click on 5 sets 5 and rebinds both 3 (to
        // close it) and 5 (to open it), so at most one row is ever open.
        int previousPosition = this.expandedPosition;
        this.expandedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }

    @Override
    public final int getExpandedPosition() {
        return this.expandedPosition;
    }
}
