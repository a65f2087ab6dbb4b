/*
 * Callback that receives the result of a task that succeeded.
 */
package unnamed;

public interface OnSuccessListener2<TResult> {
	void onSuccess(TResult result);
}
