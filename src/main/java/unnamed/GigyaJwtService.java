/*
 * Wraps Gigya SDK calls as RxJava Flowables to obtain a JWT for a user and the key that verifies
 * it. sendRequest is the bridge that turns GSAPI's callback into a Flowable that emits one
 * response and completes. fetchJwt chains two such requests: account info first, then
 * accounts.getJWT built from the person id. fetchPublicKey turns the returned modulus and exponent
 * into a PublicKey and saves its base64 form and key id through PreferencesManager. Both public
 * chains subscribe on the Android main thread.
 */
package unnamed;

import com.gigya.socialize.GSResponse;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSSession;
import com.gigya.socialize.GSResponseListener;
import io.reactivex.FlowableEmitter;
import org.reactivestreams.Publisher;
import com.google.common.io.BaseEncoding;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;
import com.pelderio.authentication.gigya.PocAuthException;
import com.pelderio.authentication.gigya.RxGigyaEndpointInterface;

import io.reactivex.BackpressureStrategy;

import java.security.PublicKey;

public class GigyaJwtService {
    private static final String TAG = GigyaJwtService.class.getSimpleName();

    public GigyaApiConnect apiConnect;
    public RxGigyaEndpointInterface endpoint;

    public GigyaJwtService(GigyaApiConnect apiConnect, RxGigyaEndpointInterface endpoint) {
        this.apiConnect = apiConnect;
        this.endpoint = endpoint;
    }

    public final Flowable<GSResponse> fetchJwt(final String personId) {
        // isLogged is evaluated when fetchJwt is called, not at subscription; with no valid
        // session the stream fails with PocAuthException and no request is sent.
        Flowable<GSResponse> authFlowable = !isLogged() ? Flowable.error(new PocAuthException("User must be logged in"))
                : sendRequest("accounts.getAccountInfo", new GSObject()).subscribeOn(AndroidSchedulers.mainThread());

        // Each account-info response is mapped to JWT parameters and flatMapped into the
        // accounts.getJWT request, so the caller receives that second response; Gigya error codes
        // are not turned into stream errors here, and JwtHelper.getIdToken is where they are
        // checked.
        return authFlowable
                .map(gigyaResponse -> buildJwtParams(personId, gigyaResponse))
                .flatMap(jwtParams -> requestJwt(jwtParams))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Construit le contenu de la requete pour la récupération du Jwt
     */
    private static GSObject buildJwtParams(String personId, GSResponse gigyaResponse) throws Exception {
        // The parameters come from personId alone: targetUID names the user, fields lists the data
        // claims to include, and expiration is set to 900.
        GSObject jwtParams = new GSObject();
        jwtParams.put("targetUID", personId);
        jwtParams.put("fields", "data.personId,data.gigyaDataCenter");
        jwtParams.put("expiration", 900);
        return jwtParams;
    }

    /**
     * Requete proprement dite
     */
    private Publisher<GSResponse> requestJwt(GSObject jwtParams) throws Exception {
        return sendRequest("accounts.getJWT", jwtParams);
    }

    public static Flowable<PublicKey> fetchPublicKey() {
        return sendRequest("accounts.getJWTPublicKey", new GSObject())
                .map(gigyaResponse -> parsePublicKey(gigyaResponse))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parse la public key n
     */
    private static PublicKey parsePublicKey(GSResponse gigyaResponse) throws Exception {
        // getString throws on a missing key, and map turns that into an error on the returned
        // Flowable.
        String n = gigyaResponse.data.getString("n");
        String e = gigyaResponse.data.getString("e");
        String kid = gigyaResponse.data.getString("kid");

        PublicKey publicKey = JwtHelper.publicKeyFromModulus(n, e);
        /** On stocke sa version base 64 **/
        BaseEncoding encoding = BaseEncoding.base64();
        byte[] publicKeyBytes = publicKey.getEncoded();
        String publicKeyStr = encoding.encode(publicKeyBytes, 0, publicKeyBytes.length);
        // The stored string is the base64 X.509 encoding that JwtHelper.publicKeyFromBase64
        // accepts.
        PreferencesManager.getInstance().setString("GIGYA_PUBLIC_KEY", publicKeyStr);
        /** On stocke la kid **/
        PreferencesManager.getInstance().setString("KID", kid);

        return publicKey;
    }

    /**
     * Envoie une requete à gigya, elle permet de typer la reponse
     */
    public static Flowable<GSResponse> sendRequest(String apiCall, GSObject params) {
        // BUFFER suffices because each request emits a single item; the request is sent anew for
        // every subscriber since it is issued inside create.
        return Flowable.create(rxEmitter -> emitRequest(apiCall, params, rxEmitter), BackpressureStrategy.BUFFER);

    }

    private static void emitRequest(String apiCall, GSObject params, FlowableEmitter<? super GSResponse> rxEmitter) throws Exception {
        GSResponseListener l = (s, gigyaResponse, requestId) -> onResponse(apiCall, rxEmitter, s, gigyaResponse, requestId);
        GSAPI.getInstance().sendRequest(apiCall, params, l, null);
    }

    /**
     * Any response, including one with a non-zero errorCode, goes out through onNext followed by
     * onComplete; onError is used only if handling the response throws.
     */
    private static void onResponse(String apiCall, FlowableEmitter<? super GSResponse> rxEmitter, String s, GSResponse gigyaResponse, Object requestId) {
        try {
            if (gigyaResponse.errorCode == 0) {
                AppLogger.getLogger(TAG).e(apiCall + ": Success in send operation.");
            } else {
                new StringBuilder().append(apiCall).append(": Got error on send: ").append(gigyaResponse.getErrorMessage());
            }
            rxEmitter.onNext(gigyaResponse);
            rxEmitter.onComplete();
        } catch (Exception e) {
            new StringBuilder().append(apiCall).append(": Got exception: ").append(e.toString());
            rxEmitter.onError(e);
        }
    }

    /**
     * Reads the SDK's shared session, so the result reflects the login state at the moment of the
     * call.
     */
    public static boolean isLogged() {
        final GSSession gigyaSession = GSAPI.getInstance().session;
        return gigyaSession != null && gigyaSession.isValid();
    }
}
