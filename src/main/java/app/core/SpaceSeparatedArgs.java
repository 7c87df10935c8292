/*
 * Splits an argument string on single spaces, rejecting results with no parts.
 */
package app.core;

public final class SpaceSeparatedArgs {
    public String[] parts;

    public SpaceSeparatedArgs(String args) {
        parts = args.split(" ");
        // Only all-space input such as "  " yields zero parts; "a  b" yields three, the middle one
        // empty.
        if (parts == null || parts.length < 1) {
            throw new IllegalArgumentException("Illegal argument: " + args);
        }
    }
}
