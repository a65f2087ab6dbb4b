/*
 * Runnable that, when run, calls finishActivity on the given presenter's view.
 */
package unnamed;

public final class FinishActivityTask implements Runnable {
   final DialogItemPresenter presenter;

   public FinishActivityTask(DialogItemPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      this.presenter.view.finishActivity();
   }
}
