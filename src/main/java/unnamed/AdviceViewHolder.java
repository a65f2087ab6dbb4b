/*
 * Base holder for question rows: finds the question and response text views and forwards taps on
 * the question text, as adapter positions, to the optional listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

class AdviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final AdviceItemListener listener;
    final TextView questionView;
    final TextView responseView;

    AdviceViewHolder(View itemView, AdviceItemListener listener) {
        super(itemView);
        this.listener = listener;
        questionView = (TextView) itemView.findViewById(R.id.advices_question);
        questionView.setOnClickListener(this);
        responseView = (TextView) itemView.findViewById(R.id.advices_response_txt);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position is RecyclerView.NO_POSITION while the adapter has pending updates.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
