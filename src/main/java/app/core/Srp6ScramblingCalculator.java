/*
 * Computes the SRP-6 scrambling value: it hashes both numbers of the pair, each as unsigned bytes,
 * with the digest named by params.H and reads the hash back as a BigInteger.
 */
package app.core;

import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Srp6ScramblingCalculator
implements SrpKeyExchange {
    @Override
    public BigInteger computeSecret(SRP6CryptoParams params, BigIntegerPair bigIntegerPair) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(params.H);
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            // A missing digest algorithm is rethrown as an unchecked exception, so callers are not
            // forced to handle it.
            throw new RuntimeException("Could not locate requested algorithm", noSuchAlgorithmException);
        }
        // Order matters: first is hashed before second, so swapping them gives a different value.
        messageDigest.update(BigIntegerUtil.toUnsignedBytes(bigIntegerPair.first));
        messageDigest.update(BigIntegerUtil.toUnsignedBytes(bigIntegerPair.second));
        return BigIntegerUtil.fromUnsignedBytes(messageDigest.digest());
    }
}
