/*
 * Holds presentation state for the invocation dialog: the view, an optional Handler, the selected
 * item, and two animation values read from the view at construction. Its static helpers walk the
 * item tree through each item's parent link to find the root or the title path. Another helper
 * starts deleting a screenshot Uri from disk in the background.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DialogItemPresenter extends BasePresenter<com.instabug.library.invocation.invocationdialog.d> implements InvocationDialogPresenter {

    public final com.instabug.library.invocation.invocationdialog.d view;
    public Handler handler;
    /**
     * The currently selected item, or null if none is selected
     */
    public InstabugDialogItem selectedItem;
    public int fadeInAnimation;
    public int slideOutLeftAnimation;

    public DialogItemPresenter(com.instabug.library.invocation.invocationdialog.d view) {
        super(view);
        this.view = view;
        fadeInAnimation = this.view.getFadeInAnimation();
        slideOutLeftAnimation = this.view.getSlidOutLeftAnimation();
        // Constructing the presenter also clears the foreground-processing flag in
        // SettingsManager.
        SettingsManager.getInstance().setProcessingForeground(false);
    }

    public final boolean hasSelectedItem() {
        return selectedItem != null;
    }

    public final void cancelPendingCallbacks() {
        // The handler may never be set. Passing a null token removes every pending callback and
        // message.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static InstabugDialogItem getRootItem(InstabugDialogItem item) {
        InstabugDialogItem currentItem = item;
        // Follows parent links until it reaches an item with no parent, so an item without a
        // parent is its own root.
        while (currentItem.getParent() != null) {
            currentItem = currentItem.getParent();
        }
        return currentItem;
    }

    public static void deleteUris(Uri... uris) {
        DiskUtils diskUtils = DiskUtils.with(Instabug.getApplicationContext());
        // only the first uri is deleted
        for (int i = 0; i <= 0; i++) {
            Uri uri = uris[0];
            // Deletion starts with executeAsync and no callback, so the method returns without
            // waiting for it.
            diskUtils.deleteOperation(new DeleteUriDiskOperation(uri)).executeAsync(null);
        }
    }

    public static String[] getTitlePath(final InstabugDialogItem item) {
        List<String> result = new ArrayList<>();
        InstabugDialogItem currentItem = item;
        // The root's own title is left out. For example, for item B under A under root R, the
        // titles B and A are collected and then reversed to {A, B}. A root item gives an empty
        // array.
        while (currentItem.getParent() != null) {
            result.add(currentItem.getTitle());
            currentItem = currentItem.getParent();
        }
        Collections.reverse(result);
        return result.toArray(new String[0]);
    }
}
