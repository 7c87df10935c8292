package app.core;

/**
 * Bus event read by HYRNSubscribeEvent: flag true sends the subscribe moment list appear event to
 * JS, false the disappear event.
 */
public class SubscribeAppearEvent {

    public boolean flag;

    public SubscribeAppearEvent(boolean flag) {
        this.flag = flag;
    }
}
