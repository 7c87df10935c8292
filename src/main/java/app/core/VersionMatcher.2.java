package app.core;

import com.velvator.android.misc.jsemver.Version;

/**
 * Tests whether a given version satisfies a condition.
 */
public interface VersionMatcher {
    boolean matches(Version version);
}
