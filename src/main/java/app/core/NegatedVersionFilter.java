/*
 * Wraps another version matcher and inverts its answer, so a version matches exactly when the
 * delegate rejects it.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class NegatedVersionFilter implements VersionMatcher2 {

    public final VersionMatcher2 delegate;

    public NegatedVersionFilter(VersionMatcher2 matcher) {
        delegate = matcher;
    }

    @Override
    public boolean matches(Version version) {
        return !delegate.matches(version);
    }
}
