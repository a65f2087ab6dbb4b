/*
 * Stand-in for the native library "native-lib" (libnative-lib.so) whose JNI functions
 * SrpModuleAPI declares: SRPenrollJNI, SRPgenAJNI and SRPgenProofJNI. The library is not in the
 * tree and can't run on the build's JVM, so this computes the same client side of SRP-6a in Java
 * (RFC 5054 2048-bit group, g = 2, SHA-256, k = H(N | PAD(g)), x = H(s | H(I ":" P)),
 * u = H(PAD(A) | PAD(B))), with the proof bound to the order text:
 * M1 = H(H(N) xor H(g) | H(I) | s | A | B | K | order).
 * Like the native module it keeps the last "a" made by SRPgenAJNI for the next proof.
 * Values travel as lower-case hex; A and B are padded to the group's 256 bytes (512 digits).
 */
package com.dortevo.renault.srploaderapp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

final class NativeLib {

    static final BigInteger N = new BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4"
            + "A099ED8193E0757767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF60"
            + "95179A163AB3661A05FBD5FAAAE82918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF"
            + "747359D041D5C33EA71D281E446B14773BCA97B43A23FB801676BD207A436C6481F1D2B907"
            + "8717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA032CFBDBF52FB37861"
            + "60279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9DB"
            + "FBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73", 16);
    static final BigInteger G = BigInteger.valueOf(2);
    private static final int LENGTH = 256;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static BigInteger a;
    private static BigInteger A;

    private NativeLib() {
    }

    /** Returns {salt, verifier}: a new 16-byte salt and v = g^x mod N. */
    static synchronized String[] SRPenrollJNI(String userId, String pin) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        BigInteger v = G.modPow(x(salt, userId, pin), N);
        return new String[]{hex(salt), hex(pad(v))};
    }

    /** Makes a new secret a and returns A = g^a mod N. */
    static synchronized String SRPgenAJNI() {
        a = new BigInteger(256, RANDOM);
        A = G.modPow(a, N);
        return hex(pad(A));
    }

    /** The proof M1 for the last A, or an empty string when salt or B can't be used. */
    static synchronized String SRPgenProofJNI(String saltHex, String bHex, String order, String userId, String pin) {
        if (A == null) {
            SRPgenAJNI();
        }
        BigInteger b;
        byte[] salt;
        try {
            b = new BigInteger(bHex.trim(), 16);
            salt = unhex(saltHex.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (b.mod(N).signum() == 0) {
            return "";
        }
        BigInteger u = new BigInteger(1, hash(pad(A), pad(b)));
        BigInteger x = x(salt, userId, pin);
        BigInteger k = new BigInteger(1, hash(pad(N), pad(G)));
        BigInteger s = b.subtract(k.multiply(G.modPow(x, N))).mod(N).modPow(a.add(u.multiply(x)), N);
        byte[] key = hash(pad(s));
        return hex(proof(userId, salt, A, b, key, order));
    }

    static byte[] proof(String userId, byte[] salt, BigInteger A, BigInteger B, byte[] key, String order) {
        byte[] hn = hash(pad(N));
        byte[] hg = hash(pad(G));
        for (int i = 0; i < hn.length; i++) {
            hn[i] ^= hg[i];
        }
        return hash(hn, hash(userId.getBytes(StandardCharsets.UTF_8)), salt, pad(A), pad(B), key,
                order.getBytes(StandardCharsets.UTF_8));
    }

    private static BigInteger x(byte[] salt, String userId, String pin) {
        byte[] inner = hash((userId + ":" + pin).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, hash(salt, inner));
    }

    private static byte[] pad(BigInteger n) {
        byte[] raw = n.toByteArray();
        byte[] out = new byte[LENGTH];
        int len = Math.min(raw.length, LENGTH);
        System.arraycopy(raw, raw.length - len, out, LENGTH - len, len);
        return out;
    }

    private static byte[] hash(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static byte[] unhex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("odd length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new NumberFormatException(hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
