/*
 * No-op ScreenshotListener, so a subclass overrides only the callback it needs.
 */
package unnamed;

import android.graphics.Bitmap;

public class EmptyScreenshotListener implements ScreenshotListener {
    public void onScreenshot(Bitmap bitmap) {
    }

    public void onError(Throwable throwable) {
    }
}
