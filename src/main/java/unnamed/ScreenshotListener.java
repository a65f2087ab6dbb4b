/*
 * Callback pair through which a requested screenshot is delivered or its failure is reported.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ScreenshotListener {
    void onScreenshot(Bitmap bitmap);

    void onError(Throwable th);
}
