/*
 * Decides how to start an invocation from the prompt options currently available, then starts it.
 * handleInvocation returns early while the foreground is busy, turns the options into a code with
 * resolveOptionCode, and routes on that code. Codes 5 and 4 go straight to an option looked up by
 * identifier. Code 0, which means several options, shows the dialog, and codes 1 to 3 invoke the
 * single option. When no screenshot Uri is given and initial screenshots are allowed, a screenshot
 * is captured asynchronously first, and the dialog or option is opened from its listener. Each
 * path that acts ends in invokeOption or showInvocationDialog, and both do nothing when there is
 * no current activity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.instabug.library.core.InitialScreenshotHelper;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import java.util.ArrayList;

public final class DefaultInvoker implements InitialInvoker {

    /**
     * Maps the available prompt options to an invocation code:
     * 0 when several options exist (show the dialog), -1 when none or unknown.
     */
    private static int resolveOptionCode() {
        // Stays -1 when the list is empty or when the single option's identifier has no case, for
        // example identifier 4.
        int optionCode = -1;
        final ArrayList<PluginPromptOption> options = com.instabug.library.core.plugin.a.c();

        // Any list of two or more options yields 0, whatever their identifiers.
        if (options.size() > 1) {
            return 0;
        }

        if (!options.isEmpty()) {
            // Identifier 0 gives code 1, 1 gives 2, 2 gives 4, 3 gives 3 and 5 gives 5.
            // handleInvocation routes code 4 back to identifier 2.
            switch (options.get(0).getPromptOptionIdentifier()) {
                case 0:
                    optionCode = 1;
                    break;
                case 1:
                    optionCode = 2;
                    break;
                case 2:
                    optionCode = 4;
                    break;
                case 3:
                    optionCode = 3;
                    break;
                case 5:
                    optionCode = 5;
                    break;
            }
        }

        return optionCode;
    }

    /**
     * Notifies the on-invoke callback, if one is set.
     */
    private static void notifyInvokeCallback() {
        if (SettingsManager.getInstance().getOnInvokeCallback() != null) {
            SettingsManager.getInstance().getOnInvokeCallback().onInvoke();
        }
    }

    @Override
    public final void invoke(final Uri initialScreenshotUri) {
        handleInvocation(initialScreenshotUri);
    }

    public final void handleInvocation(final Uri initialScreenshotUri) {
        // While the foreground is busy nothing happens, and the on-invoke callback is not called
        // either.
        if (InstabugCore.isForegroundBusy())
            return;

        int optionCode = resolveOptionCode();

        // Codes 5 and 4 skip the screenshot and the on-invoke callback, and they pass no Uri even
        // when one was given.
        if (optionCode == 5) {
            invokeByIdentifier(5);
        } else if (optionCode == 4) {
            invokeByIdentifier(2);
        } else if (initialScreenshotUri == null && SettingsManager.isInitialScreenShotAllowed()) {
            // if that screenshot is not provided yet, take a screenshot then invoke
            switch (optionCode) {
                // Code 0 shows the dialog once capture ends. Code -1 matches no case, so nothing
                // happens and no callback fires.
                case 0:
                    notifyInvokeCallback();
                    captureScreenshotAndShowDialog();
                    break;
                // For codes 1 to 3 the single option is read from the list again and invoked after
                // capture.
                case 1:
                case 2:
                case 3:
                    notifyInvokeCallback();
                    captureScreenshotAndInvoke(com.instabug.library.core.plugin.a.c().get(0));
                    break;
            }
        } else {
            // no screenshot needs to be captured here, invoke directly
            switch (optionCode) {
                // Reached when a Uri was given or initial screenshots are disallowed. The Uri,
                // possibly null, is passed on as is.
                case 0:
                    notifyInvokeCallback();
                    showInvocationDialog(initialScreenshotUri);
                    break;
                case 1:
                case 2:
                case 3:
                    notifyInvokeCallback();
                    invokeOption(initialScreenshotUri, com.instabug.library.core.plugin.a.c().get(0));
                    break;
            }
        }
    }

    @Override
    public final void invokeWithoutScreenshot() {
        handleInvocation(null);
    }

    /**
     * If the option's dialog item has sub-items, a nested dialog titled with the option's title
     * opens instead of invoking the option. Otherwise the option is invoked with the Uri, which
     * may be null.
     */
    public static void invokeOption(final Uri screenshotURI, final PluginPromptOption invocationOption) {
        final Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            final InstabugDialogItem dialogItem = InvocationDialogHelper.getInstance().createDialogItem(invocationOption, null);
            if (dialogItem.getSubItems() != null && !dialogItem.getSubItems().isEmpty()) {
                InvocationDialogHelper.getInstance();
                InvocationDialogHelper.launchInvocationDialog(currentActivity, screenshotURI, invocationOption.getTitle(), dialogItem.getSubItems());
            } else {
                invocationOption.invoke(screenshotURI);
            }
        }
    }

    public static void invokeByIdentifier(final int identifier) {
        // When no option is found for the identifier, the method returns without invoking
        // anything.
        final PluginPromptOption invocationOption = PluginPromptOptionFinder.findPromptOption(identifier, false);

        if (invocationOption != null) {
            invokeOption(null, invocationOption);
        }
    }

    /**
     * Shows the invocation dialog on the current activity and passes the screenshot Uri, which is
     * null after a failed capture.
     */
    static void showInvocationDialog(final Uri screenshotUri) {
        final Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            InvocationDialogHelper.getInstance().showInvocationDialog(currentActivity, screenshotUri);
        }
    }

    /**
     * Captures the initial screenshot, then invokes the option with it
     * (or without a screenshot if capturing failed).
     *
     * @param option the {@link PluginPromptOption} pending invocation
     */
    public final void captureScreenshotAndInvoke(final PluginPromptOption option) {
        InitialScreenshotHelper.captureScreenshot(new InitialScreenshotHelper.InitialScreenshotCapturingListener() {
            @Override
            public void onScreenshotCapturedSuccessfully(Uri screenshotUri) {
                invokeOption(screenshotUri, option);
            }
            @Override
            public void onScreenshotCapturingFailed(Throwable throwable) {
                invokeOption(null, option);
            }
        });
    }

    /**
     * Works like captureScreenshotAndInvoke, but opens the invocation dialog from the listener,
     * without a screenshot if capture failed.
     */
    private void captureScreenshotAndShowDialog() {
        InitialScreenshotHelper.captureScreenshot(new InitialScreenshotHelper.InitialScreenshotCapturingListener() {
            @Override
            public void onScreenshotCapturedSuccessfully(Uri screenshotUri) {
                showInvocationDialog(screenshotUri);
            }
            @Override
            public void onScreenshotCapturingFailed(Throwable throwable) {
                showInvocationDialog(null);
            }
        });
    }
}
