/*
 * Immutable event holding one enabled flag, fixed in the constructor.
 */
package app.core;

public class EarReturnChangedEvent {

    public final boolean enabled;

    public EarReturnChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
