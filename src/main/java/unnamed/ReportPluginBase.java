/*
 * Provides static helpers used when bug reporting is invoked, plus prompt-option building for
 * subclasses. setInitialScreenshotPath makes sure LiveBugManager has a report and may store the
 * screenshot path on it. showPromptIfAvailable calls com.instabug.bug.k.b.a.b with the tracked
 * activity when the report's n() check passes. getPromptOptions turns the nested report categories
 * for a key into a tree of PluginPromptOption objects, with buildOptions and buildOption calling
 * each other recursively.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugPlugin;
import com.instabug.bug.model.ReportCategory;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportPluginBase {
    /**
     * Calls the app's SDK-invoked callback only when one is registered.
     */
    static void notifySdkInvoked() {
        if (InstabugCore.getOnSdkInvokedCallback() != null) {
            InstabugCore.getOnSdkInvokedCallback().onSdkInvoked();
        }
    }

    /**
     * Returns without effect when no target activity is tracked; low memory skips the call as
     * well.
     */
    static void showPromptIfAvailable() {
        Activity targetActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (targetActivity == null) {
            return;
        }
        if (LiveBugManager.getInstance().report != null && LiveBugManager.getInstance().report.n() && !MemoryUtils.isLowMemory(targetActivity)) {
            com.instabug.bug.k.b.a.b(targetActivity);
        }
    }

    static void setInitialScreenshotPath(Uri uri) {
        Plugin xPlugin = InstabugCore.getXPlugin(BugPlugin.class);
        if (xPlugin != null) {
            // A report is created, or the current one kept, only when BugPlugin is registered;
            // otherwise the path below is stored only if a report already exists.
            LiveBugManager.getInstance().initReport(xPlugin.getAppContext());
        }
        if (uri != null) {
            com.instabug.bug.settings.a.r();
            // The path is stored only when the settings ask for an initial screenshot and a report
            // exists.
            if (com.instabug.bug.settings.a.r().a().isShouldTakesInitialScreenshot() && LiveBugManager.getInstance().report != null) {
                LiveBugManager.getInstance().report.b(uri.getPath());
            }
        }
    }

    protected final ArrayList<PluginPromptOption> getPromptOptions(String str) {
        return buildOptions(ReportCategory.getSubReportCategories(str), null, str);
    }

    /**
     * A null list gives an empty result, which also ends the recursion at leaf categories; each
     * option's order is its index, so categories [A, B] get orders 0 and 1.
     */
    private ArrayList<PluginPromptOption> buildOptions(List<ReportCategory> list, PluginPromptOption pluginPromptOption, String str) {
        int i;
        ArrayList<PluginPromptOption> arrayList = new ArrayList<>();
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(buildOption(list.get(i2), pluginPromptOption, str, i2));
        }
        return arrayList;
    }

    /**
     * The option is created before its children so it can be set as their parent, and each child
     * list is numbered from 0 again; subclasses may override this, since it is neither private nor
     * final.
     */
    protected PluginPromptOption buildOption(ReportCategory reportCategory, PluginPromptOption pluginPromptOption, String str, int i) {
        PluginPromptOption pluginPromptOption2 = new PluginPromptOption();
        pluginPromptOption2.setOrder(i);
        pluginPromptOption2.setTitle(reportCategory.getLabel());
        pluginPromptOption2.setDescription(reportCategory.getDescription());
        pluginPromptOption2.setInitialScreenshotRequired(true);
        pluginPromptOption2.setParent(pluginPromptOption);
        pluginPromptOption2.setSubOptions(buildOptions(reportCategory.getSubs(), pluginPromptOption2, str));
        return pluginPromptOption2;
    }
}
