/*
 * Immutable pair of boolean flags with plain getters; createDefault builds primary true and
 * secondary false.
 */
package app.core;

public final class PlayFlags {

    public final boolean primary;
    public final boolean secondary;

    public PlayFlags(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean getSecondary() {
        return secondary;
    }

    public boolean getPrimary() {
        return primary;
    }

    public static PlayFlags createDefault() {
        return new PlayFlags(true, false);
    }
}
