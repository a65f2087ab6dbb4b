/*
 * Runs after a send from ExtraFieldsFragment. When settings r().q() is true it shows
 * com.instabug.bug.view.e.b() under the tag "Instabug-Thanks-Fragment", and only if the fragment
 * still has a fragment manager; otherwise it calls finishActivity().
 */
package unnamed;

final class ThanksDisplayTask implements Runnable {

    final ExtraFieldsFragment fragment;

    ThanksDisplayTask(ExtraFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        com.instabug.bug.settings.a.r();
        if (com.instabug.bug.settings.a.r().q()) {
            com.instabug.bug.view.e thanksFragment = com.instabug.bug.view.e.b();
            if (fragment.getFragmentManager() != null)
                thanksFragment.show(fragment.getFragmentManager(), "Instabug-Thanks-Fragment");
        } else {
            fragment.finishActivity();
        }
    }
}
