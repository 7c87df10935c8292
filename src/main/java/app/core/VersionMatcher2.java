package app.core;

import com.velvator.android.misc.jsemver.Version;

/**
 * Tests whether a given version satisfies a condition.
 */
public interface VersionMatcher2 {
    boolean matches(Version version);
}
