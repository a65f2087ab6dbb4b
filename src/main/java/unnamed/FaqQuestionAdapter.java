/*
 * Accordion list of FAQ questions in which at most one answer is open. expandedPosition holds the
 * open row or -1. onBindViewHolder derives each row's chevron, answer visibility and activated
 * state from it. A click on either the toggle or the question text flips it and rebinds the whole
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

import java.util.List;

public final class FaqQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FaqQuestion> questions;
    /**
     * -1 means every answer is collapsed.
     */
    private int expandedPosition = -1;

    public FaqQuestionAdapter(List<FaqQuestion> questions) {
        this.questions = questions;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.faq_question_response, parent, false);
        final QuestionViewHolder viewHolder = new QuestionViewHolder(view);
        // Each row carries the parent's tag.
        viewHolder.itemView.setTag(parent.getTag());

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FaqQuestion faqQuestion = questions.get(position);
        // Whether this row is open is decided only by comparing its position with
        // expandedPosition.
        final boolean expanded = position == expandedPosition;

        final QuestionViewHolder faqViewHolder = (QuestionViewHolder) holder;
        faqViewHolder.questionText.setText(faqQuestion.text);
        faqViewHolder.responseText.setText(faqQuestion.response);
        faqViewHolder.expandToggle.setImageResource(expanded ? R.drawable.ic_chevron_up_black_16dp : R.drawable.ic_chevron_down_black_16dp);
        faqViewHolder.responseText.setVisibility(expanded ? View.VISIBLE : View.GONE);

        faqViewHolder.itemView.setActivated(expanded);
        // The listeners capture expanded and position at bind time; every click rebinds all rows,
        // so the captured values are refreshed after each change.
        faqViewHolder.expandToggle.setOnClickListener(view -> onExpandToggleClicked(holder, expanded, position, view));
        faqViewHolder.questionText.setOnClickListener(view -> onQuestionClicked(holder, expanded, position, view));
    }

    /**
     * Marks the row selected, then opens or closes it.
     */
    private void onExpandToggleClicked(RecyclerView.ViewHolder holder, boolean expanded, int position, View view) {
        final QuestionViewHolder demoViewHolder = (QuestionViewHolder) holder;
        demoViewHolder.itemView.setSelected(true);
        setExpandedPosition(expanded, position);
    }

    /**
     * Does the same as the toggle, so a tap on the question text also expands it.
     */
    private void onQuestionClicked(RecyclerView.ViewHolder holder, boolean expanded, int position, View view) {
        final QuestionViewHolder demoViewHolder = (QuestionViewHolder) holder;
        demoViewHolder.itemView.setSelected(true);
        setExpandedPosition(expanded, position);
    }

    /**
     * Tapping the open row collapses everything, and tapping any other row opens it and closes the
     * previous one; for example with 2 open, tapping 2 gives -1 and tapping 4 gives 4. The full
     * notify is needed because two rows can change.
     */
    private void setExpandedPosition(boolean expanded, int position) {
        expandedPosition = expanded ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    /**
     * The three child views are looked up once, when the holder is created.
     */
    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView questionText;
        ImageButton expandToggle;
        TextView responseText;

        public QuestionViewHolder(View swView) {
            super(swView);

            questionText = swView.findViewById(R.id.faq_question);
            expandToggle = swView.findViewById(R.id.faq_expand_toggle);
            responseText = swView.findViewById(R.id.faq_response);
        }

    }

}
