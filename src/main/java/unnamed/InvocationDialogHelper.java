/*
 * Builds the invocation dialog's item tree from the invocation manager's prompt options and opens
 * the dialog activity with a localized header and an optional screenshot. Each prompt option is
 * copied into a dialog item, and its sub-options become child items recursively, each pointing
 * back to its parent. showInvocationDialog gathers the header and items itself, while
 * launchInvocationDialog takes them ready-made from the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;

public final class InvocationDialogHelper {
    /**
     * Created by getInstance on its first call and reused on every later call.
     */
    private static InvocationDialogHelper instance;

    public static InvocationDialogHelper getInstance() {
        if (instance == null) {
            instance = new InvocationDialogHelper();
        }
        return instance;
    }

    /**
     * Converts the manager's current prompt options into top-level items with no parent; a null
     * option list gives an empty list rather than an exception.
     */
    private ArrayList<InstabugDialogItem> getAvailablePromptItems() {
        InvocationManager invocationManager = InvocationManager.getInstance();
        ArrayList<PluginPromptOption> availablePromptOptions = invocationManager.getAvailablePromptOptions();
        ArrayList<InstabugDialogItem> dialogItems = new ArrayList<>();

        for (int i = 0; i < (availablePromptOptions != null ? availablePromptOptions.size() : 0); i++) {
            PluginPromptOption promptOption = availablePromptOptions.get(i);
            InstabugDialogItem dialogItem = createDialogItem(promptOption, null);
            dialogItems.add(dialogItem);
        }
        return dialogItems;
    }

    /**
     * Reads the prompt options at call time, so the dialog lists whatever the manager reports now;
     * the trailing false is handed unchanged to the intent factory.
     */
    public final void showInvocationDialog(
            Activity activity,
            Uri screenshotUri
    ) {
        activity.startActivity(
                InstabugDialogActivity.getIntent(
                        activity,
                        getInvocationHeader(activity),
                        screenshotUri,
                        getAvailablePromptItems(),
                        false
                )
        );
    }

    /**
     * Static variant for callers that already hold a header and items, for example items built
     * with createDialogItem; it looks nothing up itself.
     */
    public static void launchInvocationDialog(
            Activity activity,
            Uri screenshotUri,
            String header,
            ArrayList<InstabugDialogItem> dialogItems) {
        activity.startActivity(
                InstabugDialogActivity.getIntent(
                        activity,
                        header,
                        screenshotUri,
                        dialogItems,
                        false
                )
        );
    }

    /**
     * Passes the invocation-header placeholder key together with the dialog title string resolved
     * for the locale Instabug reports for this context.
     */
    private static String getInvocationHeader(Context context) {
        return PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.INVOCATION_HEADER,
                LocaleUtils.getLocaleStringResource(
                        Instabug.getLocale(context),
                        R.string.instabug_str_invocation_dialog_title,
                        context
                )
        );
    }

    /**
     * Copies the icon, title, description, badge count and screenshot flag from the option, then
     * recurses into its sub-options with the new item as their parent. Example: an option with two
     * sub-options, one of which has a sub-option of its own, yields an item with two children and
     * one grandchild, and each has its parent set to the item built above it.
     */
    public final InstabugDialogItem createDialogItem(PluginPromptOption parentPromptOption, InstabugDialogItem parentInstabugDialogItem) {
        InstabugDialogItem dialogItem;
        // Options with order -1 get the library's special dialog item type
        if (parentPromptOption.getOrder() == -1) {
            dialogItem = new com.instabug.library.invocation.invocationdialog.a();
            dialogItem.setOrder(-1);
        } else {
            dialogItem = new InstabugDialogItem();
            dialogItem.setOrder(parentPromptOption.getOrder());
        }

        dialogItem.setResDrawable(parentPromptOption.getIcon());
        dialogItem.setTitle(parentPromptOption.getTitle());
        dialogItem.setDescription(parentPromptOption.getDescription());
        dialogItem.setBadge(parentPromptOption.getNotificationCount());
        dialogItem.setInitialScreenshotRequired(parentPromptOption.isInitialScreenshotRequired());
        dialogItem.setParent(parentInstabugDialogItem);
        dialogItem.setSubItems(createDialogItems(parentPromptOption.getSubOptions(), dialogItem));

        return dialogItem;
    }

    /**
     * A null sub-option list gives an empty child list, which ends the recursion at leaf options.
     */
    private ArrayList<InstabugDialogItem> createDialogItems(ArrayList<PluginPromptOption> parentPromptOption, InstabugDialogItem parentInstabugDialogItem) {
        ArrayList<InstabugDialogItem> dialogItems = new ArrayList<>();
        for (int i = 0; i< (parentPromptOption != null ? parentPromptOption.size() : 0); i++) {
            dialogItems.add(createDialogItem(parentPromptOption.get(i), parentInstabugDialogItem));
        }
        return dialogItems;
    }
}
