package app.core;

/**
 * Bus event read by HYRNSubscribeEvent: value true sends the subscribe moment list appear event
 * to JS, false the disappear event.
 */
public class SubscribeAllMomentChangeEvent {
    public boolean value;

    public SubscribeAllMomentChangeEvent(boolean value) {
        this.value = value;
    }
}
