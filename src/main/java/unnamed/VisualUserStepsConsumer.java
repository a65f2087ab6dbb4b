/*
 * Receives the visual user steps file Uri emitted in LiveBugManager.submitReport and passes it, as
 * VISUAL_USER_STEPS, to the manager's report as it stands when accept runs.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.net.Uri;

import com.instabug.library.model.Attachment;

final class VisualUserStepsConsumer implements Consumer {
    final LiveBugManager bugManager;

    VisualUserStepsConsumer(LiveBugManager liveBugManager) {
        this.bugManager = liveBugManager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Uri uri = (Uri) obj;
        this.bugManager.report.a(uri, Attachment.Type.VISUAL_USER_STEPS);
    }
}
