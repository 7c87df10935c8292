package app.core;

/**
 * Both constructors ignore their arguments and hold no state.
 */
public class Config2 {

    public Config2(int value) {
    }

    public Config2() {
    }
}
