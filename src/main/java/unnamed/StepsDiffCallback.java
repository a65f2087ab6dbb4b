package unnamed;

import java.util.List;

/**
 * Steps are matched by stepNumber, and their contents are compared with ReproStep.equals.
 */
public final class StepsDiffCallback extends DiffUtil.Callback {

    private final List<ReproStep> oldItems;
    private final List<ReproStep> newItems;

    public StepsDiffCallback(List<ReproStep> oldItems, List<ReproStep> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemIndex, int newItemIndex) {
        return newItems.get(newItemIndex).equals(oldItems.get(oldItemIndex));
    }

    @Override
    public final boolean areItemsTheSame(int index, int newItemPosition) {
        // Two items with the same stepNumber count as one item, even if their screenshots differ.
        return oldItems.get(index).stepNumber == newItems.get(newItemPosition).stepNumber;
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
