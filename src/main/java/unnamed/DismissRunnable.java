/*
 * Runnable that, when run, tells the view held by the given onboarding presenter to dismiss.
 */
package unnamed;

public final class DismissRunnable implements Runnable {
    final OnboardingPresenter presenter;

    public DismissRunnable(OnboardingPresenter onboardingPresenter) {
        presenter = onboardingPresenter;
    }

    @Override
    public final void run() {
        presenter.boundView.dismiss();
    }
}
