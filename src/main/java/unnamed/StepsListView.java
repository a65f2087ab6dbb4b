package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

import java.util.ArrayList;

/**
 * View contract for the steps list, also used by rows to report clicks.
 */
interface StepsListView extends BaseContract.View<Fragment> {
    void hideProgress();

    void showProgress();

    /**
     * Adding items or updating the list adapter to show steps loaded.
     *
     * @param steps the added list of steps.
     */
    void showSteps(ArrayList<com.instabug.bug.model.c> steps);

    /**
     * Start opening the step preview.
     *
     * @param stepTitle title of the step
     * @param imageUri  uri of the screenshot
     */
    void openStepPreview(String stepTitle, String imageUri);

    /**
     * Starts removing the step from adapter.
     *
     * @param itemPosition position of the step inside the recyclerview
     * @param step         object of the step.
     */
    void removeStep(int itemPosition, com.instabug.bug.model.c step);
}
