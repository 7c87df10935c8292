/*
 * Combines two version matchers so a version matches only when both accept it; the second is not
 * consulted once the first rejects.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class AndVersionMatcher implements VersionMatcher2 {
    public final VersionMatcher2 first;
    public final VersionMatcher2 second;

    public AndVersionMatcher(VersionMatcher2 first, VersionMatcher2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean matches(Version v) {
        return first.matches(v) && second.matches(v);
    }
}
