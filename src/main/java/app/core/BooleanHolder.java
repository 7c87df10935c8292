package app.core;

public class BooleanHolder {
    /**
     * The value is not stored, so the argument has no effect.
     */
    public BooleanHolder(boolean value) {
    }
}
