/*
 * Sends a Request and exposes its RequestResponse as an Observable stream.
 */
package unnamed;

import io.reactivex.Observable;

import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;

public interface RequestDispatcher {

    Observable<RequestResponse> doRequest(Request request);
}
