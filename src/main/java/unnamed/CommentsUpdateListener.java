/*
 * Callback with a single no-argument method, called when comments have been updated.
 */
package unnamed;

public interface CommentsUpdateListener {
    void onCommentsUpdated();
}
