/*
 * Receives timestamped hits and requests to dispatch them.
 */
package unnamed;

import java.util.Map;

interface HitCallbackSink {
	void sendHit(final long p0, final String p1, final String p2, final String p3, final Map<String, String> p4, final String p5);

	void dispatch();
}
