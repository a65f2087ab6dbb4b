/*
 * Clears the queued flag before dispatching, so a request that arrives during the dispatch queues
 * another run.
 */
package unnamed;

final class DispatchRunnable implements Runnable {

    private final DispatchManager dispatcher;

    DispatchRunnable(DispatchManager dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        dispatcher.dispatchQueued = false;
        dispatcher.store.dispatch();
    }
}
