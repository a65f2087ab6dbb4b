/*
 * Public contract for sending a hit by path, optionally with method, body, headers and user agent,
 * plus dispatch.
 */
package unnamed;

import java.util.Map;

public interface HitSender {
	boolean sendHit(final String p0);

	boolean sendHitWithMethod(final String p0, final String p1);

	boolean sendHitFull(final String p0, final String p1, final String p2, final Map<String, String> p3, final String p4);

	void dispatch();
}
