/*
 * Runs a SafetyNet attestation and turns its signed result into a SecurityInfo verdict.
 * runSafetyNetTest drives the flow: runTest updates the security provider and waits for the
 * attestation task, then convert2SecurityInfo parses the JWS, checks the nonce, time and
 * signature, and reads the integrity flags. createTask stores the nonce and start time in instance
 * fields, and validate later compares the response against them. So validate only works on the
 * same instance, after createTask, and a new task replaces the values an earlier one would be
 * checked against.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.pelderio.security.R
import com.pelderio.security.safetynet.models.SafetyNetResponse
import com.pelderio.security.safetynet.models.SecurityInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.internal.tls.OkHostnameVerifier
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SafetyNetVerifier(val context: Context, val safetyNetClient: SafetyNetClient) {

    /**
     * Holds the nonce from the latest createTask call. validate encodes it again to compare with
     * the nonce echoed in the response.
     */
    private var requestNonce: ByteArray? = null

    // timestamp of request start in millisecond
    var requestTimestamp: Long? = null

    private val secureRandom: SecureRandom = SecureRandom()

    val adapter: JsonAdapter<SafetyNetResponse> by lazy {
        (Moshi.Builder()).build().adapter(SafetyNetResponse::class.java)
    }

    /**
     * initializes random nonce for this request
     */
    fun initRequestNonce(): ByteArray {
        // Makes 16 fresh random bytes on each call without storing them. createTask keeps the
        // result in requestNonce.
        val requestNonce = ByteArray(16)
        secureRandom.nextBytes(requestNonce)
        return requestNonce
    }


    /**
     * Parses and returns a [SafetyNetResponse] from [jwsResult] passed as parameter
     */
    fun parseJsonWebSignature(jwsResult: String): SafetyNetResponse? {
        val jwsParts = Regex("\\.").split(jwsResult)
        // Drops trailing empty pieces, so "h.p.s." still gives three parts, while a two-part
        // string such as "h.p" returns null below.
        val jwsParts_ = jwsParts.dropLastWhile { it.isEmpty() }.toTypedArray()
        if (jwsParts_.size == 3) {
            // In a compact JWS the middle part is the payload and holds the attestation JSON.
            val payload = jwsParts_[1]
            val responseString = String(Base64.decode(payload, Base64.URL_SAFE))

            try {
                // Malformed payload JSON gives null, which convert2SecurityInfo reports as ERROR.
                return SafetyNetResponse.parse(responseString)
            } catch (e: JsonDataException) {
                return null
            }

        }
        return null
    }

    /**
     * attestation task
     */
    fun createTask(): Task<SafetyNetApi.AttestationResponse> {
        // The nonce is stored before attest is called so validate can compare the response against
        // this exact value.
        requestNonce = initRequestNonce()
        // for verification of timestamp
        requestTimestamp = System.currentTimeMillis()
        return safetyNetClient
                .attest(requestNonce as ByteArray, context.getString(R.string.android_device_verification_key))
    }

    /**
     * run test synchronously and return the [SafetyNetApi.AttestationResponse] returned by google, install provider security is needed
     */
    fun runTest(): SafetyNetApi.AttestationResponse? {
        installProviderIfNeeded()
        try {
            // Blocks the calling thread for up to 10 seconds. Tasks.await must not run on the main
            // thread.
            return Tasks.await(createTask(), 10, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            // An error occurred while communicating with the service.
            return null
        } catch (e: InterruptedException) {
            // An interrupt occurred while waiting for the request to complete.
            return null

        } catch (e: TimeoutException) {
            // A timeout occurred while waiting for the request to complete.
            return null
        }

    }

    fun convert2SecurityInfo(safetyNetAttestation: SafetyNetApi.AttestationResponse?): SecurityInfo {
        if (safetyNetAttestation == null) {
            return SecurityInfo.ERROR
        }
        if (safetyNetAttestation.jwsResult == null) {
            return SecurityInfo.ERROR
        }
        val jwsResult = safetyNetAttestation.jwsResult

        val response = this.parseJsonWebSignature(jwsResult) ?: return SecurityInfo.ERROR

        // Short-circuits, so the certificate and signature work runs only after the nonce and time
        // checks pass.
        if (!this.validate(response) || !this.isSignedByAttestServer(jwsResult)) {
            return SecurityInfo.FAILED_VERIFICATION
        } else if (response.ctsProfileMatch == true) {
            return SecurityInfo.CERTIFIED_PHONE
        } else if (response.basicIntegrity == true) {
            return SecurityInfo.UNROOTED_PHONE
        } else if (response.basicIntegrity == false) {
            return SecurityInfo.ROOTED_PHONE
        }
        return SecurityInfo.ERROR
    }

    fun runSafetyNetTest(): SecurityInfo {
        return this.convert2SecurityInfo(this.runTest())
    }

    /**
     * Return `true` if a correct nonce sent within a valid time frame received; `false` otherwise
     */
    fun validate(payload: SafetyNetResponse?): Boolean {
        if (payload == null) return false
        // Encodes the stored nonce as standard Base64 with NO_WRAP, so it can be compared as a
        // string with the response's nonce field.
        val responseNonce = android.util.Base64.encodeToString(requestNonce, android.util.Base64.NO_WRAP)

        if (responseNonce != payload.nonce) {

            StringBuilder("invalid nonce, expected = \"").append(responseNonce).append('"')

            StringBuilder("invalid nonce, response   = \"").append(payload.nonce).append('"')

            return false
        }

        if (payload.timestampMs == null || requestTimestamp == null) return false

        // Example: a request at 1000000 ms and a response timestamp of 1130000 ms give a diff of
        // 130000, which is over 120000, so the check fails.
        val diff = payload.timestampMs!! - requestTimestamp!!
        if (diff > VALIDATE_MAX_PERIOD) {
            StringBuilder("Duration calculated from the timestamp of response \"").append(diff)
                    .append(" \" exceeds permitted duration of \"$VALIDATE_MAX_PERIOD\"")
            return false
        }
        return true
    }

    /**
     * Return `true` if [jwsResult] is signed (RS256) by a certificate issued to attest.android.com whose chain is trusted; `false` otherwise
     */
    fun isSignedByAttestServer(jwsResult: String): Boolean {
        val jwsParts = jwsResult.split('.')
        return try {
            // The header names the signing key chain in x5c as standard Base64 DER certificates,
            // leaf first.
            val header = JSONObject(String(Base64.decode(jwsParts[0], Base64.URL_SAFE)))
            val x5c = header.getJSONArray("x5c")
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val chain = Array(x5c.length()) {
                certificateFactory.generateCertificate(ByteArrayInputStream(Base64.decode(x5c.getString(it), Base64.DEFAULT))) as X509Certificate
            }
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted roots.
            trustManagerFactory.init(null as KeyStore?)
            // Throws a CertificateException, caught below as GeneralSecurityException, if the
            // chain does not lead to a trusted root.
            trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first().checkServerTrusted(chain, "RSA")
            val signature = Signature.getInstance("SHA256withRSA")
            // The signature is checked with the leaf certificate's public key, over the JWS
            // signing input "header.payload".
            signature.initVerify(chain[0])
            signature.update("${jwsParts[0]}.${jwsParts[1]}".toByteArray())
            // All three must hold: the RS256 algorithm, a leaf certificate matching the
            // attest.android.com host name, and a valid signature over the decoded third part.
            header.getString("alg") == "RS256" && OkHostnameVerifier.INSTANCE.verify("attest.android.com", chain[0]) &&
                    signature.verify(Base64.decode(jwsParts[2], Base64.URL_SAFE))
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: JSONException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun installProviderIfNeeded() {
        try {
            // Updates the device's security provider first. Errors are swallowed, so the
            // attestation still runs without the update.
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            // In case of an issue with the Play Services lib
            e.localizedMessage
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.localizedMessage
        }

    }

    companion object {
        /**
         * Longest permitted time, in milliseconds, between the request start and the response
         * timestamp.
         */
        private const val VALIDATE_MAX_PERIOD = 120000L // 120 seconds
    }
}
