/*
 * Runnable that displays a single announcement. If the announcement passes its check, it signals a
 * display, records when the announcement was shown and that it was shown, and opens
 * AnnouncementActivity on the current target activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

public final class AnnouncementShowRunnable implements Runnable {
    final com.instabug.survey.d.c.a announcement;
    final SurveyDisplayManager surveyDisplayManager;

    public AnnouncementShowRunnable(SurveyDisplayManager surveyDisplayManager, com.instabug.survey.d.c.a announcement) {
        this.surveyDisplayManager = surveyDisplayManager;
        this.announcement = announcement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Announcements that x() rejects are logged and skipped, without notifying or recording
        // anything.
        if (!this.announcement.x()) {
            InstabugSDKLogger.w(SurveyDisplayManager.class.getSimpleName(), "this announcement " + this.announcement.i() + " is answered and outdated");
            return;
        }
        SurveyUtils.notifyShown();
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        com.instabug.survey.d.c.a announcement = this.announcement;
        // The timestamp and the SHOW event are recorded before the activity null check, so they
        // stay on the announcement even when nothing is launched.
        announcement.c(TimeUtils.currentTimeSeconds());
        com.instabug.survey.e.c.a surveyEvent = new com.instabug.survey.e.c.a(com.instabug.survey.e.c.a.a.SHOW, TimeUtils.currentTimeSeconds(), announcement.h());
        announcement.n().a().add(surveyEvent);
        if (activity != null) {
            // This flag is set only when an activity exists, and it lives on the shared
            // SurveyDisplayManager passed to the constructor.
            this.surveyDisplayManager.announcementShowing = true;
            Intent intent = new Intent(activity, AnnouncementActivity.class);
            // The announcement object travels as the "announcement" extra, so its type has to be
            // storable in an Intent.
            intent.putExtra("announcement", this.announcement);
            activity.startActivity(intent);
        }
    }
}
