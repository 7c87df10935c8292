/*
 * Accepts every version except one equal to the fixed target, as decided by Version.equals.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class VersionInequalityMatcher implements VersionMatcher {
    public final Version target;

    public VersionInequalityMatcher(Version target) {
        this.target = target;
    }

    @Override
    public boolean matches(Version version) {
        return !version.equals(this.target);
    }
}
