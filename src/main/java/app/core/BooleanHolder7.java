package app.core;

/**
 * A mutable boolean box, so a value can be changed from inside a closure or by a callee.
 */
public class BooleanHolder7 {
    public boolean value;

    public BooleanHolder7(boolean value) {
        this.value = value;
    }
}
