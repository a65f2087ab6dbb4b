/*
 * Disposable that deletes the file of a FileEntry and logs, rather than throws, when deletion
 * fails.
 */
package unnamed;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;

public final class FileDisposable implements Disposable {

    private final FileEntry fileHolder;

    public FileDisposable(FileEntry fileHolder) {

        this.fileHolder = fileHolder;
    }

    @Override
    public final void dispose() {
        try {
            final File file = this.fileHolder.file;
            // File.delete reports failure by returning false, for example when the file is
            // missing, so that case is logged as a warning with the file name.
            boolean deleted = file.delete();

            if (!deleted) {
                InstabugSDKLogger.w(this, "couldn't delete disposable file (" + file.getName() + ")");
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(this, "couldn't delete disposable file", e);
        }
    }
}
