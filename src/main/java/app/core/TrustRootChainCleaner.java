/*
 * Rebuilds a presented certificate chain from the leaf toward a trusted root, for TLS peer checks.
 * On each step, clean either finds a trusted certificate through trustRootIndex, or takes a
 * certificate from the rest of the presented list that signed the last link. signedBy decides each
 * link by comparing issuer and subject names, then checking the signature with the candidate's
 * public key. Equality and hashing depend only on the index.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustRootChainCleaner extends ChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public TrustRootChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * The name comparison skips the signature check for certificates that cannot be the issuer;
     * any GeneralSecurityException is treated as not signed.
     */
    public final boolean signedBy(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // An empty chain makes removeFirst throw NoSuchElementException before any check runs.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        boolean foundTrustedCertificate = false;
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());

        chainLoop:
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // When the leaf itself is the trusted certificate, it is not appended a second
                // time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed trusted certificate is a root and ends the walk; otherwise the
                // loop continues upward from that intermediate.
                if (signedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
                continue;
            }

            //private ca
            Iterator<Certificate> iterator = queue.iterator();
            while (iterator.hasNext()) {
                X509Certificate signingCert = (X509Certificate) iterator.next();
                if (signedBy(toVerify, signingCert)) {
                    iterator.remove();
                    result.add(signingCert);
                    continue chainLoop;
                }
            }

            // If a trusted certificate was reached earlier but no further signer is found, the
            // chain built so far is returned.
            if (foundTrustedCertificate) {
                return result;
            }

            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof TrustRootChainCleaner && ((TrustRootChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
