package unnamed;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * This is the consumer to handle thread results.
 */
final class StepsLoadedConsumer implements Consumer {


    final ReproStepsListPresenter presenter;
    final StepsListView view;

    StepsLoadedConsumer(ReproStepsListPresenter presenter, StepsListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked") // if casting fails, it will throw an exception anyway
    public final void accept(Object object) throws Exception {
        ArrayList<com.instabug.bug.model.c> steps = (ArrayList<com.instabug.bug.model.c>) object;
        // The presenter's list is replaced first, so later removeStep calls use the loaded steps.
        presenter.steps = steps;
        view.hideProgress();
        view.showSteps(steps);
    }
}
