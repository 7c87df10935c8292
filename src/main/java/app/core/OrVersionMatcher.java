/*
 * Matches a version when either of two matchers does; left is tried first, and right is not
 * consulted once left matches.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class OrVersionMatcher implements VersionMatcher2 {
    public final VersionMatcher2 left;
    public final VersionMatcher2 right;

    public OrVersionMatcher(VersionMatcher2 left, VersionMatcher2 right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean matches(Version version) {
        return this.left.matches(version) || this.right.matches(version);
    }
}
