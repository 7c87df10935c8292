/*
 * Holds one mutable enabled flag; the constructor always overwrites the true initialiser.
 */
package app.core;

/**
 * 持有 enabled 标志。
 */
public class FlagHolder {
    public boolean enabled = true;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
