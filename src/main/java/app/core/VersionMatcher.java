/*
 * Composable version predicate: a VersionMatcher holds one VersionMatcher2 delegate and answers
 * matches from it, while and/or replace that delegate with a combined matcher. The nested factory
 * gives a matcher for each basic comparison as a starting point for chaining.
 */
package app.core;

import com.velvator.android.misc.jsemver.Version;

public class VersionMatcher implements VersionMatcher2 {

    /**
     * Public and reassigned by and/or, so the matcher changes in place and every holder of the
     * instance sees the combination.
     */
    public VersionMatcher2 delegate;

    public VersionMatcher(VersionMatcher2 filter) {
        delegate = filter;
    }

    @Override
    public boolean matches(Version version) {
        return delegate.matches(version);
    }

    /**
     * Combines left to right with no precedence: atLeast(a).and(b).or(c) tests (at least a and b)
     * or c. Returns this, not a copy.
     */
    public VersionMatcher and(VersionMatcher2 other) {
        delegate = new AndVersionMatcher(delegate, other);
        return this;
    }

    public VersionMatcher or(VersionMatcher2 other) {
        delegate = new OrVersionMatcher(delegate, other);
        return this;
    }

    public static class VersionMatcherFactory {

        public static VersionMatcher exactVersion(Version version) {
            return new VersionMatcher(new VersionEqualsMatcher(version));
        }

        public static VersionMatcher atLeast(Version version) {
            return new VersionMatcher(new AtLeastVersionMatcher(version));
        }

        public static VersionMatcher atMost(Version version) {
            return new VersionMatcher(new AtMostVersionMatcher(version));
        }

        public static VersionMatcher greaterThan(Version version) {
            return new VersionMatcher(new GreaterThanVersionMatcher(version));
        }

        public static VersionMatcher lessThan(Version version) {
            // Less than or equal, but not equal, so the bound is exclusive.
            return new VersionMatcher(new AndVersionMatcher(new VersionLessThanOrEqual(version),
                    new NegatedVersionFilter(new VersionEqualsMatcher(version))));
        }

        public static VersionMatcher compatibleWith(Version version) {
            return new VersionMatcher(new VersionInequalityMatcher(version));
        }

        public static VersionMatcher not(VersionMatcher2 matcher) {
            return new VersionMatcher(new NegatedVersionFilter(matcher));
        }
    }
}
