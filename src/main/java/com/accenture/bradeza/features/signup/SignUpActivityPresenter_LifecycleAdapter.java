/*
 * Routes lifecycle events to SignUpActivityPresenter. ON_RESUME attaches the owner as the view and
 * ON_PAUSE detaches it, so the presenter holds a view only while the screen is in the foreground;
 * all other events and ON_ANY passes do nothing.
 */
package com.accenture.bradeza.features.signup;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class SignUpActivityPresenter_LifecycleAdapter implements GeneratedAdapter {
    final SignUpActivityPresenter presenter;

    SignUpActivityPresenter_LifecycleAdapter(SignUpActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void callMethods(LifecycleOwner view, Lifecycle.Event event, boolean onAny, MethodCallsLogger verifier) {
        boolean hasVerifier = verifier != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // A supplied MethodCallsLogger blocks a method it has already approved during this
            // dispatch; with no logger, the call is made.
            if (!hasVerifier || verifier.approveCall("onViewAttached", 2)) {
                this.presenter.onViewAttached(view);
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasVerifier || verifier.approveCall("onViewDetached", 1)) {
                this.presenter.onViewDetached();
            }
        }
    }
}
