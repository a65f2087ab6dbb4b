/*
 * Receives the outcome of a registration started by SignUpActivityPresenter.signUp and reports it
 * to the attached view. A success passes the whole GigyaResponse, and a failure passes an integer
 * code chosen by the exception type.
 */
package com.accenture.bradeza.features.signup;

import com.pelderio.personrepo.sharedmodels.GigyaResponse;
import com.bradeza.configurator.central.network.exceptions.NoNetworkException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

import io.reactivex.observers.DisposableSingleObserver;

final class SignUpRegistrationObserver extends DisposableSingleObserver<GigyaResponse> {
    final SignUpActivityPresenter presenter;

    SignUpRegistrationObserver(SignUpActivityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(GigyaResponse gigyaResponse) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = gigyaResponse.getCode();
        if(this.presenter.view != null) this.presenter.view.onRegistrationSuccess(gigyaResponse);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Stays -1 for any exception not matched below.
        int errorCode = -1;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = throwable.getMessage();
        if (throwable instanceof HttpException) {
            // The presenter's errorMapper and its Gson parsing decide the code for HTTP failures.
            errorCode = SignUpActivityPresenter.getRegistrationErrorCode(this.presenter, (HttpException) throwable);
        } else if (throwable instanceof NoNetworkException) {
            errorCode = 999999999;
        } else if (throwable instanceof SSLHandshakeException)
            errorCode = 526;
        // With no view attached, the code is dropped and only the original throwable goes to
        // errorHandler; with a view attached, errorHandler is not called.
        if(this.presenter.view != null) this.presenter.view.onRegistrationError(errorCode);
        else presenter.errorHandler.handleError(throwable);
    }
}
