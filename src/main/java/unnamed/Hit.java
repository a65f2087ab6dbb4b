/*
 * Holds one queued hit: its timestamp, time to live and sequence are fixed at creation, while the
 * request fields are set later.
 */
package unnamed;

import java.util.Map;

final class Hit {
	final long timestampMillis;
	final long sequence;
	private final long ttl;
	String path;
	String method;
	Map<String, String> parameters;
	String body;

	Hit(final long timestampMillis, final long ttl, final long sequence) {
		this.timestampMillis = timestampMillis;
		this.ttl = ttl;
		this.sequence = sequence;
	}
}
