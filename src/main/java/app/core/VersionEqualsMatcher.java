/*
 * Matches a remote version only when it equals the stored version. remoteVersion must not be null,
 * because equals is called on it.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class VersionEqualsMatcher implements VersionMatcher2{
    public final Version version;

    public VersionEqualsMatcher(Version version) {
        this.version = version;
    }

    @Override
    public boolean matches(Version remoteVersion) {
        return remoteVersion.equals(version);
    }
}
