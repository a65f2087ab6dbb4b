/*
 * Singleton that coordinates sending stored hits. getStore lazily builds the store and scheduler
 * and registers a broadcast receiver. requestDispatch posts at most one DispatchRunnable to the
 * uploader's executor, and before getStore has run it only records the request. updateState
 * cancels or restarts the periodic schedule whenever isPowerSaveMode flips. initialize must run
 * first, since getStore needs the context.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

final class DispatchManager extends NetworkStateListener {
    /**
     * Shared object tag that marks dispatch messages, so the scheduler removes and matches only
     * its own messages.
     */
    static final Object dispatchToken = new Object();
    private static DispatchManager instance;
    private ConnectivityReceiver connectivityReceiver;
    private DispatchScheduler scheduler;
    Context context;
    HitCallbackSink store;
    private volatile HitUploader config;
    int dispatchInterval;
    private boolean pendingDispatch;
    private boolean initialized;
    boolean dispatchQueued;
    boolean connected;
    private boolean receiverEnabled;
    private OptOutListener radioListener;
    private boolean radioPowered;

    public static DispatchManager getInstance() {
        if (instance == null) {
            instance = new DispatchManager();
        }

        return instance;
    }

    private DispatchManager() {
        // Default period of 1800000 ms, which is 30 minutes. pendingDispatch starts true so that
        // the first getStore triggers a dispatch.
        this.dispatchInterval = 1800000;
        this.pendingDispatch = true;
        this.initialized = false;
        this.dispatchQueued = false;
        this.connected = true;
        this.receiverEnabled = true;
        this.radioListener = new RadioPowerListener(this);
        this.radioPowered = false;
    }

    final synchronized void initialize(Context context, HitUploader config) {
        // Only the first call takes effect; later calls keep the first application context and
        // uploader.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            if (this.config == null) {
                this.config = config;
            }

        }
    }

    final synchronized HitCallbackSink getStore() {
        if (this.store == null) {
            if (this.context == null) {
                throw new IllegalStateException("Cant get a store unless we have a context");
            }

            this.store = new StoreImpl(this.radioListener, this.context);
        }

        // The scheduler is made once. With the default interval the first periodic dispatch is
        // scheduled here, while an interval of zero or less schedules nothing.
        if (this.scheduler == null) {
            this.scheduler = new HandlerScheduler(this);
            if (this.dispatchInterval > 0) {
                this.scheduler.scheduleDispatch(this.dispatchInterval);
            }
        }

        this.initialized = true;
        // Flushes a request made before initialization, since requestDispatch only records it
        // while initialized is false.
        if (this.pendingDispatch) {
            this.requestDispatch();
            this.pendingDispatch = false;
        }

        // One receiver is registered twice: once for connectivity changes and once for the radio
        // action, limited to this app's package category.
        if (this.connectivityReceiver == null && this.receiverEnabled) {
            this.connectivityReceiver = new ConnectivityReceiver(this);
            ConnectivityReceiver receiver = this.connectivityReceiver;
            Context context = this.context;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, filter);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.analytics.RADIO_POWERED");
            intentFilter.addCategory(context.getPackageName());
            context.registerReceiver(receiver, intentFilter);
        }

        return this.store;
    }

    public final synchronized void requestDispatch() {
        if (!this.initialized) {
            Logger.logStateChange();
            this.pendingDispatch = true;
        } else {
            // dispatchQueued collapses repeated requests into one queued runnable until
            // DispatchRunnable clears the flag.
            if (!this.dispatchQueued) {
                this.dispatchQueued = true;
                this.config.execute(new DispatchRunnable(this));
            }

        }
    }

    final synchronized void updateState(boolean powerSaveMode, boolean connected) {
        boolean isPowerSave = this.isPowerSaveMode();
        this.radioPowered = powerSaveMode;
        this.connected = connected;
        // Acts only on a change. Going from connected to disconnected turns isPowerSaveMode true,
        // so the pending dispatch is cancelled; reconnecting schedules it again after
        // dispatchInterval.
        if (this.isPowerSaveMode() != isPowerSave) {
            if (this.isPowerSaveMode()) {
                this.scheduler.cancel();
                Logger.logStateChange();
            } else {
                this.scheduler.scheduleDispatch(this.dispatchInterval);
                Logger.logStateChange();
            }
        }
    }

    @Override
    public final synchronized void onConnectivityChanged(boolean connected) {
        this.updateState(this.radioPowered, connected);
    }

    @Override
    public final synchronized void dispatchIfOnline() {
        if (!this.isPowerSaveMode()) {
            this.scheduler.dispatchNow();
        }
    }

    /**
     * True while the radio flag is set, the device is offline, or the interval is zero or less.
     */
    final boolean isPowerSaveMode() {
        return this.radioPowered || !this.connected || this.dispatchInterval <= 0;
    }
}
