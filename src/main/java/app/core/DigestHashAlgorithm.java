/*
 * Hashes identity, colon and password, then hashes the salt followed by that inner digest, and
 * returns the result as an unsigned BigInteger.
 */
package app.core;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Computes x = H(s | H(I | ":" | P)).
 */
public class DigestHashAlgorithm implements SecretComputer {

    @Override
    public BigInteger computeSecret(
            MessageDigest digest, byte[] salt, byte[] identity, byte[] password
    ) {
        digest.update(identity);
        digest.update((byte) ':');
        digest.update(password);
        // digest() resets the MessageDigest, so the salt starts a new hash, and digest(innerHash)
        // appends the inner hash before finishing.
        byte[] innerHash = digest.digest();

        digest.update(salt);
        byte[] x = digest.digest(innerHash);

        return BigIntegerUtil.fromUnsignedBytes(x);
    }

    @Override
    public String toString() {
        return "H(s | H(I | \":\" | P))";
    }

}
