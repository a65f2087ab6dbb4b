/*
 * Receives the decrypted screenshot, hides the view's loading indicator by passing false to
 * setSendEnabled, then displays the bitmap; the emitted object must be a Bitmap or the cast
 * throws.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

final class PreviewLoadedConsumer implements Consumer {
    final ScreenshotViewContract view;

    PreviewLoadedConsumer(ScreenshotViewContract view) {
        this.view = view;
    }

    @Override
    public final void accept(Object object) throws Exception {
        final Bitmap screenshot = (Bitmap) object;
        view.setSendEnabled(false);
        view.showScreenshot(screenshot);
    }
}
