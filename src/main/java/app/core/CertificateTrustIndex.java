/*
 * Indexes trusted CA certificates by subject name, so OkHttp can find the CA that issued a given
 * certificate. The constructor groups certificates that share a subject, and
 * findByIssuerAndSignature looks up the certificate's issuer name and then checks the signature to
 * confirm the match.
 */
package app.core;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateTrustIndex implements TrustRootIndex {
    /**
     * Insertion order is kept for subjects and for certificates, so CAs that share a subject are
     * tried in the order they were passed in; duplicate certificates collapse through set
     * equality.
     */
    public final Map<X500Principal, Set<X509Certificate>> subjectIndex = new LinkedHashMap<>();

    public CertificateTrustIndex(X509Certificate... trustedCertificates) {
        for (X509Certificate caCert : trustedCertificates) {
            X500Principal caCertSubject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCaCerts = subjectIndex.get(caCertSubject);
            if (subjectCaCerts == null) {
                subjectCaCerts = new LinkedHashSet<>(1);
                subjectIndex.put(caCertSubject, subjectCaCerts);
            }
            subjectCaCerts.add(caCert);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this ||
                obj instanceof CertificateTrustIndex &&
                        ((CertificateTrustIndex) obj).subjectIndex.equals(this.subjectIndex);
    }

    @Override
    public int hashCode() {
        return subjectIndex.hashCode();
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCaCerts = subjectIndex.get(issuer);

        if (subjectCaCerts == null) return null;

        // A name match alone is not enough: the first CA whose public key verifies the signature
        // is returned. A failed verification just moves on to the next CA, and null means no
        // trusted issuer matched.
        for (X509Certificate caCert : subjectCaCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }

        return null;
    }
}
