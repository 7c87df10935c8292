/*
 * Immutable pair of an on/off flag and a name, both fixed at construction.
 */
package app.core;

public class FlagNamePair {
    public FlagNamePair(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public final boolean enabled;
    public final String name;
}
