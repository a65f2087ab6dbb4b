/*
 * Lazily created, process-wide hit sender. It checks the HTTP method, applies a rate limiter
 * outside preview mode, and hands accepted hits to an uploader built from the context. The shorter
 * send methods pass null for the fields they omit, and dispatch defers to the dispatch manager.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DefaultHitSender implements HitSender {
	private static final Object lock;
	private static DefaultHitSender instance;
	private static final Set<String> allowedHttpMethods;

	static {
		lock = new Object();
		allowedHttpMethods = new HashSet<String>(Arrays.asList("GET", "HEAD", "POST", "PUT"));
	}

	private HitUploader hitUploader;
	private RateLimiter throttler;

	private DefaultHitSender(final Context context) {
		this(HitUploaderFactory.create(context), new TokenBucket((byte) 0));
	}

	private DefaultHitSender(final HitUploader hitUploader, final RateLimiter rateLimiter) {
		this.hitUploader = hitUploader;
		this.throttler = rateLimiter;
	}

	public static HitSender getInstance(final Context context) {
		synchronized (DefaultHitSender.lock) {
			// Only the first caller's context is used; once the instance exists, later contexts
			// are ignored.
			if (DefaultHitSender.instance == null) {
				DefaultHitSender.instance = new DefaultHitSender(context);
			}
			return DefaultHitSender.instance;
		}
	}

	@Override
	public final boolean sendHit(final String path) {
		return this.sendHitFull(path, null, null, null, null);
	}

	@Override
	public final boolean sendHitWithMethod(final String path, final String method) {
		return this.sendHitFull(path, method, null, null, null);
	}

	@Override
	public final boolean sendHitFull(final String path, final String method, final String body, final Map<String, String> headers, final String userAgent) {
		// A null method passes and reaches the uploader as null; any other value outside GET,
		// HEAD, POST and PUT drops the hit, so DELETE returns false.
		if (method != null && !DefaultHitSender.allowedHttpMethods.contains(method)) {
			String.format("Unsupport http method %s. Drop the hit.", method);
			Logger.warning();
			return false;
		}
		// In preview mode the limiter is skipped, so those hits are never throttled.
		if (!ClockFactory.getInstance().isPreview()) {
			if (!this.throttler.tryAcquire()) {
				Logger.warning();
				return false;
			}
		}
		this.hitUploader.upload(path, method, body, headers, userAgent);
		return true;
	}

	@Override
	public final void dispatch() {
		DispatchManager.getInstance().requestDispatch();
	}
}
