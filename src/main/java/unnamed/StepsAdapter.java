/*
 * Renders the steps list for ReproStepsListFragment. steps is the adapter's own list; the fragment
 * replaces its contents in place and then notifies the adapter through a DiffUtil result.
 * onCreateViewHolder inflates a row and wraps it in a StepViewHolder that shares this adapter's
 * listener, and onBindViewHolder copies the step into the holder and wires up its click handling.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

import java.util.ArrayList;

/**
 * Adapter of the fragment to bring list of steps and render them.
 */
public final class StepsAdapter extends RecyclerView.Adapter {

    ArrayList<com.instabug.bug.model.c> steps = new ArrayList<>();
    private StepsListView listener;

    public StepsAdapter(StepsListView listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return steps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds StepViewHolder instances.
        StepViewHolder stepHolder = (StepViewHolder) holder;
        com.instabug.bug.model.c step = steps.get(position);

        stepHolder.step = step;
        // The row title is the localized list item name followed directly by step.b(); the format
        // adds no separator between them.
        stepHolder.title = String.format("%s%s", stepHolder.itemView.getContext().getString(R.string.IBGReproStepsListItemName), step.b());

        // fill data
        stepHolder.titleView.setText(stepHolder.title);
        stepHolder.subtitleView.setText(step.a());
        stepHolder.screenshotView.setImageBitmap(step.c());


        // set listener
        stepHolder.itemView.setOnClickListener(stepHolder);

        stepHolder.deleteButton.setOnClickListener(stepHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.ib_bug_repro_steps_item,
                viewGroup,
                false);
        return new StepViewHolder(view, listener);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
}
