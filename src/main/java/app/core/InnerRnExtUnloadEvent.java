package app.core;

/**
 * Event sent by HYExtAction when an inner RN extension is unloaded; name is the toString of its
 * activity-scoped ReactInstanceManager.
 */
public class InnerRnExtUnloadEvent {
    public String name;

    public InnerRnExtUnloadEvent(String className) {
        this.name = className;
    }
}
