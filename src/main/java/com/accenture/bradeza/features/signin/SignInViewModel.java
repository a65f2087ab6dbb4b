/*
 * Ties a sign-in screen's lifecycle to its collaborators. On start, the owner becomes both the
 * view and the login controller's listener. On stop, both links are cut and pending work is
 * cancelled, so results from SignInObserver only reach a started screen.
 */
package com.accenture.bradeza.features.signin;

import com.gigya.socialize.GSResponse;
import unnamed.ErrorHandlerAdapter;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import unnamed.GigyaJwtService;
import unnamed.GigyaLoginController;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoginFlowContract;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.SignInContract;
import io.reactivex.observers.DisposableSingleObserver;

public class SignInViewModel implements LifecycleObserver {

    SignInContract.SignInCallbacks signInView;
    public GigyaLoginController presenter;
    public ErrorHandlerAdapter errorHandler;
    public GigyaJwtService loginService;
    public Context context;
    DisposableSingleObserver<GSResponse> loginDisposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onViewAttached(LifecycleOwner view) {
        // The owner must implement both LoginFlowContract.LoginCallbacks and
        // SignInContract.SignInCallbacks, or one of these casts throws ClassCastException.
        this.presenter.loginListener = (LoginFlowContract.LoginCallbacks)view;
        signInView = (SignInContract.SignInCallbacks)view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onViewDetached() {
        this.presenter.loginListener = null;
        // clear cancels the controller's pending subscriptions but leaves its composite open for
        // the next start.
        this.presenter.disposables.clear();
        this.signInView = null;
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
    }


}
