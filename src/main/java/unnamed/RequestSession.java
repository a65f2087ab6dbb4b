/*
 * Holds the dispatcher and callbacks used for a request, plus a private marker that this class
 * never reads; the constructor is protected.
 */
package unnamed;

import com.instabug.library.network.Request;

public class RequestSession {

    public final RequestDispatcher dispatcher;
    public final Request.Callbacks callbacks;

    private final Marker2 marker;

    protected RequestSession(
            RequestDispatcher dispatcher,
            Marker2 marker,
            Request.Callbacks callbacks) {
        this.dispatcher = dispatcher;
        this.marker = marker;
        this.callbacks = callbacks;
    }
}
