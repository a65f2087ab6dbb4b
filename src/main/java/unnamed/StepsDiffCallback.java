/*
 * Lets DiffUtil compare the adapter's current step list with a newly loaded one and derive the row
 * insertions, removals and changes. DiffUtil uses the two sizes as index ranges, asks
 * areItemsTheSame to pair old and new rows, and asks areContentsTheSame only for pairs it has
 * already matched. Both lists are held by reference, so neither may change until calculateDiff
 * returns.
 */
package unnamed;

import java.util.List;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Steps are matched by stepNumber, and their contents are compared with com.instabug.bug.model.c.equals.
 */
public final class StepsDiffCallback extends DiffUtil.Callback {

    private final List<com.instabug.bug.model.c> oldItems;
    private final List<com.instabug.bug.model.c> newItems;

    public StepsDiffCallback(List<com.instabug.bug.model.c> oldItems, List<com.instabug.bug.model.c> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemIndex, int newItemIndex) {
        return newItems.get(newItemIndex).equals(oldItems.get(oldItemIndex));
    }

    @Override
    public final boolean areItemsTheSame(int index, int newItemPosition) {
        return oldItems.get(index).b() == newItems.get(newItemPosition).b();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }
}
