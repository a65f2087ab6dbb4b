/*
 * Wraps VisualUserStepsHelper.decryptBitmap for one path in a Callable, so Observable.fromCallable
 * can run the decryption on a background scheduler.
 */
package unnamed;

import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.util.concurrent.Callable;

final class DecryptBitmapCallable implements Callable {
    final String path;

    DecryptBitmapCallable(String path) {
        this.path = path;
    }

    @Override
    public final Object call() throws Exception {
        return VisualUserStepsHelper.decryptBitmap(path);
    }
}
