package app.core;

/**
 * Mutable boolean box, for example so an anonymous class can change the value.
 */
public class SubscribeAppearEvent {

    public boolean flag;

    public SubscribeAppearEvent(boolean flag) {
        this.flag = flag;
    }
}
