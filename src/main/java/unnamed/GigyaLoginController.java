/*
 * Runs an email and password login as one Rx chain: the account login request, JWT fetch and
 * check, person lookup and car list fetch. The final result goes into an AsyncProcessor watched by
 * LoginObserver, which reports to loginListener and errorHandler. Steps along the way store the
 * country, login id, UID, token, person id and account id in prefs. Every field is public and set
 * from outside; prefs, the repositories, buildUtils, gigyaAccount and errorHandler must be
 * assigned before login is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.accenture.bradeza.models.gigya.JGigyaLoginResult;
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.authentication.gigya.EmailActivationException;
import com.pelderio.authentication.gigya.MRLoginException;
import com.pelderio.authentication.gigya.MRTokenException;
import com.pelderio.carrepo.models.cars.Car;
import com.pelderio.personrepo.models.GPerson;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.reactivex.BackpressureStrategy;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.processors.AsyncProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.security.PublicKey;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class GigyaLoginController {

    public static final String TAG = GigyaLoginController.class.getSimpleName();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public GigyaJwtService gigyaAccount;

    public PreferencesManager prefs;

    public PersonRepository personRepository;

    public ErrorHandlerAdapter errorHandler;

    public LoginFlowContract.LoginCallbacks loginListener;

    public CarRepository carRepository;

    public BuildVariantUtils buildUtils;

    public Konfig konfig;

    public Context context;

    /**
     * Stores the build country first, because it is later passed to the person lookup.
     */
    public final void login(String email, String password) {
        final String configCountry = buildUtils.getBuildCountry();
        prefs.setString("WIRED_COUNTRY", configCountry);

        // AsyncProcessor emits only the last item, and only after completion, so LoginObserver
        // sees one cars list or one error. It is subscribed before the chain starts so nothing is
        // missed.
        AsyncProcessor<List<Car>> processor = AsyncProcessor.create();

        disposables.add(processor.subscribeWith(new LoginObserver()));
        final GSObject gsParams = new GSObject();
        gsParams.put("loginId", email);
        gsParams.put("password", password);

        // Each stage feeds the next: response to login result, result to UID, UID to person id
        // after the token step, then person, then cars. The 10 second timeout covers only the
        // login request, and an exception at any stage ends in LoginObserver.onError.
        GigyaJwtService.sendRequest("accounts.login", gsParams)
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(gigyaResponse -> handleLoginResponse(email, gigyaResponse))
                .map(JGigyaLoginResult::getUID)
                .flatMapSingle(uid -> requestAccessToken(email, uid))
                .flatMapSingle(personId -> fetchPerson(configCountry, personId))
                .toObservable()
                .flatMap(this::fetchCars, false)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(processor);
    }

    /**
     * Turns the raw response into a login result, or throws for error codes.
     */
    private JGigyaLoginResult handleLoginResponse(
            final String email,
            final GSResponse gigyaResponse
    ) throws Exception {
        // Any code other than 0 and 206002 fails as MRLoginException carrying the response
        // details.
        if (gigyaResponse.errorCode != 0 && gigyaResponse.errorCode != 206002) {
            throw new MRLoginException(gigyaResponse.errorCode, gigyaResponse.errorDetails);
        }

        // The login id is saved before the 206002 check, so it is kept even when activation is
        // required.
        prefs.setString("com.accenture.renault.LOGIN_ID", email);

        // 206002 fails as EmailActivationException carrying the regToken and the email.
        if (gigyaResponse.errorCode == 206002) {
            String regToken = gigyaResponse.data.getString("regToken");
            throw new EmailActivationException(regToken, email);
        }

        final JGigyaLoginResult gigyaResult = new JGigyaLoginResult();
        // With null data the result keeps its defaults; the UID, signature and status keys fall
        // back to "" or -1 when missing.
        if (gigyaResponse.data != null) {
            gigyaResult.uid = gigyaResponse.data.getString("UID", "");
            gigyaResult.signatureTimestamp = gigyaResponse.data.getString("signatureTimestamp", "");
            gigyaResult.uidSignature = gigyaResponse.data.getString("UIDSignature", "");
            gigyaResult.errorCode = gigyaResponse.errorCode;
            gigyaResult.errorDetails = gigyaResponse.errorDetails;
            gigyaResult.errorMessage = gigyaResponse.errorMessage;
            gigyaResult.statusCode = gigyaResponse.data != null ? gigyaResponse.data.getInt("statusCode", -1) : -1;
            gigyaResult.statusReason = gigyaResponse.getString("statusReason", "");
        }

        return gigyaResult;
    }

    /**
     * Saves the UID, then requires exactly one JWT emission from fetchJwt; zero or more than one
     * fails through singleOrError.
     */
    private SingleSource<String> requestAccessToken(
            final String email,
            final String uid
    ) throws Exception {
        prefs.setString("GIGYA_UID", uid);

        return gigyaAccount.fetchJwt(uid)
                .singleOrError()
                .map(GigyaLoginController::extractIdToken)
                .flatMap(token -> verifyAccessToken(email, uid, token));
    }

    /**
     * The raw token is saved before its key is resolved or its claims are read.
     */
    private SingleSource<String> verifyAccessToken(
            final String email,
            final String uid,
            final String token
    ) throws Exception {
        prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", token);

        final JwtToken jwtToken = new JwtToken(token);
        // The header's "keyid" is compared with the stored KID to decide whether the cached key
        // can be used.
        final String keyId = jwtToken.header.get("keyid");

        final String publicKey = PreferencesManager.getInstance().getString("GIGYA_PUBLIC_KEY");
        final String savedKeyId = PreferencesManager.getInstance().getString("KID");
        Single<PublicKey> savedGigyaKeyObservable;

        // reuse the cached public key only when it belongs to the token's key id
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(savedKeyId) || !savedKeyId.equals(keyId)) {
            // A missing key, a missing stored id or a different id fetches a fresh public key.
            savedGigyaKeyObservable = GigyaJwtService.fetchPublicKey().singleOrError();
        } else {
            // The cached key is stored as a Base64 string and decoded here.
            PublicKey pk = JwtHelper.publicKeyFromBase64(publicKey);
            savedGigyaKeyObservable = Single.just(pk).subscribeOn(Schedulers.io());
        }

        // On success the person id is returned and the token is passed to the listener.
        return savedGigyaKeyObservable
                .subscribeOn(Schedulers.io())
                .map(jsonWebKey -> extractPersonId(token, email, uid, jsonWebKey))
                .doOnSuccess(this::deliverToken);
    }

    private String extractPersonId(
            final String token,
            final String email,
            final String uid,
            final PublicKey key
    ) throws Exception {
        // Claims are read from the token with the resolved public key; an exception here fails the
        // login chain.
        Jws<Claims> jws = JwtHelper.parseClaims(token, key);
        Claims tokenBody = jws.getBody();
        String personId = tokenBody.get("data.personId", String.class);
        // Saves the person id and the email used for this login.
        prefs.setString("PERSON_ID", personId);
        prefs.setString("com.accenture.renault.LAST_LOGIN_ID", email);

        return personId;
    }

    private SingleSource<GPerson> fetchPerson(
            final String configCountry,
            final String personId
    ) throws Exception {
        // Takes the first person emitted, or fails if none; the build country is the second
        // argument.
        return personRepository.getPersonFromApi(personId, configCountry).firstOrError();
    }

    private ObservableSource<List<Car>> fetchCars(GPerson person) throws Exception {
        // Saves the account id before the car request.
        prefs.setString("WIRED_ACCOUNT_ID", person.getAccountId());

        return carRepository.getCarsFromApi();
    }

    /**
     * Checks the JWT response: a non-zero code throws MRLoginException, and missing data or a
     * missing "id_token" throws MRTokenException.
     */
    private static String extractIdToken(final GSResponse gigyaResponse) {
        if (gigyaResponse.errorCode != 0) {
            throw new MRLoginException(gigyaResponse.errorCode, gigyaResponse.errorDetails);
        }

        if (gigyaResponse.data == null || !gigyaResponse.data.containsKey("id_token")) {
            throw new MRTokenException("No JWT token found");
        }

        // The key is already known to exist, but getString declares a checked exception;
        // wrapOrThrow rethrows it unchecked.
        try {
            return gigyaResponse.data.getString("id_token");
        } catch (GSKeyNotFoundException ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * The listener is optional; without one the token is only kept in prefs.
     */
    private void deliverToken(String token) throws Exception {
        if (loginListener != null) {
            loginListener.onTokenReceived(token);
        }
    }

    /**
     * Receives the single final cars list or the chain's error and maps it to listener callbacks.
     */
    final class LoginObserver extends DisposableSubscriber<List<Car>> {

        @Override
        public void onNext(List<Car> cars) {
            // An empty list leaves the current car unchanged; otherwise the first car's VIN
            // becomes the current one.
            if (!cars.isEmpty()) {
                prefs.setCurrentCarVin(cars.get(0).getVin());
            }

            if (loginListener != null) {
                loginListener.onLoginSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // errorHandler always sees the error, even when no listener is set.
            errorHandler.handleError(throwable);

            if (loginListener == null) {
                return;
            }

            // These defaults are reported for any exception type not matched below.
            int statusCode = -1;
            String reason = "Login did not went through";

            // Login errors report the account service's code and details; HTTP errors report the
            // HTTP status and message.
            if (throwable instanceof MRLoginException) {
                MRLoginException loginEx = (MRLoginException) throwable;
                statusCode = loginEx.reason;
                reason = loginEx.errorDatails;
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                statusCode = httpException.code();
                reason = httpException.getMessage();
            } else if (throwable instanceof EmailActivationException) {
                EmailActivationException emailActivationException = (EmailActivationException) throwable;
                loginListener.onEmailActivationRequired(emailActivationException.errorDatails, emailActivationException.email);
                return;
            }

            // For an SSL handshake failure only the reason changes, to the cause's text; the
            // status stays -1.
            if (throwable instanceof SSLHandshakeException) {
                SSLHandshakeException exception = (SSLHandshakeException) throwable;
                Throwable cause = exception.getCause();
                if (cause != null) {
                    reason = cause.toString();
                }
            }

            loginListener.onLoginError(statusCode, reason);
        }

        /**
         * Nothing to do: the AsyncProcessor completes only after onNext has already delivered the
         * result.
         */
        @Override
        public void onComplete() {

        }
    }

}
