/*
 * Models a version as a NormalVersion plus an optional pre-release MetadataVersion. valueOf splits
 * the string at its first hyphen, parses the part before it strictly and the rest as pre-release,
 * and returns null whenever the normal part is invalid. compareTo orders by the normal part first,
 * then treats a version without pre-release as greater than one with it.
 */
package com.dallevex.hybrid.react.utils.version;

public class Version implements Comparable<Version> {

    public static final String PRE_RELEASE_PREFIX = "-";

    public final NormalVersion mNormal;
    public final MetadataVersion mPreRelease;

    public Version(NormalVersion normal, MetadataVersion preRelease) {
        this.mNormal = normal;
        this.mPreRelease = preRelease;
    }

    public static Version valueOf(String s) {
        if (s == null || s.length() == 0) {
            return null;
        }

        // Only the first hyphen splits, so in 1.0.0-rc-2 the pre-release text is rc-2.
        int index = s.indexOf(PRE_RELEASE_PREFIX);

        NormalVersion normalVersion;
        MetadataVersion metadataVersion;

        if (index == -1) {
            // just normal version x.y.z
            normalVersion = NormalVersion.valueOf(s);
            metadataVersion = null;
        } else {
            normalVersion = NormalVersion.valueOf(s.substring(0, index));
            // The increment moves index past the hyphen both for this end-of-string check and for
            // the substring below; a trailing hyphen therefore yields no pre-release, making
            // 1.0.0- compare equal to 1.0.0.
            if (s.length() == ++index) {
                // string ends with '-'
                // like 1.0.0-
                metadataVersion = null;
            } else {
                // like 1.0.0-beta.1.2...
                metadataVersion = MetadataVersion.valueOf(s.substring(index));
            }
        }

        if (normalVersion == null) {
            // String format is not acceptable
            return null;
        }

        Version version = new Version(normalVersion, metadataVersion);

        return version;
    }

    public int getMajorVersion() {
        return this.mNormal.getMajor();
    }

    public int getMinorVersion() {
        return this.mNormal.getMinor();
    }

    public int getPatchVersion() {
        return this.mNormal.getPatch();
    }

    public boolean greaterThan(Version other) {
        return this.compareTo(other) > 0;
    }

    @Override
    public int compareTo(Version other) {

        if (other == null) {
            return 1;
        }

        int result = this.mNormal.compareTo(other.mNormal);
        // With equal normal parts, 1.0.0 ranks above 1.0.0-beta, and two versions without
        // pre-release compare as 0.
        if (result == 0) {
            // Normal versions are same
            if (this.mPreRelease != null && other.mPreRelease != null) {
                // Both contain pre-release versions, compare by metadata object
                result = this.mPreRelease.compareTo(other.mPreRelease);
            } else if (this.mPreRelease == null && other.mPreRelease != null) {
                // Only the other version contains pre-release, so this one is greater
                result = 1;
            } else if (this.mPreRelease != null) {
                // Only this version contains pre-release, so this one is smaller
                result = -1;
            }
        }

        return result;
    }
}
