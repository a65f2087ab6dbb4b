/*
 * Computes a dialog height in pixels as a percentage of the display height. The percentage is
 * chosen by dialog type, by whether the device is a tablet, and by orientation.
 */
package unnamed;

import android.app.Activity;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DisplayUtils;
import com.instabug.library.util.OrientationUtils;

public final class DialogHeightCalculator {
    public static int calculateDialogHeight(Activity activity, com.instabug.survey.ui.g dialogType) {
        int displayHeightInPx = DisplayUtils.getDisplayHeightInPx(activity);
        switch (dialogType) {
            case PRIMARY:
                if (InstabugDeviceProperties.isTablet(activity)) {
                    if (OrientationUtils.isInLandscape(activity)) {
                        // Tablets get 60 percent in landscape and 45 in portrait. Multiplying
                        // before dividing keeps precision, and the division floors the result.
                        return (displayHeightInPx * 60) / 100;
                    }
                    return (displayHeightInPx * 45) / 100;
                } else if (OrientationUtils.isInLandscape(activity)) {
                    return (displayHeightInPx * 75) / 100;
                } else {
                    // Integer division floors the result, so for a portrait phone with a 1920 px
                    // display, 1920 * 52 / 100 = 99840 / 100 = 998 px.
                    return (displayHeightInPx * 52) / 100;
                }
            case SECONDARY:
                // For SECONDARY, the tablet check wins regardless of orientation and gives 80
                // percent; phones get 95 in landscape and 88 in portrait.
                if (InstabugDeviceProperties.isTablet(activity)) {
                    return (displayHeightInPx * 80) / 100;
                }
                if (OrientationUtils.isInLandscape(activity)) {
                    return (displayHeightInPx * 95) / 100;
                }
                return (displayHeightInPx * 88) / 100;
            default:
                // Any other type checks orientation first: landscape gives 40 percent on a tablet
                // or 45 on a phone, and portrait gives 25 on a tablet or 38 on a phone.
                if (OrientationUtils.isInLandscape(activity)) {
                    if (InstabugDeviceProperties.isTablet(activity)) {
                        return (displayHeightInPx * 40) / 100;
                    }
                    return (displayHeightInPx * 45) / 100;
                } else if (InstabugDeviceProperties.isTablet(activity)) {
                    return (displayHeightInPx * 25) / 100;
                } else {
                    return (displayHeightInPx * 38) / 100;
                }
        }
    }
}
