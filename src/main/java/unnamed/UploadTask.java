/*
 * Holds one hit upload for later. When it runs, it first sets up the dispatch manager with the
 * factory's context and the uploader if the factory has no sink yet, then hands the hit to that
 * sink with the timestamp taken at capture.
 */
package unnamed;

import java.util.Map;

final class UploadTask implements Runnable {
	private final String path;
	private final String method;
	private final String userAgent;
	private final String body;
	private final Map headers;
	private final long timestamp;
	private final HitUploaderFactory manager;
	private final HitUploader uploader;

	UploadTask(final HitUploaderFactory manager, final HitUploader uploader, final long timestamp, final String path, final String method, final String body, final Map headers, final String userAgent) {
		this.manager = manager;
		this.uploader = uploader;
		this.timestamp = timestamp;
		this.path = path;
		this.method = method;
		this.body = body;
		this.headers = headers;
		this.userAgent = userAgent;
	}

	@Override
	public final void run() {
		// The sink is kept on the factory, so later tasks reuse the one an earlier task stored.
		if (this.manager.hitCallbackSink == null) {
			final DispatchManager instance = DispatchManager.getInstance();
			instance.initialize(this.manager.appContext, this.uploader);
			this.manager.hitCallbackSink = instance.getStore();
		}
		this.manager.hitCallbackSink.sendHit(this.timestamp, this.path, this.method, this.body, this.headers, this.userAgent);
	}
}
