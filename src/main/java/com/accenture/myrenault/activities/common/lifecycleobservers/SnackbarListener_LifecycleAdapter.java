/*
 * Forwards lifecycle events to SnackbarListener: ON_START calls onStart, ON_STOP calls onStop, and
 * other events do nothing. When a MethodCallsLogger is passed, each call runs only if approveCall
 * accepts that method name, which keeps the same method from running twice in one dispatch.
 */
package com.accenture.myrenault.activities.common.lifecycleobservers;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class SnackbarListener_LifecycleAdapter implements GeneratedAdapter {
    final SnackbarListener listener;
    SnackbarListener_LifecycleAdapter(SnackbarListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger callCheck) {
        final boolean hasChecker = callCheck != null;
        // Calls made for ON_ANY are skipped, since the listener has no method for that event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasChecker || callCheck.approveCall("onStart", 1)) {
                listener.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasChecker || callCheck.approveCall("onStop", 1)) {
                listener.onStop();
            }
            return;
        }
    }
}
