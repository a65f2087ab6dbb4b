/*
 * Holds the views of one step row and forwards its clicks to the StepsListView listener.
 * StepsAdapter fills title and step on each bind and registers this holder as click listener on
 * both the row and its delete button; onClick tells the two apart and asks the listener to preview
 * or remove the step.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

public final class StepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    final TextView subtitleView;
    final ImageView screenshotView;
    public final ImageView deleteButton;
    private StepsListView listener;
    String title;
    com.instabug.bug.model.c step;

    StepViewHolder(View v, StepsListView listener) {
        super(v);

        titleView = v.findViewById(R.id.ib_bug_repro_step_title);
        subtitleView = v.findViewById(R.id.ib_bug_repro_step_sub_title);
        screenshotView = v.findViewById(R.id.ib_bug_repro_step_screenshot);
        deleteButton = v.findViewById(R.id.ib_bug_repro_step_delete);

        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (v == itemView) {
            listener.openStepPreview(title, step.e());
        } else if (v.getId() == R.id.ib_bug_repro_step_delete) {
            // getAdapterPosition is read at click time, so the position reflects rows removed
            // earlier.
            listener.removeStep(getAdapterPosition(), step);
        }
    }
}
