/*
 * Click handler that toggles one item's vote from its row. It adjusts the count, passes the new
 * state to item.a, restyles the holder and notifies the holder's listener.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

final class VoteClickListener implements View.OnClickListener {
    final FeatureRequestVoteHolder holder;
    final com.instabug.featuresrequest.d.b item;

    VoteClickListener(final FeatureRequestVoteHolder holder, final com.instabug.featuresrequest.d.b item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The branch depends on item.p(). When true, the count from item.i() drops by one (5
        // becomes 4) and false is passed; otherwise it rises by one and true is passed.
        if (item.p()) {
            // undo vote.
            item.b(item.i() - 1);
            item.a(false);
            holder.applyVoteState(item.p());
            // applyVoteState runs after item.a in both branches, so it reads the updated state.
            holder.voteButton.setRippleColor(Color.parseColor("#888888"));
            holder.voteListener.showFeatureComments(item);
        } else {
            // vote
            item.b(item.i() + 1);
            item.a(true);
            holder.voteButton.setRippleColor(Color.parseColor("#ffffff"));
            holder.applyVoteState(item.p());
            // An undone vote is reported through showFeatureComments, and a new vote through
            // showFeature.
            holder.voteListener.showFeature(item);
        }


    }
}
