/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static String md5Hex(String input) {
        // Null and empty input both return "", while a failure inside the try returns null
        // instead.
        if (input == null || input.isEmpty()) return "";
        try {
            byte[] inputBytes = input.getBytes("UTF-8");
            byte[] digest = MessageDigest.getInstance("MD5").digest(inputBytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives an unsigned 0–255 value, so byte -1 becomes 255, which prints as
                // "ff".
                int unsignedInt = b & 0xff;
                // Values below 16 get a leading zero, for example 10 becomes "0a". This keeps
                // every byte at two digits and the whole result at 32 characters.
                if (unsignedInt < 16) {
                    sb.append("0");
                    sb.append(Integer.toHexString(unsignedInt));
                } else {
                    sb.append(Integer.toHexString(unsignedInt));
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
