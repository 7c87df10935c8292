package app.core;

import com.velvator.android.misc.jsemver.Version;

public class AtLeastVersionMatcher implements VersionMatcher2 {
    public final Version baseVersion;

    public AtLeastVersionMatcher(Version baseVersion) {
        this.baseVersion = baseVersion;
    }

    @Override
    public boolean matches(Version version) {
        // Strictly greater: a version equal to baseVersion does not match.
        return version.greaterThan(baseVersion);
    }
}
