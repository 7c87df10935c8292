/*
 * Derives an SRP-6 value by hashing two big integers from the input together with the session's
 * key hash, then reading the digest as a non-negative BigInteger.
 */
package app.core;

import com.hpplay.component.protocol.srp6.SRP6ClientSession;
import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Srp6HashCalculator implements Srp6Calculator {
    public final SRP6ClientSession session;

    public Srp6HashCalculator(SRP6ClientSession session) {
        this.session = session;
    }

    @Override
    public BigInteger computeSecret(SRP6CryptoParams config, Srp6HashInput input) {
        MessageDigest digest;
        try {
            // The algorithm name comes from the crypto params; an unknown name is rethrown as an
            // unchecked exception.
            digest = MessageDigest.getInstance(config.H);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not locate requested algorithm", e);
        }
        // Hash order is firstValue, secondValue, then the session key hash; any other order gives
        // a different result.
        digest.update(BigIntegerUtil.toUnsignedBytes(input.firstValue));
        digest.update(BigIntegerUtil.toUnsignedBytes(input.secondValue));
        digest.update(session.getSessionKeyHash());
        // Signum 1 keeps the result positive even when the digest's first bit is set.
        BigInteger sredHash = new BigInteger(1, digest.digest());
        return sredHash;
    }
}
