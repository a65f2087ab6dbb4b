/*
 * Converts bug-module dismiss data into the library's OnSdkDismissCallback enums, and answers an
 * on/off query for a string key through the settings object returned by r().
 */
package unnamed;

import com.instabug.bug.OnSdkDismissedCallback$DismissType;
import com.instabug.library.OnSdkDismissCallback;

public final class DismissMapper {

    public static boolean isEnabled(String str) {
        com.instabug.bug.settings.a.r();
        return com.instabug.bug.settings.a.r().a(str);
    }

    /**
     * SUBMIT and ADD_ATTACHMENT map one to one; every other value, CANCEL included, becomes
     * CANCEL.
     */
    public static OnSdkDismissCallback.DismissType toLibraryDismissType(OnSdkDismissedCallback$DismissType dismissType) {
        switch (dismissType) {
            case SUBMIT:
                return OnSdkDismissCallback.DismissType.SUBMIT;
            case ADD_ATTACHMENT:
                return OnSdkDismissCallback.DismissType.ADD_ATTACHMENT;
            default:
                return OnSdkDismissCallback.DismissType.CANCEL;
        }
    }

    /**
     * Unknown strings share the "bug" branch and give BUG, so "question" yields BUG; a null string
     * makes the switch throw NullPointerException.
     */
    public static OnSdkDismissCallback.ReportType toLibraryReportType(String str) {
        switch (str) {
            case "feedback":
                return OnSdkDismissCallback.ReportType.FEEDBACK;
            case "ask a question":
                return OnSdkDismissCallback.ReportType.QUESTION;
            case "not-available":
                return OnSdkDismissCallback.ReportType.OTHER;
            case "bug":
            default:
                return OnSdkDismissCallback.ReportType.BUG;
        }
    }
}
