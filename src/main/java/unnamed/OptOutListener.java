/*
 * Callback told when the opt-out flag changes to the given value.
 */
package unnamed;

interface OptOutListener {
	void onOptOutChanged(final boolean p0);
}
