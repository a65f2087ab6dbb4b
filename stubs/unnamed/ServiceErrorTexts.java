/*
 * Stand-in for the YouTube Android Player API's texts of the dialog that offers to get, enable or
 * update the YouTube app.
 */
package unnamed;

import android.content.Context;

public final class ServiceErrorTexts {
    public final String missingTitle;
    public final String missingMessage;
    public final String missingButton;
    public final String disabledTitle;
    public final String disabledMessage;
    public final String disabledButton;
    public final String updateTitle;
    public final String updateMessage;
    public final String updateButton;

    /**
     * The context is ignored and the texts are always English here, unlike the library, which
     * localizes them by the device language.
     */
    public ServiceErrorTexts(Context context) {
        missingTitle = "Get YouTube App";
        missingMessage = "This app won't run without the YouTube App, which is missing from your device";
        missingButton = "Get YouTube App";
        disabledTitle = "Enable YouTube App";
        disabledMessage = "This app won't work unless you enable the YouTube App.";
        disabledButton = "Enable YouTube App";
        updateTitle = "Update YouTube App";
        updateMessage = "This app won't work unless you update the YouTube App.";
        updateButton = "Update YouTube App";
    }
}
