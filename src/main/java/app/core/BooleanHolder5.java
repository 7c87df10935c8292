package app.core;

/**
 * Mutable boolean box, usable where a lambda or callback must change a value it captured.
 */
public class BooleanHolder5 {

    public boolean value;

    public BooleanHolder5(boolean value) {
        this.value = value;
    }
}
