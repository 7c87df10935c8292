/*
 * Version matcher that accepts any version at or below the one it was built with, leaving the
 * comparison to the semver Version's lessThanOrEqualTo.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class VersionLessThanOrEqual implements VersionMatcher2 {
    public final Version version;

    public VersionLessThanOrEqual(Version version) {
        this.version = version;
    }

    @Override
    public boolean matches(Version otherVersion) {
        return otherVersion.lessThanOrEqualTo(this.version);
    }
}
