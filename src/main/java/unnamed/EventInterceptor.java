/*
 * Forwards each intercepted event to the service's executor as an EventTask that carries both the
 * tagged name and the original name.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Intercepts events, tags their name with "+gtm" and hands them to the service's executor.
 */
public final class EventInterceptor extends EventListenerBase {

    final AnalyticsService service;

    public EventInterceptor(final AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void interceptEvent(
            final String eventName, final String category, final Bundle values, long timestamp)
            throws RemoteException {
        // The capacity is the name length plus 4 for the suffix, so "open" becomes "open+gtm". A
        // null name becomes "null+gtm".
        final String gtmEventName = new StringBuilder(String.valueOf(eventName).length() + 4)
                .append(eventName).append("+gtm").toString();
        service.executor.execute(new EventTask(this, category, values, gtmEventName, timestamp, eventName));
    }
}
