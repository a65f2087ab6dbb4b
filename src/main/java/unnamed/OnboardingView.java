/*
 * Contract for the onboarding screen: show a list of pages, dismiss itself, or show one of three
 * tips.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

import java.util.List;

public interface OnboardingView extends BaseContract.View<androidx.appcompat.app.AppCompatActivity> {
    void showPages(List<com.instabug.library.ui.onboarding.e> list);

    void dismiss();

    void showInvocationTip();

    void showFloatingButtonTip();

    void showShakeTip();
}
