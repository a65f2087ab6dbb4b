/*
 * Runs ReproStepsListPresenter.loadSteps with the stored context inside a Callable, so
 * Observable.fromCallable can build the step list on an io thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

final class FetchStepsCallable implements Callable {
    final ReproStepsListPresenter presenter;
    final Context context;

    FetchStepsCallable(ReproStepsListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        return ReproStepsListPresenter.loadSteps(context);
    }
}
