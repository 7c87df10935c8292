/*
 * Thin wrappers over the JDK digest, HMAC and CRC32 classes that take and return raw byte arrays.
 * An unknown algorithm name or a bad key is rethrown as IllegalArgumentException, so callers
 * handle no checked exceptions.
 */
package app.core;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {

    public static byte[] md5(byte[] input) {
        return hash(input, "MD5");
    }


    /**
     * The CRC32 value is an unsigned 32-bit checksum held in a long, so it lies between 0 and
     * 2^32−1.
     */
    public static long crc32(byte[] input) {
        final CRC32 crc32 = new CRC32();
        crc32.update(input);
        return crc32.getValue();
    }

    public static byte[] hmac(byte[] input, String method, byte[] key) {
        try {
            // The method name serves as the key's algorithm, for example "HmacSHA256", and
            // Mac.getInstance is asked for that same name.
            final SecretKey secretKey = new SecretKeySpec(key, method);
            final Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(input);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] hash(byte[] input, String algorithm) {
        try {
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            return md.digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
