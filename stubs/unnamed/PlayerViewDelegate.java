/*
 * Stand-in for the YouTube Android Player API's internal delegate of a connected player view: the
 * remote player service and the state it saves.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class PlayerViewDelegate {

    /** The remote player. */
    public interface Service {
        void destroy(boolean finishing) throws RemoteException;

        void release();

        Bundle saveState();
    }

    public final Service service;

    public PlayerViewDelegate(Service service) {
        this.service = service;
    }

    /** The player's state, to restore it after the activity is recreated. */
    public Bundle g() {
        return service.saveState();
    }
}
