/*
 * Implements HostnameVerifier by checking a host against the subject alternative names of the
 * peer's first certificate. IP literals, detected with okhttp's Util.verifyAsIpAddress, must equal
 * an IP-address entry, ignoring case. Other hosts are lowercased and matched against DNS-name
 * entries through matchesHostPattern, which permits one leading wildcard label. The certificate's
 * common name is never consulted, and no state is shared besides the INSTANCE singleton.
 */
package app.core;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Verifies that a host name matches the subject alternative names of the
 * server certificate.
 */
public final class SslHostnameVerifier implements HostnameVerifier {
    public static final SslHostnameVerifier INSTANCE = new SslHostnameVerifier();

    /**
     * GeneralName tags from X.509: 2 is dNSName and 7 is iPAddress.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // The first peer certificate is the peer's own. SSLException, which covers an
            // unverified peer, yields false.
            Certificate[] certificates = session.getPeerCertificates();
            return verify(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verify(String host, X509Certificate certificate) {
        return Util.verifyAsIpAddress(host)
                ? verifyIpAddress(host, certificate)
                : verifyDnsName(host, certificate);
    }

    public final boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
        for (int i = 0, size = altNames.size(); i < size; i++) {
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyDnsName(String hostName, X509Certificate certificate) {
        // Only the host is lowercased here; matchesHostPattern lowercases the pattern itself.
        String hostNameAscii = hostName.toLowerCase(Locale.US);
        List<String> altNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        for (int i = 0, size = altNames.size(); i < size; i++) {
            if (matchesHostPattern(hostNameAscii, altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesHostPattern(String host, String pattern) {
        // For both inputs, an empty name, a leading dot or a trailing double dot is rejected
        // outright.
        if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")) {
            return false;
        }

        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }

        // A trailing dot is appended so absolute and relative forms compare alike, e.g.
        // "a.example.com" becomes "a.example.com.".
        if (!host.endsWith(".")) {
            host += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            return host.equals(pattern);
        }

        // Only a single wildcard forming the whole first label is allowed: "*.example.com" passes,
        // while "a*.example.com" and "*.*.com" do not.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false;
        }

        // The host must be at least as long as the pattern, so the wildcard cannot match an empty
        // label. "*." alone would match any single-label name and is refused.
        if (host.length() < pattern.length()) {
            return false;
        }

        if ("*.".equals(pattern)) {
            return false;
        }

        String suffix = pattern.substring(1);
        if (!host.endsWith(suffix)) {
            return false;
        }

        // Example: host "a.example.com." with suffix ".example.com." gives index 1 and no dot
        // before it, so it matches. "b.a.example.com." gives index 3 and finds a dot at 1, so the
        // wildcard would span two labels and the match fails.
        int suffixStartIndexInHost = host.length() - suffix.length();

        if (suffixStartIndexInHost > 0
                && host.lastIndexOf('.', suffixStartIndexInHost - 1) != -1) {
            return false;
        }

        return true;
    }

    /**
     * Lists IP-address entries before DNS-name entries, sized exactly to hold both.
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
        List<String> altDnsNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // Each entry is a list of type tag then value, and null or short entries are skipped.
            // A missing extension or a parse error gives an empty, immutable list.
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) subjectAltName.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
