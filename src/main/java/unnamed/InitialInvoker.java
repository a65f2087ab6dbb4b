/*
 * Starts an invocation, either with a given screenshot Uri or without one.
 */
package unnamed;

import android.net.Uri;

public interface InitialInvoker {

    void invoke(Uri uri);

    void invokeWithoutScreenshot();
}
