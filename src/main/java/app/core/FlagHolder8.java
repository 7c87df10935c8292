package app.core;

/**
 * Mutable boolean box, for example so an anonymous class can change the value.
 */
public class FlagHolder8 {

    public boolean flag;

    public FlagHolder8(boolean flag) {
        this.flag = flag;
    }
}
