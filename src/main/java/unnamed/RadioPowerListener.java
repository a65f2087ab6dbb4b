package unnamed;

/**
 * Handler for {@link OptOutListener} callbacks.
 * Updates the {@link DispatchManager#radioPowered} flag.
 */
final class RadioPowerListener implements OptOutListener {

    /**
     * Routes radio state changes into the dispatcher while keeping its current connectivity.
     */
    private final DispatchManager dispatcher;

    RadioPowerListener(DispatchManager dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onOptOutChanged(boolean isPowered) {
        // Reads connected outside the dispatcher lock, so it may be slightly stale.
        dispatcher.updateState(isPowered, dispatcher.connected);
    }
}
