/*
 * Holds the single in-progress bug report for the process and carries it from creation to storage.
 * initReport creates the report and queues a background StateBuildAction to fill in its State,
 * attachments are added while the user edits, and submit then runs on a worker thread to add extra
 * files, compress and encrypt images, complete the State, write it to disk and pass the report on
 * as READY_TO_BE_SENT. Afterwards it clears the report on the main thread. The dismissType and
 * addingAttachment fields record how the reporting flow ended, and notifyOnSdkDismissed passes
 * that to the dismiss callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.OnSdkDismissedCallback$DismissType;
import com.instabug.bug.model.a;
import com.instabug.chat.synchronization.SynchronizationManager;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.AttachmentsUtility;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.logging.InstabugUserEventLogger;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.Report;
import com.instabug.library.model.State;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.user.UserEvent;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.ReportHelper;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public final class LiveBugManager {
    /**
     * Created lazily; being private, it is reached only through getInstance.
     */
    private static LiveBugManager instance;
    /**
     * Read and written from worker threads and from the main thread (submit's cleanup runnable
     * sets it to null), so volatile makes each thread see the latest reference; initReport builds
     * a new report only while this is null.
     */
    public volatile a report;
    /**
     * Set to true by onAddAttachmentClicked and reset to false each time initReport creates a
     * report.
     */
    public boolean addingAttachment;
    /**
     * Value sent to the dismiss callback: initReport resets it to CANCEL, onAddAttachmentClicked
     * sets ADD_ATTACHMENT and submit sets SUBMIT.
     */
    public OnSdkDismissedCallback$DismissType dismissType = null;

    /**
     * The synchronized method and the inner block both lock LiveBugManager.class, so the instance
     * is created at most once even under concurrent first calls.
     */
    public static synchronized LiveBugManager getInstance() {
        LiveBugManager liveBugManager;
        synchronized (LiveBugManager.class) {
            if (instance == null) {
                instance = new LiveBugManager();
            }
            liveBugManager = instance;
        }
        return liveBugManager;
    }

    /**
     * Deletes the file at the local path of each attachment returned by a() before dropping the
     * report; with a null report or a null list it only sets report to null.
     */
    public final void clearReport() {
        if (this.report != null) {
            if (this.report.a() != null) {
                for (Attachment attachment : this.report.a()) {
                    DiskUtils.deleteFile(attachment.getLocalPath());
                }
            }
        }
        this.report = null;
    }

    private LiveBugManager() {
    }

    /**
     * Same as the four-argument overload with a null name string.
     */
    public final void addAttachment(Context context, Uri uri, Attachment.Type type) {
        addAttachment(context, uri, null, type);
    }

    /**
     * Gets a new file attachment Uri from AttachmentsUtility for the source uri and name, passes
     * it with the type to the report, then broadcasts refresh.attachments; report must be non-null
     * here.
     */
    public final void addAttachment(Context context, Uri uri, String str, Attachment.Type type) {
        this.report.a(AttachmentsUtility.getNewFileAttachmentUri(context, uri, str), type);
        sendRefreshAttachmentsBroadcast(context);
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered inside this app process for
     * the refresh.attachments action get it.
     */
    public static void sendRefreshAttachmentsBroadcast(Context context) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh.attachments"));
    }

    /**
     * All of the work below runs as one action on a new background executor, so the caller returns
     * before the report is stored.
     */
    public final void submit(final Context context) {
        ActionsOrchestrator orchestrator = ActionsOrchestrator.obtainOrchestrator(PoolProvider.newBackgroundExecutor());
        orchestrator.addWorkerThreadAction(new Action() {
            @Override
            public final void run() throws Exception {
                SettingsManager instance2 = SettingsManager.getInstance();
                // A registered report-created listener fills a fresh Report, and
                // ReportHelper.update merges it into the current report's State when a report
                // exists.
                if (!(instance2.getOnReportCreatedListener() == null)) {
                    Report report = new Report();
                    instance2.getOnReportCreatedListener().onReportCreated(report);
                    if (!(LiveBugManager.getInstance().report == null)) {
                        ReportHelper.update(LiveBugManager.getInstance().report.getState(), report);
                    }
                }
                // Each extra file registered with InstabugCore is added as ATTACHMENT_FILE, and
                // each addition also sends its own refresh broadcast.
                for (Map.Entry<Uri, String> entry : InstabugCore.getExtraAttachmentFiles().entrySet()) {
                    LiveBugManager liveBugManager = LiveBugManager.this;
                    Context context2 = context;
                    liveBugManager.addAttachment(context2, entry.getKey(), entry.getValue(), Attachment.Type.ATTACHMENT_FILE);
                }
                // Compress image attachments before they get encrypted
                for (Attachment attachment : LiveBugManager.this.report.a()) {
                    // Only the three image types are compressed; videos, files and other types are
                    // left unchanged.
                    if (attachment.getType().equals(Attachment.Type.MAIN_SCREENSHOT) || attachment.getType().equals(Attachment.Type.EXTRA_IMAGE) || attachment.getType().equals(Attachment.Type.GALLERY_IMAGE)) {
                        try {
                            BitmapUtils.compressBitmapAndSave(context, new File(attachment.getLocalPath()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            InstabugSDKLogger.e("LiveBugManager", "Failed to compress MAIN_SCREENSHOT or IMAGE & save original as it is");
                        }
                    }
                }
                AttachmentsUtility.encryptAttachments(LiveBugManager.this.report.a());
                // If StateBuildAction has not yet set a State, this call does nothing; the block
                // below then builds the State on this thread and fills it.
                LiveBugManager.this.populateReportState();
                LiveBugManager.this.dismissType = OnSdkDismissedCallback$DismissType.SUBMIT;
                try {
                    if (LiveBugManager.this.report.getState() == null) {
                        LiveBugManager.getInstance().report.setState(new State.Builder(context).build(true));
                        LiveBugManager.this.populateReportState();
                    }
                    // An IOException or JSONException from submitReport is logged and the report
                    // is not stored, yet the main-thread cleanup below still runs.
                    LiveBugManager.this.submitReport(context);
                    InstabugSDKLogger.d("LiveBugManager", "sending bug report to the server");
                    com.instabug.bug.network.c.a(Instabug.getApplicationContext());
                } catch (JSONException e2) {
                    InstabugSDKLogger.e("LiveBugManager", "commit bug: ", e2);
                } catch (IOException e3) {
                    InstabugSDKLogger.e("LiveBugManager", "IOException while committing bug", e3);
                }
                // notifyOnSdkDismissed must run before report is set to null, since it reads the
                // report to work out the report type.
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public final void run() {
                        LiveBugManager.notifyOnSdkDismissed();
                        LiveBugManager.this.report = null;
                        SynchronizationManager.getInstance().sync();
                    }
                });
            }
        });
        orchestrator.orchestrate();
    }

    // Writes the state file, attaches visual user steps and stores the report as ready to be sent
    private void submitReport(Context context) throws IOException, JSONException {
        File createStateTextFile = DiskUtils.createStateTextFile(context);
        // The State's JSON is written to a new state text file, and the Uri of that file is stored
        // back on the State.
        Uri uri = DiskUtils.with(context).writeOperation(new WriteStateToFileDiskOperation(createStateTextFile, this.report.getState().toJson())).execute();
        this.report.getState().setUri(uri);
        if (InstabugCore.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED && InstabugCore.isReproStepsScreenshotEnabled()) {
            // Collected only when repro steps are enabled and their screenshots are on; the
            // emitted file Uri goes to VisualUserStepsConsumer as VISUAL_USER_STEPS, and errors go
            // to ErrorLogConsumer.
            VisualUserStepsHelper.getVisualUserStepsFileObservable(context, this.report.getId()).subscribe(new VisualUserStepsConsumer(this), new ErrorLogConsumer());
        }
        a aVar = this.report;
        aVar.a(a.a.READY_TO_BE_SENT);
        com.instabug.bug.g.a.a(aVar);
    }

    /**
     * Records ADD_ATTACHMENT and fires the dismiss callback at once, while the report itself stays
     * in place.
     */
    public final void onAddAttachmentClicked() {
        this.addingAttachment = true;
        this.dismissType = OnSdkDismissedCallback$DismissType.ADD_ATTACHMENT;
        notifyOnSdkDismissed();
    }

    /**
     * Does nothing when no dismiss callback is set; otherwise maps the current dismissType and the
     * string from report.i() through DismissMapper, which needs a non-null report.
     */
    static void notifyOnSdkDismissed() {
        com.instabug.bug.settings.a.r();
        if (com.instabug.bug.settings.a.r().f() != null) {
            com.instabug.bug.settings.a.r().f().call(DismissMapper.toLibraryDismissType(getInstance().dismissType), DismissMapper.toLibraryReportType(getInstance().report.i()));
        }
    }

    /**
     * Acts only while no report exists, so repeated calls keep the current report.
     */
    public final void initReport(Context context) {
        if (this.report == null) {
            new a.b();
            // The report is created from the current time in milliseconds as a decimal string, for
            // example 1234 ms gives "1234", together with IN_PROGRESS.
            a bugReport = new a("" + System.currentTimeMillis(), null, a.a.IN_PROGRESS);
            if (com.instabug.bug.j.a.a().isEnabled()) {
                Uri autoScreenRecordingFileUri = com.instabug.bug.j.a.a().getAutoScreenRecordingFileUri();
                // clear() runs before the null check, so it is called even when no recording Uri
                // came back.
                com.instabug.bug.j.a.a().clear();
                // A recording Uri becomes an AUTO_SCREEN_RECORDING_VIDEO attachment named after
                // its last path segment.
                if (autoScreenRecordingFileUri != null) {
                    Attachment attachment = new Attachment();
                    attachment.setName(autoScreenRecordingFileUri.getLastPathSegment());
                    attachment.setLocalPath(autoScreenRecordingFileUri.getPath());
                    attachment.setType(Attachment.Type.AUTO_SCREEN_RECORDING_VIDEO);
                    bugReport.a().add(attachment);
                }
            }
            bugReport.a(InstabugCore.getFeatureState(Feature.VIEW_HIERARCHY_V2) == Feature.State.ENABLED);
            // The report is published before the state action is queued, so StateBuildAction finds
            // it non-null.
            this.report = bugReport;
            this.addingAttachment = false;
            this.dismissType = OnSdkDismissedCallback$DismissType.CANCEL;
            // The State is built in the background, so it may still be null when submit starts;
            // submit covers that case.
            ActionsOrchestrator orchestrator = ActionsOrchestrator.obtainOrchestrator(PoolProvider.newBackgroundExecutor());
            orchestrator.addWorkerThreadAction(new StateBuildAction(context));
            orchestrator.orchestrate();
        }
    }

    /**
     * Does nothing while the report has no State.
     */
    public final void populateReportState() {
        if (!(this.report.getState() == null)) {
            if (InstabugCore.getFeatureState(Feature.USER_EVENTS) == Feature.State.ENABLED) {
                try {
                    this.report.getState().setUserEvents(UserEvent.toJson(InstabugUserEventLogger.getInstance().getUserEvents()).toString());
                } catch (JSONException e) {
                    InstabugSDKLogger.e("LiveBugManager", "Got error while parsing user events logs", e);
                }
            }
            State state = null;
            if (!(this.report == null)) {
                state = this.report.getState();
            }
            if (!(state == null)) {
                // Tags, console log, user data and Instabug logs are added only when no
                // report-created listener is registered; during submit, a listener's Report has
                // already been merged into the State by then.
                if (SettingsManager.getInstance().getOnReportCreatedListener() == null) {
                    this.report.getState().setTags(InstabugCore.getTagsAsString());
                    this.report.getState().updateConsoleLog();
                    if (InstabugCore.getFeatureState(Feature.USER_DATA) == Feature.State.ENABLED) {
                        this.report.getState().setUserData(InstabugCore.getUserData());
                    }
                    if (InstabugCore.getFeatureState(Feature.INSTABUG_LOGS) == Feature.State.ENABLED) {
                        this.report.getState().setInstabugLog(InstabugLog.getLogs());
                    }
                }
                // With REPORT_PHONE_NUMBER available, the SDK user attributes are fetched with the
                // State's custom user attribute added under IBG_phone_number; otherwise the plain
                // SDK attributes are used.
                if (InstabugCore.isFeatureAvailable(Feature.REPORT_PHONE_NUMBER)) {
                    this.report.getState().setUserAttributes(UserAttributesDbHelper.getSDKUserAttributesAndAppendToIt("IBG_phone_number", this.report.getState().getCustomUserAttribute()));
                } else {
                    this.report.getState().setUserAttributes(UserAttributesDbHelper.getSDKUserAttributes());
                }
                // Runs last, after the user attributes are set, on the same State.
                this.report.getState().updateVisualUserSteps();
            }
        }
    }
}
