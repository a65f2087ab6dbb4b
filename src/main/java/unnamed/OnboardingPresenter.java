/*
 * Gives the onboarding screen its view and static helpers that pick which invocation event to
 * feature and the drawable to show for it. pickPrimaryEvent narrows the configured events to one,
 * and getOnboardingImageRes maps that event to a light or dark image based on the Instabug theme.
 */
package unnamed;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;

import java.util.Arrays;
import java.util.List;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    /**
     * Set after the superclass constructor has run, so it captures the view the base presenter
     * holds at construction; DismissRunnable dismisses through this field.
     */
    public final OnboardingView boundView = view.get();

    public OnboardingPresenter(OnboardingView onboardingView) {
        super(onboardingView);
    }

    public static List<InstabugInvocationEvent> getCurrentEvents() {
        // Arrays.asList returns a fixed-size list backed by the array.
        return Arrays.asList(InvocationManager.getInstance().getCurrentInstabugInvocationEvents());
    }

    /**
     * A single-element list returns that element. Otherwise the priority is SHAKE, then
     * SCREENSHOT, then TWO_FINGER_SWIPE_LEFT, with FLOATING_BUTTON as the fallback even when it is
     * absent. Example: [FLOATING_BUTTON, SCREENSHOT] yields SCREENSHOT; an empty list yields
     * FLOATING_BUTTON.
     */
    public static InstabugInvocationEvent pickPrimaryEvent(List<InstabugInvocationEvent> list) {
        if (list.size() == 1) {
            return list.get(0);
        }
        if (list.contains(InstabugInvocationEvent.SHAKE)) {
            return InstabugInvocationEvent.SHAKE;
        }
        if (list.contains(InstabugInvocationEvent.SCREENSHOT)) {
            return InstabugInvocationEvent.SCREENSHOT;
        }
        return list.contains(InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) ? InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT : InstabugInvocationEvent.FLOATING_BUTTON;
    }

    public static int getOnboardingImageRes(InstabugInvocationEvent instabugInvocationEvent) {
        switch (instabugInvocationEvent) {
            case FLOATING_BUTTON:
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                    return R.drawable.ib_ic_core_onboarding_floating_btn;
                }
                return R.drawable.ib_ic_core_onboarding_floating_btn_dark;
            case SCREENSHOT:
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                    return R.drawable.ib_ic_core_onboarding_screenshot;
                }
                return R.drawable.ib_ic_core_onboarding_screenshot_dark;
            case TWO_FINGER_SWIPE_LEFT:
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                    return R.drawable.ib_ic_core_onboarding_swipe;
                }
                return R.drawable.ib_ic_core_onboarding_swipe_dark;
            // Default covers SHAKE and any other event; in every branch a non-light theme gets the
            // dark variant.
            default:
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                    return R.drawable.ib_ic_core_onboarding_shake;
                }
                return R.drawable.ib_ic_core_onboarding_shake_dark;
        }
    }
}
