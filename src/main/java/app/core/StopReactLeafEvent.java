package app.core;

/**
 * Signal read by LeafReactProcessManager to stop the leaf; value is the extension uuid, and only
 * the one that last started the leaf can stop it.
 */
public class StopReactLeafEvent {
    public String value;

    public StopReactLeafEvent(String value) {
        this.value = value;
    }
}
