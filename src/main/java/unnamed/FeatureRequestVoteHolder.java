/*
 * Holds the widgets of one feature request row and restyles its vote button. The constructor looks
 * up every widget from the root view once. applyVoteState then recolors the vote icon, count and
 * label for the voted or unvoted state, picking light or dark colors from the Instabug theme. The
 * static applyStatusColor tints the status label. VoteClickListener reads voteButton and
 * voteListener from this holder after toggling an item.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;

public final class FeatureRequestVoteHolder {
    /**
     * These package-private fields are read directly by other code in the package, for example
     * voteButton by VoteClickListener and statusView by applyStatusColor.
     */
    final TextView titleView;
    final TextView voteCountView;
    final TextView commentCountView;
    final TextView statusView;
    final TextView dateView;
    final IbFrRippleView voteButton;
    private final TextView
            voteLabel;
    private final ImageView voteIcon;
    /**
     * rootView supplies the Context for every color and drawable lookup in applyVoteState.
     */
    View rootView;
    /**
     * After each toggle, VoteClickListener calls showFeature or showFeatureComments on this
     * listener.
     */
    FeatureRequestListener voteListener;

    /**
     * Each lookup runs against rootView, so it must be the inflated row layout that holds all
     * eight ids; any id that is missing leaves its field null.
     */
    FeatureRequestVoteHolder(View rootView, FeatureRequestListener voteListener) {
        this.rootView = rootView;
        this.voteListener = voteListener;
        voteLabel = rootView.findViewById(R.id.instabug_txt_feature_request_vote_txt);
        voteIcon = rootView.findViewById(R.id.instabug_txt_feature_request_vote_icon);
        titleView = rootView.findViewById(R.id.instabug_txt_feature_request_title);
        voteCountView = rootView.findViewById(R.id.instabug_txt_feature_request_vote_count);
        commentCountView = rootView.findViewById(R.id.instabug_txt_feature_request_comment_count);
        statusView = rootView.findViewById(R.id.instabug_txt_feature_request_status);
        dateView = rootView.findViewById(R.id.instabug_txt_feature_request_date);
        voteButton = rootView.findViewById(R.id.ib_btn_fr_vote);
    }

    /**
     * voted must be non-null, because the if unboxes it. The drawable is reset on every call, so
     * both branches start from the same icon and only the tints differ.
     */
    public final void applyVoteState(Boolean voted) {
        voteIcon.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ib_fr_ic_vote_arrow));
        if (voted) {
            voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_white));
            // Voted state: the button takes the SDK primary color, and the icon, count and label
            // are all set to white against it.
            com.instabug.featuresrequest.g.b.a(voteButton, Instabug.getPrimaryColor());

            voteCountView.setTextColor(ContextCompat.getColor(rootView.getContext(), android.R.color.white));
            voteLabel.setTextColor(ContextCompat.getColor(rootView.getContext(), android.R.color.white));
        } else {
            // Unvoted state: the button background is white, and the foreground colors depend on
            // the theme.
            com.instabug.featuresrequest.g.b.a(voteButton, ContextCompat.getColor(rootView.getContext(), android.R.color.white));
            InstabugColorTheme theme = Instabug.getTheme();
            // The light theme uses one color resource for all three widgets. Any other theme tints
            // the icon from a resource but takes the count and label colors from the
            // instabug_fr_text_color theme attribute.
            if (theme == InstabugColorTheme.InstabugColorThemeLight) {
                voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                voteCountView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                voteLabel.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
            } else {
                voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_vote_text_dark));
                voteCountView.setTextColor(AttrResolver.getColor(rootView.getContext(), R.attr.instabug_fr_text_color));
                voteLabel.setTextColor(AttrResolver.getColor(rootView.getContext(), R.attr.instabug_fr_text_color));
            }
        }
    }

    /**
     * defaultPlannedColor is a color resource id resolved through context, not a color value.
     */
    static void applyStatusColor(com.instabug.featuresrequest.d.b item, final FeatureRequestVoteHolder holder, Context context, int defaultPlannedColor) {
        // A non-null item.a() goes through Color.parseColor, so "#FF5722" becomes 0xFFFF5722,
        // while a string it cannot parse throws IllegalArgumentException.
        if (item.a() != null) {
            @ColorInt int statusTextColorTint = Color.parseColor(item.a());
            com.instabug.featuresrequest.g.b.a(holder.statusView, statusTextColorTint);
        } else {
            com.instabug.featuresrequest.g.b.a(holder.statusView, ContextCompat.getColor(context, defaultPlannedColor));
        }
    }
}
