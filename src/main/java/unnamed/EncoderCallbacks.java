/*
 * Declares a nested listener through which encoder code reports an Exception.
 */
package unnamed;

public interface EncoderCallbacks {
	public interface ErrorListener {
		public void onError(final Exception e);
	}
}
