/*
 * Computes the SRP-6 client evidence M as the hash of H(N) xor H(g), H(I), salt s, client public
 * A, server public B and the session key hash. The hash algorithm comes from the crypto
 * parameters. The digests are computed one after another with a single MessageDigest, and each
 * digest() call resets it for the next one. The order of the update calls is part of the protocol,
 * and changing it gives a different M.
 */
package app.core;

import android.annotation.TargetApi;

import com.hpplay.component.protocol.srp6.SRP6ClientSession;
import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes the SRP-6 client evidence message.
 */
public class Srp6Evidence implements ClientEvidenceComputer {
    public final SRP6ClientSession session;

    public Srp6Evidence(SRP6ClientSession session) {
        this.session = session;
    }

    /**
     * XORs two arrays byte by byte. The result is as long as v1, so v2 must be at least that long.
     * Here both inputs are digests from the same algorithm, so their lengths are equal.
     */
    public static byte[] xor(byte[] v1, byte[] v2) {
        byte[] r = new byte[v1.length];

        for (int i = 0; i < v1.length; ++i) {
            r[i] = (byte) (v1[i] ^ v2[i]);
        }

        return r;
    }

    @TargetApi(19)
    @Override
    public BigInteger computeClientEvidence(SRP6CryptoParams config, SrpCredentials claims) {
        MessageDigest md;

        try {
            // A missing algorithm becomes an unchecked exception, so a bad config.H fails the
            // whole computation.
            md = MessageDigest.getInstance(config.H);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not locate requested algorithm", e);
        }

        // H(N)
        md.update(BigIntegerUtil.toUnsignedBytes(config.N));
        byte[] hN = md.digest();

        // H(g)
        md.update(BigIntegerUtil.toUnsignedBytes(config.g));
        byte[] hg = md.digest();


        // H(N) xor H(g)
        byte[] hNxorg = xor(hN, hg);

        // H(I)
        md.update(claims.userIdentity.getBytes(StandardCharsets.UTF_8));
        byte[] hI = md.digest();

        // M = H(H(N) xor H(g), H(I), s, A, B, K)
        md.update(hNxorg);
        md.update(hI);
        md.update(BigIntegerUtil.toUnsignedBytes(claims.salt));
        md.update(BigIntegerUtil.toUnsignedBytes(claims.clientPublic));
        md.update(BigIntegerUtil.toUnsignedBytes(claims.serverPublic));
        // The session's key hash is used here for K, not the raw session key.
        md.update(session.getSessionKeyHash());

        // Signum 1 reads the digest as an unsigned magnitude, so M is never negative even when the
        // first byte has its top bit set.
        return new BigInteger(1, md.digest());
    }
}
