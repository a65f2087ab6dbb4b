/*
 * Static helpers for Gigya JWTs: extracting the id token from a response, verifying and parsing
 * its claims with a public key, and building RSA public keys. A key can come from a base64url
 * modulus and exponent or from a base64 X.509 encoding. Key building uses the SpongyCastle
 * provider that the static block registers when the class loads.
 */
package unnamed;

import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.google.common.io.BaseEncoding;
import com.pelderio.authentication.gigya.MRLoginException;
import com.pelderio.authentication.gigya.MRTokenException;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;
import io.reactivex.internal.util.ExceptionHelper;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class JwtHelper {
    public static final String TAG = JwtHelper.class.getSimpleName();

    static {
        // enregistre SpongyCastle en tête des providers de sécurité
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    public static Jws<Claims> parseClaims(String idToken, PublicKey pubKey) {
        // parseClaimsJws checks the signature against pubKey and throws if verification or parsing
        // fails.
        return Jwts.parser().setSigningKey(pubKey).parseClaimsJws(idToken);
    }

    public static String getIdToken(GSResponse gigyaResponse) {
        // An error response fails with MRLoginException carrying Gigya's code and details; a
        // response without id_token fails with MRTokenException, so callers get either the token
        // string or an exception.
        if (gigyaResponse.errorCode != 0) {
            throw new MRLoginException(gigyaResponse.errorCode, gigyaResponse.errorDetails);
        }

        GSObject data = gigyaResponse.data;
        if (data != null && data.containsKey("id_token")) {
            try {
                return data.getString("id_token");
            } catch (GSKeyNotFoundException e) {
                // getString declares a checked exception, which wrapOrThrow rethrows unchecked.
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        throw new MRTokenException("No JWT token found");
    }

    public static PublicKey publicKeyFromBase64(String publicKey)
            throws InvalidKeySpecException, NoSuchProviderException, NoSuchAlgorithmException {
        return JwtHelper.publicKeyFromX509(BaseEncoding.base64().decode(publicKey));
    }

    public static PublicKey publicKeyFromModulus(String modulus, String exponent)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        (new Object[1])[0] = modulus;
        (new Object[1])[0] = exponent;

        // JWK-style values use the URL-safe base64 alphabet, hence base64Url here.
        byte[] modulusBytes = BaseEncoding.base64Url().decode(modulus);
        byte[] exponentBytes = BaseEncoding.base64Url().decode(exponent);

        // The modulus is read as unsigned: a JWK modulus normally has no leading zero byte, so a
        // leading byte of 0x80 or above must not be taken as a sign bit.
        BigInteger modulusEncoded = new BigInteger(1, modulusBytes);
        // The exponent is read as signed; for small exponents that gives the plain value, for
        // example bytes 01 00 01 become 65537.
        BigInteger exponentEncoded = new BigInteger(exponentBytes);

        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusEncoded, exponentEncoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA", "SC");
        // The key is re-encoded to X.509 and parsed again below, so the returned key comes from
        // the same X.509 path as publicKeyFromBase64.
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        byte[] encoded = publicKey.getEncoded();
        String finalPublicKey = BaseEncoding.base64().encode(encoded, 0, encoded.length);

        (new Object[1])[0] = finalPublicKey;

        return JwtHelper.publicKeyFromX509(encoded);
    }

    private static PublicKey publicKeyFromX509(byte[] keyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        // SC names the SpongyCastle provider registered in the static block; without it
        // getInstance throws NoSuchProviderException.
        KeyFactory kf = KeyFactory.getInstance("RSA", "SC");
        return kf.generatePublic(keySpec);
    }
}
