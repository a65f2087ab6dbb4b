/*
 * Callback with two hooks, one run on confirmation and one on dismissal.
 */
package unnamed;

public interface ActionCallback<V> {
   void onConfirmed();

   void onDismissed();
}
