/*
 * Shows one feature request: its title, description, status, owner, date and comment count, a
 * toolbar vote button, and its comments in a ListView whose height is fitted to its rows. The
 * feature arrives serialized in the arguments, and onCreate builds a FeatureDetailsPresenter.
 * initContentViews then binds the feature and asks the presenter to load comments, which come back
 * through showComments or showNoComments. The vote toolbar action toggles the vote on the shared
 * feature object, stores it, starts the vote service and posts it on the event bus. voteChanged
 * then makes onDestroy notify the CommentsUpdateListener.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.eventbus.FeatureRequestsEventBus;
import com.instabug.featuresrequest.ui.custom.DynamicToolbarFragment;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.view.ViewUtils;

import java.util.ArrayList;

import org.json.JSONException;

public final class FeatureDetailsFragment extends DynamicToolbarFragment<FeatureDetailsPresenter> implements FeatureDetailsView {

    private LinearLayout voteActionLayout;
    private TextView voteCountText;
    private ImageView voteIcon;

    private TextView descriptionText;
    private TextView titleText;
    private TextView statusText;
    private TextView dateText;
    private TextView ownerText;
    private TextView addCommentText;
    private TextView commentCountText;
    private LinearLayout noCommentsLayout;
    private ImageView noCommentsIcon;
    private ListView commentsList;
    private LinearLayout addCommentLayout;

    /**
     * Flipped by the description's expand callback; bindFeature passes its negation to
     * ExpandableTextHelper.
     */
    private boolean descriptionExpanded = false;

    /**
     * Replaced by bindFeature, and the vote action changes this same instance in place.
     */
    public com.instabug.featuresrequest.d.b feature;
    /**
     * Set only by newInstance, so a fragment created any other way has no listener and onDestroy
     * skips the notification.
     */
    private CommentsUpdateListener listener;

    /**
     * Starts empty so initContentViews can attach an adapter before any comments load;
     * showComments swaps in a fresh list.
     */
    private ArrayList<com.instabug.featuresrequest.d.f> comments = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    /**
     * Set as soon as the vote action runs, even if a second tap restores the original vote.
     */
    private boolean voteChanged = false;

    public static FeatureDetailsFragment newInstance(com.instabug.featuresrequest.d.b feature, CommentsUpdateListener listener) {
        Bundle args = new Bundle();
        // Only the feature goes into the Bundle, which requires d.b to be Serializable; the
        // listener lives in the field alone.
        args.putSerializable("key_feature", feature);
        FeatureDetailsFragment fragment = new FeatureDetailsFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNoComments() {
        noCommentsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showComments(com.instabug.featuresrequest.d.g commentsResponse) {
        // reset the comments list
        comments = null;
        // Each call builds a new list and a new adapter, so a repeated load replaces the earlier
        // comments instead of appending to them. The fragment's field and the adapter share this
        // list.
        comments = new ArrayList<>();
        commentsAdapter = null;


        // reset list's adapter
        commentsAdapter = new CommentsAdapter(comments, this);
        commentsList.setAdapter(commentsAdapter);

        // add data to list
        comments.addAll(commentsResponse.b);

        // refresh the list
        commentsAdapter.notifyDataSetChanged();

        // Hides the empty state in case showNoComments showed it earlier.
        noCommentsLayout.setVisibility(View.GONE);

        commentsList.invalidate();

        // The list is sized to the total height of its rows. This must run after the data is added
        // so the measurement includes the new rows.
        ListViewUtils.fitListHeight(commentsList);
    }

    @Override
    public void onVoteUpdated(com.instabug.featuresrequest.d.b feature) {
        updateVoteButton(feature);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feature = (com.instabug.featuresrequest.d.b) getArguments().getSerializable("key_feature");
        // initContentViews calls presenter.loadComments, so the presenter has to be created here
        // first.
        this.presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public void addToolbarActionButtons() {
        // The vote action toggles j and moves the count h by one. With j false and h 4, a tap
        // gives j true, h 5 and k USER_VOTED_UP; a second tap returns to j false, h 4 and
        // USER_UN_VOTED.
        toolbarActionButtons.add(new com.instabug.featuresrequest.ui.custom.f(-1,
                R.string.ib_feature_rq_str_votes,
                new com.instabug.featuresrequest.ui.custom.f.a() {
                    @Override
                    public void kh() {
                        voteChanged = true;
                        FeatureDetailsPresenter detailsPresenter = (FeatureDetailsPresenter) presenter;
                        // votedFeature is the same object as feature, so the bound feature carries
                        // the change without a rebind.
                        com.instabug.featuresrequest.d.b votedFeature = feature;
                        // toggle the current user's vote
                        if (votedFeature.j) {
                            votedFeature.j = false;
                            votedFeature.h--;
                            votedFeature.k = com.instabug.featuresrequest.d.b.b_2.USER_UN_VOTED;
                        } else {
                            votedFeature.j = true;
                            votedFeature.h++;
                            votedFeature.k = com.instabug.featuresrequest.d.b.b_2.USER_VOTED_UP;
                        }
                        // A JSONException from storage is only printed; the service start, the bus
                        // post and the button refresh still run.
                        try {
                            FeatureStorage.updateFeature(votedFeature);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The order is: store the feature, start the vote service, notify other
                        // subscribers over the event bus, then redraw the button through
                        // onVoteUpdated.
                        detailsPresenter.startVoteService();
                        FeatureRequestsEventBus.getInstance().post(votedFeature);
                        FeatureDetailsView detailsView = detailsPresenter.detailsView;
                        if (detailsView != null) {
                            detailsView.onVoteUpdated(votedFeature);
                        }
                    }
                }, com.instabug.featuresrequest.ui.custom.f.b.VOTE));

    }

    @Override
    public String getTitle() {
        return getString(R.string.feature_requests_details);
    }

    @Override
    public com.instabug.featuresrequest.ui.custom.f getToolbarCloseActionButton() {
        return new com.instabug.featuresrequest.ui.custom.f(R.drawable.instabug_ic_back, R.string.feature_request_go_back, new com.instabug.featuresrequest.ui.custom.f.a() {
            @Override
            public void kh() {
                // Goes through the presenter's view to goBack, which forwards to the activity's
                // back handling.
                FeatureDetailsView detailsView = ((FeatureDetailsPresenter) presenter).detailsView;
                if (detailsView != null) {
                    detailsView.goBack();
                }
            }
        }, com.instabug.featuresrequest.ui.custom.f.b.ICON);
    }

    @Override
    public int getContentLayout() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public void initContentViews(View contentView, Bundle savedInstanceState) {


        // The vote widgets belong to the toolbar layout, not the content layout, so they are
        // looked up on toolbar.
        voteActionLayout = (LinearLayout) toolbar.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
        voteCountText = (TextView) toolbar.findViewById(R.id.ib_toolbar_vote_count);
        voteIcon = (ImageView) toolbar.findViewById(R.id.ib_toolbar_vote_icon);
        descriptionText = (TextView) contentView.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleText = (TextView) contentView.findViewById(R.id.ib_fr_details_title);
        statusText = (TextView) contentView.findViewById(R.id.instabug_txt_feature_request_status);
        dateText = (TextView) contentView.findViewById(R.id.ib_txt_feature_request_date);
        ownerText = (TextView) contentView.findViewById(R.id.ib_txt_feature_request_owner);
        addCommentText = (TextView) contentView.findViewById(R.id.tv_add_comment);
        commentCountText = (TextView) contentView.findViewById(R.id.ib_features_request_comment_count);
        noCommentsLayout = (LinearLayout) contentView.findViewById(R.id.ib_fr_details_no_comments_layout);
        noCommentsIcon = (ImageView) contentView.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = (ListView) contentView.findViewById(R.id.instabug_feature_details_comments_list);
        addCommentLayout = (LinearLayout) contentView.findViewById(R.id.addCommentLayoutContainer);

        // Tints the empty-state icon with the color resolved from the theme attribute.
        int noCommentsIconColor = AttrResolver.getColor(getContext(), R.attr.ib_fr_no_comments_icon_color);
        noCommentsIcon.setColorFilter(noCommentsIconColor);

        addCommentText.setOnClickListener(this);

        // init adapter
        commentsAdapter = new CommentsAdapter(comments, this);

        // set the adapter
        commentsList.setAdapter(commentsAdapter);

        // The adapter is attached with the still-empty list so the ListView has one before the
        // asynchronous load returns. bindFeature runs before the load so the header fills at once.
        // a_13 is the id passed both to the comment load and to AddCommentFragment.
        bindFeature(feature);
        presenter.loadComments(feature.a_13);

    }

    @Override
    public void adjustListHeight() {
        // Called by CommentsAdapter after a comment expands or collapses, because the list's
        // fitted height no longer matches its rows.
        ListViewUtils.fitListHeight(commentsList);
    }

    @Override
    public void goBack() {
        // getActivity is null once the fragment is detached, and the back press is skipped in that
        // case.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateCommentsVisibility() {
        // Looks for the first d.e item among indices 0 to size-2. If its d is Completed,
        // commenting is hidden and voting is disabled; otherwise both are enabled. The scan stops
        // at that item, and with no such item the state set by bindFeature is kept.
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size() - 1; i++) {
                com.instabug.featuresrequest.d.f temp = comments.get(i);
                if (temp instanceof com.instabug.featuresrequest.d.e) {
                    if (((com.instabug.featuresrequest.d.e) temp).d == com.instabug.featuresrequest.d.b.a.Completed) {
                        addCommentLayout.setVisibility(View.GONE);
                        voteActionLayout.setEnabled(false);
                    } else {
                        addCommentLayout.setVisibility(View.VISIBLE);
                        voteActionLayout.setEnabled(true);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires only if the vote action ran at least once during this fragment's life.
        if (listener != null && voteChanged)
            listener.onCommentsUpdated();
    }

    @Override
    public void onClick(View v) {
        // Opens AddCommentFragment in the shared container, with the feature id under the key
        // "featureId". The back stack entry lets back return to this screen.
        if (v.getId() == R.id.tv_add_comment && getActivity() != null) {
            AddCommentFragment addCommentFragment = new AddCommentFragment();
            Bundle args = new Bundle();
            args.putLong("featureId", feature.a_13);
            addCommentFragment.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, addCommentFragment)
                    .addToBackStack("add_comment").commit();
        }
    }

    private void updateVoteButton(final com.instabug.featuresrequest.d.b feature) {
        // The update is posted to the vote layout so it runs on the UI thread once the view is
        // attached; voteIcon and voteCountText must be found by then.
        if (voteActionLayout != null)
            voteActionLayout.post(new Runnable() {
                @Override
                public void run() {
                    voteIcon.setImageResource(R.drawable.ib_fr_ic_vote_arrow_white);
                    Drawable layoutBkg = voteActionLayout.getBackground();
                    // The layout's background must be a GradientDrawable or this cast throws
                    // ClassCastException. Its stroke and fill are then changed in place.
                    GradientDrawable drawable = (GradientDrawable) layoutBkg;
                    // The count shown is h, formatted by the votes_count string.
                    voteCountText.setText(getString(R.string.feature_request_votes_count, feature.h));

                    // There are four combinations. Light theme voted is a white fill and stroke
                    // with primary-colored text and icon. Light unvoted is transparent, with the
                    // stroke color resource and white content. Dark voted is filled with the
                    // primary color and has white content. Dark unvoted is transparent, with a
                    // primary stroke and primary content. Every stroke is 2dp converted to pixels.
                    if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                        if (feature.j) {
                            drawable.setStroke(ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 2), ContextCompat.getColor(getContext(), android.R.color.white));
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            voteCountText.setTextColor(Instabug.getPrimaryColor());

                            DrawableTintHelper.tint(voteIcon.getDrawable(), Instabug.getPrimaryColor());
                            // setBackground exists from API 16 (JELLY_BEAN); older devices use the
                            // deprecated setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                voteActionLayout.setBackground(drawable);
                            else
                                voteActionLayout.setBackgroundDrawable(drawable);
                        } else {
                            drawable.setStroke(ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 2), ContextCompat.getColor(getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            voteCountText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            DrawableTintHelper.tint(voteIcon.getDrawable(), ContextCompat.getColor(getContext(), android.R.color.white));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                voteActionLayout.setBackground(drawable);
                            else
                                voteActionLayout.setBackgroundDrawable(drawable);
                        }
                    } else {
                        if (feature.j) {

                            drawable.setStroke(ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 2), Instabug.getPrimaryColor());
                            drawable.setColor(Instabug.getPrimaryColor());

                            voteCountText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            DrawableTintHelper.tint(voteIcon.getDrawable(), ContextCompat.getColor(getContext(), android.R.color.white));

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                voteActionLayout.setBackground(drawable);
                            else
                                voteActionLayout.setBackgroundDrawable(drawable);
                        } else {

                            drawable.setStroke(ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 2), Instabug.getPrimaryColor());
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            voteCountText.setTextColor(Instabug.getPrimaryColor());
                            DrawableTintHelper.tint(voteIcon.getDrawable(), Instabug.getPrimaryColor());

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                voteActionLayout.setBackground(drawable);
                            else
                                voteActionLayout.setBackgroundDrawable(drawable);
                        }
                    }
                }
            });
    }


    public void bindFeature(com.instabug.featuresrequest.d.b feature) {
        this.feature = feature;

        titleText.setText(feature.b_7);

        // The description shows only if c is non-null, is not the word "null" in any letter case,
        // and is not empty; otherwise the view is hidden.
        if (feature.c != null && !feature.c.equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.c)) {
            descriptionText.setVisibility(View.VISIBLE);
            // Passing !descriptionExpanded and flipping the field in the callback keeps the expand
            // state across rebinds in the same fragment.
            ExpandableTextHelper.setExpandableText(descriptionText, feature.c, getString(R.string.feature_request_str_more), getString(R.string.feature_request_str_less), !descriptionExpanded, new Runnable() {
                @Override
                public void run() {
                    descriptionExpanded = !descriptionExpanded;
                }
            });
        } else
            descriptionText.setVisibility(View.GONE);

        // When ff() is true, commenting is hidden and voting is disabled. updateCommentsVisibility
        // may later override this from the loaded comments.
        if (feature.ff()) {
            addCommentLayout.setVisibility(View.GONE);
            voteActionLayout.setEnabled(false);
        } else {
            addCommentLayout.setVisibility(View.VISIBLE);
            voteActionLayout.setEnabled(true);
        }


        // Uses the same fallback rule as the description: a null, "null" or empty f shows the
        // anonymous owner text.
        if (feature.f == null || feature.f.equalsIgnoreCase("null") || TextUtils.isEmpty(feature.f))
            ownerText.setText(getString(R.string.feature_request_owner_anonymous));
        else
            ownerText.setText(getString(R.string.feature_request_owner, feature.f));

        commentCountText.setText(getString(R.string.feature_request_comments_count, feature.i));
        StatusBadgeHelper.setStatusBadge(feature.d, feature.e, statusText, getContext());

        dateText.setText(DateFormatter.formatDate(getContext(), feature.g));

        // Redraws the vote button so that a rebind with another feature also shows that feature's
        // vote state.
        updateVoteButton(feature);


    }
}
