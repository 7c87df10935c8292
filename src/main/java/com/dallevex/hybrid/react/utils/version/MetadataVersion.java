package com.dallevex.hybrid.react.utils.version;

import java.util.regex.Pattern;

/**
 * The pre-release part of a version, after '-': dot-separated identifiers such as "beta.1.2".
 * Compared as semver orders them: numeric identifiers by value and below alphanumeric ones,
 * alphanumeric ones by ASCII, and a shorter list below a longer one it starts.
 */
public class MetadataVersion implements Comparable<MetadataVersion> {

    private static final Pattern NUMERIC = Pattern.compile("0|([1-9][0-9]*)");

    public final String[] mIdentifiers;

    public MetadataVersion(String[] identifiers) {
        this.mIdentifiers = identifiers;
    }

    public static MetadataVersion valueOf(String s) {
        return new MetadataVersion(s.split("\\."));
    }

    @Override
    public int compareTo(MetadataVersion other) {
        int length = Math.min(mIdentifiers.length, other.mIdentifiers.length);
        for (int i = 0; i < length; i++) {
            int result = compareIdentifier(mIdentifiers[i], other.mIdentifiers[i]);
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(mIdentifiers.length, other.mIdentifiers.length);
    }

    private static int compareIdentifier(String a, String b) {
        boolean aNumeric = NUMERIC.matcher(a).matches();
        boolean bNumeric = NUMERIC.matcher(b).matches();
        if (aNumeric && bNumeric) {
            // Compared as digit strings so that long numbers don't overflow.
            return a.length() != b.length() ? Integer.compare(a.length(), b.length()) : a.compareTo(b);
        }
        if (aNumeric) {
            return -1;
        }
        if (bNumeric) {
            return 1;
        }
        return a.compareTo(b);
    }

    @Override
    public String toString() {
        return String.join(".", mIdentifiers);
    }
}
