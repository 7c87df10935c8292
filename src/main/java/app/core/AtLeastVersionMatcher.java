/*
 * Matches any version greater than or equal to a fixed base version, using the semantic-version
 * comparison of the jsemver Version type.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class AtLeastVersionMatcher implements VersionMatcher2 {
    public final Version baseVersion;

    public AtLeastVersionMatcher(Version baseVersion) {
        this.baseVersion = baseVersion;
    }

    @Override
    public boolean matches(Version version) {
        // A version equal to baseVersion matches as well.
        return version.greaterThanOrEqualTo(baseVersion);
    }
}
