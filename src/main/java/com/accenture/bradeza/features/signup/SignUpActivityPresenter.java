/*
 * Drives the sign-up screen: it fetches the communication types to decide whether their section is
 * shown, sends registration requests, and turns a failed registration's HTTP error into a code for
 * the view. Every request goes into one CompositeDisposable that is cleared on pause. The view
 * reference exists only between resume and pause, so each callback checks it for null.
 * SignUpRegistrationObserver receives registration results and calls back into
 * getRegistrationErrorCode for HTTP failures.
 */
package com.accenture.bradeza.features.signup;

import unnamed.ErrorHandlerAdapter;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;

import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.models.countriesvalues.Values;
import com.pelderio.shared.facades.Resource;

import java.util.Map;

import retrofit2.HttpException;

import unnamed.AnalyticsTracker;
import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import unnamed.GenericErrorResponse;
import com.google.gson.Gson;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MessagesItem;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.PersonService;
import unnamed.RegistrationError;
import unnamed.RemoteConfig;
import unnamed.RxSchedulers;
import javax.inject.Provider;
import unnamed.SignUpContract;
import java.util.Iterator;
import unnamed.TabVisibilityHelper;
import java.util.function.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SignupRequest;

public class SignUpActivityPresenter implements LifecycleObserver
{
  public SignUpContract.SignUpCallbacks view;
  CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Starts as GONE and is changed only by loadCommunicationTypes, which sets VISIBLE or GONE from
   * each answer.
   */
  public ObservableInt communicationTypesVisibility = new ObservableInt(View.GONE);
  
  public MutableLiveData<Boolean> loadingState;
  
  public RemoteConfig gigyaService;
  public TabVisibilityHelper interactor;
  public AnalyticsTracker errorMapper;
  public Provider<PersonService> communicationTypesProvider;
  public Konfig konfig;
  public ErrorHandlerAdapter errorHandler;
  public Map<String, String> configValues;
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void onViewAttached(LifecycleOwner view)
  {
    this.view = ((SignUpContract.SignUpCallbacks)view);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onViewDetached()
  {
    this.view = null;
    // Clear rather than dispose keeps this composite usable, so calls to loadCommunicationTypes
    // after a pause still deliver results.
    this.disposables.clear();
  }
  
  public final void loadCommunicationTypes()
  {
    // The result is held in the composite so detaching cancels the request; later adds after a
    // pause run normally.
    this.disposables.add(this.communicationTypesProvider.get().getCommunicationTypeCountries("COMMUNICATIONTYPE")
        .map((Function<Response<CountriesValuesResponse>, CountriesValuesResponse>) Response::body)
        .compose(RxSchedulers.applySchedulers()).subscribeWith(new DisposableObserver()
    {
      @Override
      public final void onNext(Object o)
      {
        CountriesValuesResponse response = (CountriesValuesResponse) o;
        // The view gets the raw answer first, and the visibility below is set even when no view is
        // attached.
        if (SignUpActivityPresenter.this.view != null) {
          SignUpActivityPresenter.this.view.onGetCommunicationTypes(Resource.success(response));
        }
        // Visible as soon as one communication type is active
        int i = View.GONE;
        // Example: active flags false, true, false stop the loop at the second item and give
        // VISIBLE; an empty list leaves GONE.
        for (Values values : response.getValues())
        {
          if (values.isActiveStatus())
          {
            i = View.VISIBLE;
            break;
          }
        }
        SignUpActivityPresenter.this.communicationTypesVisibility.set(i);
      }
      
      @Override
      public final void onError(Throwable throwable)
      {
        if (SignUpActivityPresenter.this.view != null) {
          SignUpActivityPresenter.this.view.onGetCommunicationTypes(Resource.error(throwable));
        }
        // A failed fetch hides the section, whatever its earlier state.
        SignUpActivityPresenter.this.communicationTypesVisibility.set(View.GONE);
      }

      @Override
      public final void onComplete() {}
    }));
  }
  
  /**
   * Sends the registration; the answer reaches the view through SignUpRegistrationObserver.
   */
  public final void signUp(SignupRequest request)
  {
    // observeOn moves the result to the Android main thread so the observer can touch the view; no
    // subscribeOn is applied here, unlike in loadCommunicationTypes.
    this.disposables.add(this.communicationTypesProvider.get().register(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SignUpRegistrationObserver(this)));
  }

  private static boolean isAlreadyRegistered(MessagesItem messageItem)
  {
    // The code must match exactly; any other code does not count.
    return messageItem.getCode().equals("err.func.gigya.validation.registration.400003");
  }

  // Returns 1 when the server reports an already registered account, else -1
  static int getRegistrationErrorCode(SignUpActivityPresenter presenter, HttpException e)
  {
    // Only responses whose mapped type is WIRED are parsed; every other type yields -1.
    GenericErrorResponse error = presenter.errorMapper.map(e);
    if ("WIRED".equals(error.getType()))
    {
      // The error payload is a JSON string read into RegistrationError with a new Gson instance.
      // Example: messages with codes X and err.func.gigya.validation.registration.400003 stop at
      // the second item and return 1; messages without that code, or a null list, return -1.
      RegistrationError errorResponse = new Gson().fromJson(error.getError(), RegistrationError.class);
      if (errorResponse.getMessages() != null)
      {
        Iterator<MessagesItem> iterator = errorResponse.getMessages().iterator();
        Predicate<MessagesItem> filter = messageItem -> isAlreadyRegistered(messageItem);
        boolean alreadyRegistered = false;
        while (iterator.hasNext())
        {
          if (filter.test(iterator.next()))
          {
            alreadyRegistered = true;
            break;
          }
        }
        if (alreadyRegistered) {
          return 1;
        }
        return -1;
      }
    }
    return -1;
  }
}
