/*
 * Backs the comment ListView on the feature details screen. Each entry of the shared comments list
 * is drawn with one of three row layouts chosen by getItemViewType. getView inflates or recycles a
 * row and caches its child views in a ViewHolder kept as the view tag. Rows for d.a items are
 * filled by bindComment, which may start an asynchronous avatar download through loadAvatar; its
 * callback stores a path on the item and calls notifyDataSetChanged so the row is rebound from
 * that file. Expanding or collapsing comment text calls back into FeatureDetailsView to resize the
 * list.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class CommentsAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list itself, so items the fragment adds become visible
     * after notifyDataSetChanged.
     */
    ArrayList<com.instabug.featuresrequest.d.f> comments;
    /**
     * Receives adjustListHeight each time a comment's expand state is toggled.
     */
    FeatureDetailsView detailsView;


    /**
     * One holder class serves all three row layouts. findViewById returns null for ids a layout
     * lacks, which is why every bind step checks its field for null before use.
     */
    public final static class ViewHolder {

        public final ImageView avatar;
        public final TextView usernameText;
        public final TextView dateText;
        public final TextView commentText;
        public final RelativeLayout adminCommentLayout;
        public final TextView newStatusText;
        public final TextView newStatusDateText;

        ViewHolder(View view) {
            this.avatar = (ImageView) view.findViewById(R.id.instabug_feature_requests_comment_avatar);
            this.usernameText = (TextView) view.findViewById(R.id.instabug_feature_requests_comment_username);
            this.dateText = (TextView) view.findViewById(R.id.instabug_feature_requests_comment_date);
            this.commentText = (TextView) view.findViewById(R.id.instabug_feature_feature_details_comment);
            this.adminCommentLayout = (RelativeLayout) view.findViewById(R.id.instabug_feature_request_admin_comment_layout);
            this.newStatusText = (TextView) view.findViewById(R.id.instabug_feature_request_new_status);
            this.newStatusDateText = (TextView) view.findViewById(R.id.instabug_feature_request_new_status_date);
        }
    }

    public CommentsAdapter(ArrayList<com.instabug.featuresrequest.d.f> comments, FeatureDetailsView detailsView) {
        this.comments = comments;
        this.detailsView = detailsView;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions; hasStableIds is not overridden, so the ListView does not rely
        // on them across data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2), because
        // ListView keeps one recycle pool per type.
        return 3;
    }

    /**
     * A d.a item whose e flag is true maps to 1, a d.a item with e false maps to 0, and any other
     * item maps to 2. getView uses this same value to pick both the layout and the binding branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (comments.get(position) instanceof com.instabug.featuresrequest.d.a) {
            if (((com.instabug.featuresrequest.d.a) comments.get(position)).e) {
                return 1;
            } else {
                return 0;
            }
        } else
            return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        int type = getItemViewType(position);
        // Recycling is per view type, so a non-null convertView was inflated for this same type
        // and its tag already holds a matching ViewHolder.
        if (view == null) {
            if (type == 1) {
                //admin comment
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_admin_comment, parent, false);
            } else if (type == 2) {
                // feature request status changed
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_status_change, parent, false);
            } else {
                //guest comment
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_comment, parent, false);
            }
            holder = new ViewHolder(view);
            // Storing the holder as the tag lets later recycles skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (type == 1) {
            Context context = view.getContext();
            bindComment(context, holder, (com.instabug.featuresrequest.d.a) getItem(position));

            if (holder.usernameText != null)
                holder.usernameText.setTypeface(null, Typeface.BOLD);
            // bindComment has just reset the username typeface to NORMAL, so the BOLD override
            // above must come after that call. An alpha of 13 on the 0–255 scale leaves the
            // background about 5% opaque.
            if (holder.adminCommentLayout != null) {

                // faint background behind admin comments
                holder.adminCommentLayout.getBackground().setAlpha(13);

                // apply tint color
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight)
                    ViewTintHelper.applyTint(holder.adminCommentLayout, ColorHelper.setAlphaComponent(Instabug.getPrimaryColor(), 255));
                else
                    ViewTintHelper.applyTint(holder.adminCommentLayout, ContextCompat.getColor(context, android.R.color.white));
            }
        } else if (type == 2) {
            Context context = view.getContext();
            // Type 2 covers every item that is not a d.a, so this cast requires each such item to
            // be a d.e.
            com.instabug.featuresrequest.d.e item = (com.instabug.featuresrequest.d.e) getItem(position);

            if (holder.newStatusText != null && holder.newStatusDateText != null) {
                holder.newStatusDateText.setText(DateFormatter.formatDate(context, item.S()));
                StatusBadgeHelper.setStatusBadge(item.d, item.e, holder.newStatusText, context);
                // Color.parseColor throws IllegalArgumentException for text it cannot read, so
                // item.e must be a color string such as "#RRGGBB" or a recognised color name.
                holder.newStatusText.setTextColor(Color.parseColor(item.e));
                holder.newStatusText.setText(" " + holder.newStatusText.getText()); // padding left
            }
        } else {
            Context context = view.getContext();
            bindComment(context, holder, (com.instabug.featuresrequest.d.a) getItem(position));
        }
        return view;
    }

    private void bindComment(final Context context, ViewHolder holder, final com.instabug.featuresrequest.d.a comment) {
        if (holder.usernameText != null) {
            holder.usernameText.setTypeface(null, Typeface.NORMAL);
            // The anonymous word is shown when f_2 is null, the literal text "null" in any letter
            // case, or only whitespace; for example "  " trims to empty and shows the placeholder.
            holder.usernameText.setText((comment.f_2 == null || comment.f_2.equalsIgnoreCase("null") || TextUtils.isEmpty(comment.f_2.trim()) ? context.getString(R.string.feature_request_owner_anonymous_word) : comment.f_2));
        }

        if (holder.avatar != null) {
            // When j is set, it is opened as a file and decoded. decodeStream returns null for
            // unreadable image data, which clears the avatar. A missing file is only logged and
            // leaves whatever image the recycled view already showed.
            if (comment.j != null) {
                try {
                    Bitmap avatarImage = BitmapFactory.decodeStream(new FileInputStream(new File(comment.j)));
                    holder.avatar.setImageBitmap(avatarImage);
                } catch (FileNotFoundException e) {
                    InstabugSDKLogger.e("TimelineAdapter", "Can't set avatar image in feature detail comments", e);
                }
            } else {
                // With no path yet, a download starts and the placeholder shows until the callback
                // sets j and refreshes the list; the next bind then takes the file branch.
                loadAvatar(context, comment);
                holder.avatar.setImageResource(R.drawable.instabug_ic_avatar);
            }
        }
        if (holder.dateText != null) {
            holder.dateText.setText(DateFormatter.formatDate(context, comment.S()));
        }

        if (holder.commentText != null) {
            // comment.i is passed in as the expand state. The callback flips it on the item
            // itself, so the state survives row recycling, and adjustListHeight then refits the
            // list to the row's new height.
            ExpandableTextHelper.setExpandableText(holder.commentText, comment.d, context.getString(R.string.feature_request_str_more), context.getString(R.string.feature_request_str_less), comment.i, new Runnable() {
                @Override
                public void run() {
                    comment.i = !comment.i;
                    detailsView.adjustListHeight();
                }
            });
        }
    }


    private void loadAvatar(Context context, final com.instabug.featuresrequest.d.a comment) {
        // An image asset entity is built from comment.g and resolved through the cache manager,
        // which reports back through one of the two callbacks below.
        AssetEntity entity = AssetsCacheManager.createEmptyEntity(context, comment.g, AssetEntity.AssetType.IMAGE);
        AssetsCacheManager.getAssetEntity(context, entity, new AssetsCacheManager.OnDownloadFinished() {
            @Override
            public void onSuccess(AssetEntity entity) {
                InstabugSDKLogger.d("TimelineAdapter", "Asset Entity downloaded: " + entity.getFile().getPath());
                // Stored on the item before notifyDataSetChanged so that the rebind decodes from
                // this path. The path is stored even when the file does not exist; in that case
                // only a warning is logged.
                comment.j = entity.getFile().getAbsolutePath();
                if (!entity.getFile().exists()) {
                    InstabugSDKLogger.w("TimelineAdapter", "Asset Entity downloading got FileNotFoundException error");
                }
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable exception) {
                // On failure j stays null, so the next bind of this row starts another download.
                InstabugSDKLogger.e("TimelineAdapter", "Asset Entity downloading got error", exception);
            }
        });
    }
}
