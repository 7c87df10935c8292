/*
 * Holds no state; the mobile flag passed in is not kept.
 */
package app.core;

public class FlagConfig {

    public FlagConfig(boolean isMobile) {
    }

}
