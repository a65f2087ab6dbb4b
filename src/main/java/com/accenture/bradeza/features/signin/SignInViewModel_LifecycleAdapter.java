/*
 * Routes lifecycle events to SignInViewModel through the GeneratedAdapter interface. ON_START
 * calls onViewAttached with the owner and ON_STOP calls onViewDetached; every other event, and
 * every ON_ANY pass, is ignored.
 */
package com.accenture.bradeza.features.signin;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class SignInViewModel_LifecycleAdapter implements GeneratedAdapter {
    final SignInViewModel viewModel;

    SignInViewModel_LifecycleAdapter(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger verifier) {
        boolean hasVerifier = verifier != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a MethodCallsLogger is supplied, a method it has already approved in this
            // dispatch is not called again; without a logger the call is always made.
            if (!hasVerifier || verifier.approveCall("onViewAttached", 2)) {
                this.viewModel.onViewAttached(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP
            && (!hasVerifier || verifier.approveCall("onViewDetached", 1))) {
            this.viewModel.onViewDetached();
        }
    }
}
