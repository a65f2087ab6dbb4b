package unnamed

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Provides the Gigya token, requesting a new one when the stored token is no longer valid.
 */
class WiredTokenProvider @Inject constructor() {

    @Inject
    lateinit var gigyaAPIService: GigyaJwtService

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * A new token is fetched only when the stored one fails validation; otherwise the stored token
     * is emitted at once without a network call.
     */
    fun getGigyaToken(): Observable<String> {
        return if (!JwtBodyParser.isTokenValid(prefs.getWiredToken())) {
            // The uid is read from the "GIGYA_UID" preference and passed as is to fetchJwt.
            val uid = prefs.getString("GIGYA_UID")
            // the new token is stored before it is emitted
            gigyaAPIService.fetchJwt(uid)
                    .toObservable()
                    .map { response ->
                        JwtHelper.getIdToken(response).also {
                            // The fetched token is written under this key, which later
                            // getWiredToken reads are expected to match.
                            prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", it)
                        }
                    }
        } else Observable.just(prefs.getWiredToken())
    }
}
