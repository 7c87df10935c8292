package app.core;

/**
 * A mutable boolean wrapper, so a value can be changed through a shared reference.
 */
public class BooleanHolder2 {

    public boolean enabled = false;

    public BooleanHolder2(boolean enabled) {
        this.enabled = enabled;
    }

}
