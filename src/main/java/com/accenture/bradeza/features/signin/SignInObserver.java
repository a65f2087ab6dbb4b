/*
 * Delivers the result of a Gigya sign-in request to the sign-in screen held by SignInViewModel. A
 * response with errorCode 0 calls onSignInSuccess, and any other code or a thrown error calls
 * onSignInError. A thrown error also goes to the view model's errorHandler, even when no view is
 * attached.
 */
package com.accenture.bradeza.features.signin;

import com.gigya.socialize.GSResponse;
import io.reactivex.observers.DisposableSingleObserver;

final class SignInObserver extends DisposableSingleObserver<GSResponse> {

    final SignInViewModel viewModel;
    SignInObserver(SignInViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(GSResponse gigyaResponse2) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = gigyaResponse2.errorCode;
        // signInView is set to null when the screen stops, so a result that arrives after that is
        // dropped.
        if(viewModel.signInView != null) {
            if (gigyaResponse2.errorCode == 0) {
                this.viewModel.signInView.onSignInSuccess();
            } else {
                this.viewModel.signInView.onSignInError();
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = throwable.getMessage();
        viewModel.errorHandler.handleError(throwable);
        if(viewModel.signInView != null) {
            this.viewModel.signInView.onSignInError();
        }
    }
}
