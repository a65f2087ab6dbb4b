package com.accenture.myrenault.ui.refresh;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.accenture.bradeza.ui.refresh.RefreshManager;

/**
 * Forwards lifecycle events to RefreshManager; only ON_DESTROY is acted on, and it calls clear()
 * on the wrapped manager.
 */
public class RefreshManager_LifecycleAdapter implements GeneratedAdapter {
    final RefreshManager refreshManager;

    RefreshManager_LifecycleAdapter(RefreshManager refreshManager) {
        this.refreshManager = refreshManager;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger checker) {
        boolean hasChecker = checker != null;
        // Calls made for the any-event pass do nothing, so clear() can only be reached from the
        // specific ON_DESTROY call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no checker, clear() always runs; otherwise it runs only when the checker grants
            // "clear" with call type 1.
            if (!hasChecker || checker.hasPermission("clear", 1)) {
                refreshManager.clear();
            }
        }
    }
}
