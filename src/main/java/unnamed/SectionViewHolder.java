/*
 * Holds the title text view of a section header row; unlike the question holders it registers no
 * click listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    final TextView sectionTitle;
    SectionViewHolder(View itemView) {
        super(itemView);
        sectionTitle = (TextView) itemView.findViewById(R.id.advices_section);
    }
}
