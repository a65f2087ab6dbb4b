/*
 * Lists FAQ sections, each bound to its title and, when it has questions, to a nested RecyclerView
 * fed by a new FaqQuestionAdapter. A null section or one with an empty title returns from binding
 * without setting any view. The field questionsList is shared across binds and holds the nested
 * list of the last section that had questions.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

import java.util.List;

public final class FaqSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FaqSection> sections;
    /**
     * Reassigned on every bind of a section with questions.
     */
    private RecyclerView questionsList;

    public FaqSectionAdapter(List<FaqSection> sections) {
        this.sections = sections;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.faq_section, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FaqSection faqSection = sections.get(position);
        // Null or untitled sections are left unbound.
        if (faqSection == null || TextUtils.isEmpty(faqSection.title)) {
            return;
        }

        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.titleText.setText(faqSection.title);

        // bind the FAQ question list
        if (faqSection.questions != null && !faqSection.questions.isEmpty()) {
            // A new layout manager and adapter are attached on each bind; nested scrolling is off
            // so only the outer list scrolls.
            questionsList = sectionViewHolder.itemView.findViewById(R.id.faq_questions_list);
            questionsList.setLayoutManager(new LinearLayoutManager(questionsList.getContext()));
            questionsList.setNestedScrollingEnabled(false);
            questionsList.setAdapter(new FaqQuestionAdapter(faqSection.questions));
        }
    }

    @Override
    public final long getItemId(int position) {
        return questionsList.getChildAt(position).getId();
    }

    @Override
    public final int getItemCount() {
        return sections.size();
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        /**
         * The title view is found once, when the holder is created.
         */
        SectionViewHolder(View swView) {
            super(swView);

            titleText = swView.findViewById(R.id.faq_section);
        }

    }

}
