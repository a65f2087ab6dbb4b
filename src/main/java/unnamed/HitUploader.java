/*
 * Uploads a hit's request fields and accepts runnables to execute.
 */
package unnamed;

import java.util.Map;

interface HitUploader {
	void upload(final String p0, final String p1, final String p2, final Map<String, String> p3, final String p4);

	void execute(Runnable p0);
}
