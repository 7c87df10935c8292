package app.core;

/**
 * A mutable boolean wrapper, so a value can be changed through a shared reference.
 */
public class MobileDataAutoPlayChangeEvent {

    public boolean enabled = false;

    public MobileDataAutoPlayChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
